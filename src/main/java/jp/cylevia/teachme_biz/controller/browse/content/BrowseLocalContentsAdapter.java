/*
 * Binds a step thumbnail from image bytes held in the element itself rather than from a URL. The
 * bytes are decoded through the instrumented BitmapFactory wrapper, and the first row is scaled to
 * the title-thumbnail size while every other row uses the regular thumbnail size.
 */
package jp.cylevia.teachme_biz.controller.browse.content;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.util.ImageUtil;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;

@Instrumented
public class BrowseLocalContentsAdapter extends BrowseContentsAdapter {

	public BrowseLocalContentsAdapter(Activity activity, int viewId, List<ContentsListItem> contentsItems) {
		super(activity, viewId, contentsItems);
	}

	@Override
	public void setImage(ImageView image, ContentsElement contentsItem, int position) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		// RGB_565 stores two bytes per pixel instead of four, halving the decoded bitmap's memory
		// at the cost of an alpha channel.
		o.inPreferredConfig = Bitmap.Config.RGB_565;
		byte[] bytes = contentsItem.getImage().getBinary();
		if (bytes != null) {
			Bitmap img = null;
			// Position 0 is the title row, so it gets the larger title thumbnail size.
			if (position == 0) {
				img = ImageUtil.resize(ImageUtil.ImageSize.TILTE_THUMBNAIL, BitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.length, o));			
			}
			else {
				img = ImageUtil.resize(ImageUtil.ImageSize.THUMBNAIL, BitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.length, o));			
			}
			image.setImageBitmap(img);
		} else {
			// With no stored bytes the row shows the list placeholder image.
			image.setImageResource(R.drawable.common_noimage_list);
		}
	}

}
