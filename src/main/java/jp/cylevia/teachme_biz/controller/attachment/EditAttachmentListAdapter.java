/*
 * Binds the editable attachment list. Each AttachmentElement row shows its thumbnail, title, text
 * and URL plus sort, edit and delete controls, while EmptyListItem entries are drawn as plain text
 * rows. The editable flag, flipped by switchEditable, chooses between the sort-and-delete controls
 * and a single edit button, and the caller must then call notifyDataSetChanged for rows to redraw.
 * Edit and delete clicks go to the listener given to the constructor, which can find the row from
 * the Integer position tag on each button. setSortableListView must be called before rows are
 * first inflated.
 */
package jp.cylevia.teachme_biz.controller.attachment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.util.ImageUtil;
import jp.cylevia.teachme_biz.controller.util.Strings;
import jp.cylevia.teachme_biz.model.modelobject.AttachmentElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;
import jp.cylevia.teachme_biz.model.modelobject.EmptyListItem;
import jp.cylevia.teachme_biz.widget.KickSortListener;
import jp.cylevia.teachme_biz.widget.SortTriggerButton;

@Instrumented
public class EditAttachmentListAdapter extends ArrayAdapter<ContentsListItem> {

    public LayoutInflater inflater;
    public View.OnClickListener onClickListener;
    public Activity mActivity;
    /**
     * Null until setSortableListView is called. It is copied into each SortTriggerButton only when
     * that button's row is inflated.
     */
    public KickSortListener kickSort = null;

    public boolean editable = false;

    /**
     * -1 means no drag is in progress; it matches no position, so every row stays visible.
     */
    public int draggingPosition = -1;

    public EditAttachmentListAdapter(Activity activity, List<ContentsListItem> features, View.OnClickListener onClickListener, boolean editable) {
        // The layout id is handed to ArrayAdapter, but getView inflates every view itself.
        super(activity, R.layout.attachment_detail_item, features);
        mActivity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.onClickListener = onClickListener;
        this.editable = editable;
    }

    public void setSortableListView(KickSortListener listView) {
        kickSort = listView;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        // get item corresponding to cell
        ContentsListItem item = getItem(position);

        if (item instanceof EmptyListItem) {
            // Placeholder rows are inflated fresh each time and get no ViewHolder tag, so they are
            // never mistaken for a recycled attachment row below.
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, null);
            Resources actColResources = mActivity.getResources();
            TextView titleTextView1 = (TextView) convertView.findViewById(android.R.id.text1);
            // The first position shows the "no attachment" message at the attachment row height.
            // Any other placeholder position becomes a 48dp blank spacer, for example 144 px at
            // density 3.0.
            if (position == 0) {
                titleTextView1.setText(R.string.no_attachment);
                titleTextView1.setTextColor(mActivity.getResources().getColor(R.color.gray_aa));
                titleTextView1.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                titleTextView1.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                titleTextView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                int height = (int) mActivity.getResources().getDimension(R.dimen.list_item_height_attachment);
                titleTextView1.setHeight(height);
            } else {
                titleTextView1.setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48.0f, actColResources.getDisplayMetrics()));
            }
            return convertView;
        }
        // Every non-placeholder item must be an AttachmentElement, or this cast throws
        // ClassCastException.
        final AttachmentElement attachment = (AttachmentElement) item;

        ViewHolder holder;
        if ((convertView == null) || (convertView.getTag() == null)) {
            convertView = inflater.inflate(R.layout.attachment_detail_item, parent, false);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.thumbnail);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.textView = (TextView) convertView.findViewById(R.id.text);
            holder.urlView = (TextView) convertView.findViewById(R.id.url);
            holder.sortButton = (SortTriggerButton) convertView.findViewById(R.id.sortAttachmentButton);
            holder.sortButton.setSortableListView(kickSort);
            // Buttons inside a list row are made non-focusable so the row itself still receives
            // item clicks.
            holder.sortButton.setFocusable(false);
            holder.sortButton.setFocusableInTouchMode(false);
            holder.editButton = (ImageButton) convertView.findViewById(R.id.editAttachmentButton);
            holder.editButton.setFocusable(false);
            holder.editButton.setFocusableInTouchMode(false);
            // Edit and delete share onClickListener. The row is identified by the Integer position
            // tag set during binding.
            holder.editButton.setOnClickListener(onClickListener);
            holder.deleteButton = (ImageButton) convertView.findViewById(R.id.attachmentDeleteButton);
            holder.deleteButton.setFocusable(false);
            holder.deleteButton.setFocusableInTouchMode(false);
            holder.deleteButton.setOnClickListener(onClickListener);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel instead of the 4 used by ARGB_8888, halving decode memory
        // at the cost of alpha.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;

        if (attachment != null) {
            // Bytes held in memory take precedence over the thumbnail URL. Picasso fetches the URL
            // only when no bytes are held, and with neither, the shared no-image icon from
            // EditAttachmentActivity is shown.
            if (attachment.getImage() != null && attachment.getImage().getBinary() != null) {
                byte[] binary = attachment.getImage().getBinary();
                holder.imageView.setTag(position);
                holder.imageView.setImageBitmap(ImageUtil.resize(ImageUtil.ImageSize.THUMBNAIL, BitmapFactoryInstrumentation.decodeByteArray(binary, 0, binary.length, opt)));
            } else if (attachment.getImage() != null && !Strings.isNullOrEmpty(attachment.getImage().getThumbnailUrl())) {
                Picasso.get().load(attachment.getImage().getThumbnailUrl()).placeholder(R.drawable.common_loading).error(R.drawable.common_noimage)
                        .into(holder.imageView);
            } else {
                holder.imageView.setImageDrawable(EditAttachmentActivity.noImageIcon);
            }

            holder.titleView.setText(attachment.getTitle());
            holder.textView.setText(attachment.getText());
            holder.urlView.setText(attachment.getUrl());

            // Tags are refreshed on every bind because recycled buttons would otherwise report the
            // position of the row they were first created for.
            holder.editButton.setTag(Integer.valueOf(position));
            holder.deleteButton.setTag(Integer.valueOf(position));

            // Edit mode shows the sort handle and the delete button and hides the edit button;
            // normal mode shows only the edit button.
            if (editable) {
                holder.sortButton.setVisibility(View.VISIBLE);
                holder.editButton.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.VISIBLE);
                // In edit mode the delete button gets the fixed element_button_width, the full row
                // height and zero margins.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        mActivity.getResources().getDimensionPixelSize(R.dimen.element_button_width), ViewGroup.LayoutParams.MATCH_PARENT);
                lp.setMargins(0, 0, 0, 0);
                holder.deleteButton.setLayoutParams(lp);
            } else {
                holder.sortButton.setVisibility(View.GONE);
                holder.editButton.setVisibility(View.VISIBLE);
                holder.deleteButton.setVisibility(View.GONE);
            }
        }
        // The sort handle is given the row's current position on every bind, because recycled rows
        // change position.
        holder.sortButton.setPosition(position);

        // The dragged row stays laid out but INVISIBLE, leaving a gap in the list. The VISIBLE
        // branch undoes this when the view is recycled for another row.
        if (position == draggingPosition) {
            convertView.setVisibility(View.INVISIBLE);
        } else {
            convertView.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setDraggingPosition(int draggingPosition) {
        this.draggingPosition = draggingPosition;
    }

    public void switchEditable() {
        // Only flips the flag; the caller must then call notifyDataSetChanged, as
        // EditAttachmentActivity$2 does.
        editable = editable ? false : true;
    }

    public static class ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public TextView textView;
        public TextView urlView;
        public SortTriggerButton sortButton;
        public ImageButton editButton;
        public ImageButton deleteButton;

        private ViewHolder() {}
    }
}
