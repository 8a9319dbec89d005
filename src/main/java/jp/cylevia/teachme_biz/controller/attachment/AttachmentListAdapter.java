/*
 * Binds each AttachmentElement to a read-only row showing its thumbnail, title, text and URL,
 * reusing inflated rows through a ViewHolder kept in the row tag. The thumbnail comes from bytes
 * the element already holds when present, otherwise from its thumbnail URL through Picasso, and
 * falls back to a no-image icon. The loading and no-image drawables are static fields of
 * AttachmentViewActivity, shared with that activity.
 */
package jp.cylevia.teachme_biz.controller.attachment;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.util.ImageUtil;
import jp.cylevia.teachme_biz.controller.util.Strings;
import jp.cylevia.teachme_biz.model.modelobject.AttachmentElement;

@Instrumented
public class AttachmentListAdapter extends ArrayAdapter<AttachmentElement> {
	public LayoutInflater mInflater;

	public AttachmentListAdapter(final Activity activity, final List<AttachmentElement> items) {
		super(activity, 0, items);
		mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		final AttachmentElement attachment = getItem(position);
		ViewHolder holder = null;

		if (convertView == null || convertView.getTag() == null) {
			convertView = mInflater.inflate(R.layout.attachment_detail_item, parent, false);

			holder = new ViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.thumbnail);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.textView = (TextView) convertView.findViewById(R.id.text);
			holder.urlView = (TextView) convertView.findViewById(R.id.url);
			convertView.setTag(holder);
		} else {
			// Get the ViewHolder back to get fast access to the TextView
			holder = (ViewHolder) convertView.getTag();
		}

		// Tagged before the branches, so every bound row carries its current position whichever
		// image source is used.
		holder.imageView.setTag(Integer.valueOf(position));

		// The bytes are only looked at when a thumbnail URL exists, so an element with bytes but
		// no URL gets the no-image icon.
		if (attachment.getImage() != null && !Strings.isNullOrEmpty(attachment.getImage().getThumbnailUrl())) {
			byte[] binary = attachment.getImage().getBinary();
			if (binary != null) {
				// Decoded bytes are scaled to the THUMBNAIL size by ImageUtil.resize and shown
				// directly, with no network load.
				holder.imageView.setImageBitmap(ImageUtil.resize(ImageUtil.ImageSize.THUMBNAIL, BitmapFactoryInstrumentation.decodeByteArray(binary, 0, binary.length)));
			} else {
				Picasso.get().load(attachment.getImage().getThumbnailUrl()).placeholder(AttachmentViewActivity.loadingIcon).error(AttachmentViewActivity.noImageIcon)
						.into(holder.imageView);
			}
		} else {
			holder.imageView.setImageDrawable(AttachmentViewActivity.noImageIcon);
		}

		holder.titleView.setText(attachment.getTitle());
		holder.textView.setText(attachment.getText());
		holder.urlView.setText(attachment.getUrl());

		return convertView;
	}

	/**
	 * Holds the four child views of a recycled row so getView can rebind them without looking them
	 * up again.
	 */
	public static class ViewHolder {
		public ImageView imageView;
		public TextView titleView;
		public TextView textView;
		public TextView urlView;

		private ViewHolder() {}
	}
}
