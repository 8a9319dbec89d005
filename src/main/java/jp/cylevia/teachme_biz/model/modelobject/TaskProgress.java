/*
 * Holds a task's delivery progress as Gson reads it from JSON. It keeps one count for each
 * receiver state (not opened, opened, viewed, accepted, rejected, finished and closed), the total
 * receivers count and a per-content progress list. The class has only getters, so within it the
 * values are set only through deserialization. It is Serializable, so an instance can be passed on
 * as a whole.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TaskProgress implements Serializable {

	/** シリアルバージョンID */
	private static final long serialVersionUID = 7087461837469393641L;

	@SerializedName("id")
	private int mId;

	/**
	 * Each state count is read as given; nothing here checks that the counts add up to
	 * mReceiversCount.
	 */
	@SerializedName("task_not_opened_count")
	private int mTaskNotOpenedCount;

	@SerializedName("task_opened_count")
	private int mTaskOpenedCount;

	@SerializedName("task_viewed_count")
	private int mTaskViewedCount;

	@SerializedName("task_accepted_count")
	private int mTaskAcceptedCount;

	@SerializedName("task_rejected_count")
	private int mTaskRejectedCount;

	@SerializedName("task_finished_count")
	private int mTaskFinishedCount;

	@SerializedName("task_closed_count")
	private int mTaskClosedCount;

	@SerializedName("receivers_count")
	private int mReceiversCount;

	/**
	 * Stays null when the JSON has no contents key, since no default list is assigned.
	 */
	@SerializedName("contents")
	private List<ContentsProgress> mContentsProgress;

	/**
	 * @return the contentsProgress
	 */
	public List<ContentsProgress> getContentsProgress() {
		return mContentsProgress;
	}

	/**
	 * @return id取得
	 */
	public int getId() {
		return mId;
	}

	/**
	 * @return task_not_opened_count取得
	 */
	public int getTaskNotOpenedCount() {
		return mTaskNotOpenedCount;
	}

	/**
	 * @return task_opened_count取得
	 */
	public int getTaskOpenedCount() {
		return mTaskOpenedCount;
	}

	/**
	 * @return task_viewed_count取得
	 */
	public int getTaskViewedCount() {
		return mTaskViewedCount;
	}

	/**
	 * @return task_accepted_count取得
	 */
	public int getTaskAcceptedCount() {
		return mTaskAcceptedCount;
	}

	/**
	 * @return task_rejected_count取得
	 */
	public int getTaskRejectedCount() {
		return mTaskRejectedCount;
	}

	/**
	 * @return task_finished_count
	 */
	public int getTaskFinishedCount() {
		return mTaskFinishedCount;
	}

	/**
	 * @return task_closed_count取得
	 */
	public int getTaskClosedCount() {
		return mTaskClosedCount;
	}

	/**
	 * @return receivers_count取得
	 */
	public int getReceiversCount() {
		return mReceiversCount;
	}

}
