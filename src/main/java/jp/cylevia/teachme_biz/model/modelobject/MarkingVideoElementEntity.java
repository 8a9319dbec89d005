/*
 * Extends a video element with a marking JSON string and a whole-second duration. The seconds
 * field is transient, so serialization skips it and it reads 0 after loading until something such
 * as MarkFileEntity.extractMarkingList sets it.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import androidx.annotation.IntRange;

import com.google.gson.annotations.SerializedName;

public class MarkingVideoElementEntity extends AbstractVideoElementEntity {

	@SerializedName("marking")
	private String markingJson;

	private transient int durationOfSec;

	public int getDurationOfSec() {
		return durationOfSec;
	}

	public String getMarkingJson() {
		return markingJson;
	}

	public void setDurationOfSec(@IntRange(from=1,to=10) int durationOfSec) {
		this.durationOfSec = durationOfSec;
		setDuration(durationOfSec * 1000L);
	}

	public void setMarkingJson(String markingJson) {
		this.markingJson = markingJson;
	}



}
