/*
 * Supplies rows for a list of manuals to pick from. Each row shows a thumbnail, a title, some text
 * and a checkbox, and the subclass decides through isChecked whether the checkbox is ticked. When
 * the backing list is empty the adapter still reports one row: getItem returns null for it, and
 * getView draws a centered "no published content" message in its place. Checkbox clicks go to this
 * adapter's own onClick, which a subclass must supply because the class is abstract and implements
 * View.OnClickListener.
 */
package jp.cylevia.teachme_biz.controller.attachment;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.util.Strings;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;

public abstract class AbstractManualPickerAdapter extends ArrayAdapter<ContentsListItem> implements View.OnClickListener{
	
	public LayoutInflater inflater;
	/**
	 * Both drawables are loaded once in the constructor and shared by every row as Picasso's
	 * placeholder and error images.
	 */
	public Drawable noImageIcon;
	public Drawable loadingIcon;


	public AbstractManualPickerAdapter(Context context, List<ContentsListItem> featuredItems) {
		// Resource id 0 is passed because getView always inflates its own layouts rather than
		// relying on ArrayAdapter's default view.
		super(context, 0, featuredItems);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		noImageIcon = context.getResources().getDrawable(R.drawable.noimage_60);
		loadingIcon = context.getResources().getDrawable(R.drawable.nowloading_60);
	}
	
	@Override
	public int getCount() {
		int count = super.getCount();
		// An empty list still yields one row so the placeholder message can appear: 0 items gives
		// a count of 1, and 3 items gives 3.
		if (count == 0) {
			return 1;
		}
		return count;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContentsListItem item = getItem(position);
		// Null only for the synthetic row of an empty list (see getItem). That view gets no
		// ViewHolder tag, so it is never reused as a manual row below.
		if (item == null) {
			View resource = inflater.inflate(R.layout.list_add_item, parent, false);
			resource.findViewById(R.id.addItemImage).setVisibility(View.INVISIBLE);
			((TextView) resource.findViewById(R.id.listAddText)).setText(R.string.no_published_content);
			((TextView) resource.findViewById(R.id.listAddText)).setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			((TextView) resource.findViewById(R.id.listAddText)).setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
			return resource;
		}

		// Every real item is cast to ContentsElement, so any other ContentsListItem subtype in the
		// list would throw ClassCastException here.
		ContentsElement manual = (ContentsElement) item;
		ViewHolder holder = null;

		// Check whether we're recycling a view or not
		if (convertView == null || convertView.getTag() == null) {
			convertView = inflater.inflate(R.layout.bookmark_picker_item, parent, false);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.bookmarkImageView);
			holder.title = (TextView) convertView.findViewById(R.id.bookmarkTitleView);
			holder.text = (TextView) convertView.findViewById(R.id.bookmarkTextView);

			// Keep track of the checkbox to listen to its clicks
			holder.check = (CheckBox) convertView.findViewById(R.id.bookmarkCheckBox);
			// The adapter itself is the listener, so a single handler serves every row's checkbox.
			holder.check.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			// Get the ViewHolder back to get fast access to the TextView
			holder = (ViewHolder) convertView.getTag();
		}

		if (manual.getImage() != null && !Strings.isNullOrEmpty(manual.getImage().getThumbnailUrl())) {
			holder.image.setTag(Integer.valueOf(position));
			Picasso.get().load(manual.getImage().getThumbnailUrl()).placeholder(loadingIcon).error(noImageIcon)
				.into(holder.image);
		} else {
			// Cancelling matters for recycled rows: a load started for the row's previous manual
			// could otherwise finish later and replace the no-image icon.
			Picasso.get().cancelRequest(holder.image);
			holder.image.setImageDrawable(noImageIcon);
		}
		holder.title.setText(manual.getTitle());
		holder.text.setText(manual.getText());

		// The checked state is asked of the subclass on every bind, since a recycled checkbox
		// still shows the previous row's state.
		holder.check.setChecked(isChecked(manual));
		// The manual is stored on the checkbox so the click handler can read which one was
		// toggled.
		holder.check.setTag(manual);

		return convertView;
	}

	@Override
	public ContentsListItem getItem(int position) {
		// Mirrors getCount: the synthetic row has no backing item, so this returns null instead of
		// calling super.getItem(0) on an empty list, which would throw.
		if (super.getCount() == 0 && position == 0) {
			return null;
		}
		return super.getItem(position);
	}

	public abstract boolean isChecked(ContentsElement manual);

	/**
	 * Caches a row's child views in the row tag so rebinding skips findViewById; the private
	 * constructor keeps creation within this class.
	 */
	public static class ViewHolder {
		public ImageView image;
		public TextView title;
		public TextView text;
		public CheckBox check;

		private ViewHolder() {}
	}
}
