/*
 * Abstract base for items cut from a video, holding the image path, the thumbnail and a selection
 * flag. Subclasses supply the saved media path, the position used for sorting, the time label
 * built with TIME_FORMAT and the string resource for the delete confirmation.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import android.graphics.Bitmap;

/**
 * 動画切り取りによって出来たアイテムのモデル抽象クラス
 * 動画(videoSavePath)・動画の切り出し画像(imageSavePath)・サムネイル(thumbnail)のリレーションをあらわす。
 *
 */
public abstract class CutMediaItem {
	/** 時間を表示するフォーマット */
	public static final String TIME_FORMAT = "mm:ss";

	private String imageSavePath;
	private Bitmap thumbnail;
	/**
	 * UI selection state, false until setSelected is called.
	 */
	private boolean isSelected;

	public String getImageSavePath() {
		return imageSavePath;
	}

	public CutMediaItem(String imageSavePath, Bitmap thumbnail) {
		this.imageSavePath = imageSavePath;
		this.thumbnail = thumbnail;
	}
	public abstract String getMediaSavePath();
	public abstract long getSortPositionMillis();
	public abstract CharSequence getTimeText();
	public abstract int getDeleteTextResource();
	public Bitmap getThumbnail() {
		return thumbnail;
	}
	public boolean isSelected() {
		return isSelected;
	}
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

}
