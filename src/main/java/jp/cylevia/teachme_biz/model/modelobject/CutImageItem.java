/*
 * A still image cut from a video at one position. Its saved image path serves as its media path,
 * and its cut position drives both sorting and its "mm:ss" label.
 */
package jp.cylevia.teachme_biz.model.modelobject;

import android.graphics.Bitmap;
import android.text.format.DateFormat;

import jp.cylevia.teachme_biz.R;

public class CutImageItem extends CutMediaItem{
	private long cutPositionInMillis;

	public CutImageItem(long cutPositionInMillis, String imageSavePath, Bitmap thumbnail) {
		super(imageSavePath, thumbnail);
		this.cutPositionInMillis = cutPositionInMillis;
	}

	public long getCutPositionInMillis() {
		return cutPositionInMillis;
	}

	@Override
	public String getMediaSavePath() {
		return super.getImageSavePath();
	}

	@Override
	public long getSortPositionMillis() {
		return cutPositionInMillis;
	}

	@Override
	public CharSequence getTimeText() {
		// Example: 65000 ms gives "01:05".
		return DateFormat.format(TIME_FORMAT, cutPositionInMillis);
	}

	@Override
	public int getDeleteTextResource() {
		return R.string.image_delete_confirm_message;
	}
}
