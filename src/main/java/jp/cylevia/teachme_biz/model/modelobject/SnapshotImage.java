/*
 * Holds one snapshot's capture time in milliseconds, its position on a timeline, and the path of
 * its image file. These are set either all at once through the three-argument constructor or one
 * by one after the empty constructor.
 */
package jp.cylevia.teachme_biz.model.modelobject;

public class SnapshotImage {

	private long cutTimeInMillis;
	private int timelinePosition;
	private String filePath;

	/**
	 * Leaves the time and position at 0 and the path null until the setters run.
	 */
	public SnapshotImage() {
	}

	public long getCutTimeInMillis() {
		return this.cutTimeInMillis;
	}

	public String getFilePath() {
		return this.filePath;
	}

	public int getTimelinePosition() {
		return this.timelinePosition;
	}

	public void setCutTimeInMillis(final long cutTimeInMillis) {
		this.cutTimeInMillis = cutTimeInMillis;
	}

	public void setFilePath(final String filePath) {
		this.filePath = filePath;
	}

	public void setTimelinePosition(final int timelinePosition) {
		this.timelinePosition = timelinePosition;
	}

	public SnapshotImage(final long cutTimeInMillis, final int timelinePosition, final String filePath) {
		this.cutTimeInMillis = cutTimeInMillis;
		this.timelinePosition = timelinePosition;
		this.filePath = filePath;
	}

}
