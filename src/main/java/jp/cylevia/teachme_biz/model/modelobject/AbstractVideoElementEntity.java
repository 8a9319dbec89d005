/*
 * Serializable base for a video element that holds its duration and start position; Gson fills the
 * two fields from the JSON keys duration and start_time_base, and subclasses add the rest.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class AbstractVideoElementEntity implements Serializable{
	private static final long serialVersionUID = 4507742833711754618L;
	@SerializedName("duration")
	private long duration;
    @SerializedName("start_time_base")
	private long startTimeLine;
	public long getDuration() {
		return duration;
	}
	public long getStartTimeLine() {
		return startTimeLine;
	}
	public void setDuration(long duration) {
		this.duration = duration;
	}
	public void setStartTimeLine(long startTimeLine) {
		this.startTimeLine = startTimeLine;
	}
}
