/*
 * A clip cut from a video between a start and an end position and saved at videoSavePath, which
 * serves as its media path. It sorts by its start and labels itself with both times.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import android.graphics.Bitmap;
import android.text.format.DateFormat;

import jp.cylevia.teachme_biz.R;

/**
 * 動画切り取りによって出来たアイテムのモデル
 * 動画(videoSavePath)・動画の切り出し画像(imageSavePath)・サムネイル(thumbnail)のリレーションをあらわす。
 *
 */
public class CutVideoItem extends CutMediaItem{

	private long startPositionInMillis;
	private long endPositionInMillis;
	private String videoSavePath;

	/**
	 * Leaves the image path and thumbnail null, for clips that have no still.
	 */
	public CutVideoItem(long startPositionInMillis, long endPositionInMillis, String videoSavePath) {
		this(startPositionInMillis, endPositionInMillis, null, null, videoSavePath);
	}

	public CutVideoItem(long startPositionInMillis, long endPositionInMillis, String imageSavePath, Bitmap thumbnail, String videoSavePath) {
		super(imageSavePath, thumbnail);
		this.startPositionInMillis = startPositionInMillis;
		this.endPositionInMillis = endPositionInMillis;
		this.videoSavePath = videoSavePath;
	}

	public long getEndPositionInMillis() {
		return endPositionInMillis;
	}

	@Override
	public String getMediaSavePath() {
		return videoSavePath;
	}

	@Override
	public long getSortPositionMillis() {
		return startPositionInMillis;
	}

	public long getStartPositionInMillis() {
		return startPositionInMillis;
	}

	@Override
	public CharSequence getTimeText() {
		// Example: start 5000 and end 12000 give "00:05 - 00:12".
		return DateFormat.format(TIME_FORMAT, startPositionInMillis) + " - " + DateFormat.format(TIME_FORMAT, endPositionInMillis);
	}


	public String getVideoSavePath() {
		return videoSavePath;
	}

	@Override
	public int getDeleteTextResource() {
		return R.string.video_delete_confirm_message;
	}
}
