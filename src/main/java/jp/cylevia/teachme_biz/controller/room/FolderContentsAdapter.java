/*
 * Fills a list of contents rows, each with a thumbnail, a title, the text, and view, comment and
 * GJ counts. Rows can optionally show a checkbox for picking contents. A null item is drawn as a
 * centered no-content message instead of a row. Selections are kept in the adapter's own checked
 * list and matched by family id, so the same contents counts as selected even when a different
 * object stands for it. getChecked hands that list to the caller.
 */
package jp.cylevia.teachme_biz.controller.room;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;
import jp.cylevia.teachme_biz.widget.TMLabel;

public class FolderContentsAdapter extends ArrayAdapter<ContentsListItem> {
    public boolean checkable = false;
    /**
     * Filled by addAll from the list passed to the second constructor, so clicks change only this
     * list and never the caller's.
     */
    public List<TeachmeContents> checked = new ArrayList<>();
    public LayoutInflater inflater;
    public List<ContentsListItem> data;

    public FolderContentsAdapter(Activity activity, List<ContentsListItem> data) {
        super(activity, 0, data);
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.data = data;
    }

    public FolderContentsAdapter(Activity activity, List<ContentsListItem> data, boolean checkable, List<TeachmeContents> checked) {
        this(activity, data);
        this.checkable = checkable;
        this.checked.addAll(checked);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The blank view carries no tag. When the list later offers it back as convertView, the
        // tag check below inflates a proper row instead of casting it to ViewHolder.
        if (getItem(position) == null) {
            return getBlankView();
        }
        ViewHolder holder;
        // Non-null items must be TeachmeContents; any other ContentsListItem would throw
        // ClassCastException here.
        final TeachmeContents item = (TeachmeContents) getItem(position);
        if (convertView == null || convertView.getTag() == null) {
            convertView = inflater.inflate(R.layout.browse_user_content_list_item, parent, false);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.browse_list_image);
            holder.titleTextView = (TextView) convertView.findViewById(R.id.browse_list_title);
            holder.abstractTextView = (TextView) convertView.findViewById(R.id.browse_list_abstract);
            holder.viewsCountView = (TextView) convertView.findViewById(R.id.browse_view_count);
            holder.gjCountView = (TextView) convertView.findViewById(R.id.browse_gj_count);
            holder.commentsCountView = (TextView) convertView.findViewById(R.id.browse_comment_count);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
            holder.label = (TMLabel) convertView.findViewById(R.id.image_label);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (item != null) {
            setView(holder, position, item);
        }
        return convertView;
    }

    public List<TeachmeContents> getChecked() {
        return checked;
    }

    public void setView(ViewHolder holder, final int position, final TeachmeContents item) {
        // The position tag records which row the recycled ImageView currently shows.
        holder.imageView.setTag(position);
        // Picasso shows the loading drawable until the thumbnail arrives and the no-image drawable
        // if loading fails. Loading into the same view replaces any earlier request made for a
        // recycled row.
        Picasso.get()
                .load(item.getImage().getThumbnailUrl())
                .error(R.drawable.common_noimage_list)
                .placeholder(R.drawable.common_loading_list)
                .into(holder.imageView);
        holder.titleTextView.setText(item.getTitle());
        holder.abstractTextView.setText(item.getText());
        holder.viewsCountView.setText(Integer.toString(item.getViewCount()));
        holder.commentsCountView.setText(Integer.toString(item.getTotalCommentCountOrCommentCount()));
        holder.gjCountView.setText(Integer.toString(item.getGjCount()));

        // The box is hidden rather than left in a stale state when the adapter is not checkable.
        holder.checkBox.setVisibility(!checkable ? View.GONE : View.VISIBLE);
        if (checkable) {
            // checked list sync
            holder.checkBox.setChecked(isChecked(item));
            // The listener toggles membership in the list rather than reading the box's new state:
            // a click removes the item if its family id is present and adds it otherwise. This
            // stays in step with the box because setChecked above made the box match the list
            // before any click.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                public TeachmeContents contents = item;

                @Override
                public void onClick(View v) {
                    if (isChecked(contents)) {
                        checked.remove(getLocationInCheckedList(contents));
                    } else {
                        checked.add(contents);
                    }
                }
            });
        }
    }


    /**
     * Builds a fresh, untagged TextView on each call: its height comes from the modal image
     * dimension, with 16dip bold gray text on white.
     */
    public final View getBlankView() {
        TextView blankTextView = new TextView(getContext());
        blankTextView.setHeight((int) getContext().getResources().getDimension(R.dimen.modal_view_element_image));
        blankTextView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        blankTextView.setText(R.string.no_published_content);
        blankTextView.setGravity(Gravity.CENTER);
        blankTextView.setTextColor(getContext().getResources().getColor(R.color.gray_aa));
        blankTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        blankTextView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);

        return blankTextView;
    }

    /**
     * Linear scan comparing family ids; returns true as soon as any entry matches.
     */
    public final boolean isChecked(TeachmeContents ele) {
        for (TeachmeContents current : checked) {
            if (current.getFamilyId() == ele.getFamilyId()) return true;
        }
        return false;
    }

    /**
     * Index of the first entry with the same family id, or -1 when there is none. The click
     * listener calls it only after isChecked returned true, so it never gets -1 there.
     */
    public final int getLocationInCheckedList(TeachmeContents ele) {
        for (int i = 0; i < checked.size(); i++) {
            if (checked.get(i).getFamilyId() == ele.getFamilyId()) return i;
        }
        return -1;
    }

    /**
     * Caches the row's child views on the row's tag so that recycled rows skip findViewById.
     */
    public static class ViewHolder {
        public ImageView imageView;
        public TextView titleTextView;
        public TextView abstractTextView;
        public TextView viewsCountView;
        public TextView commentsCountView;
        public TextView gjCountView;
        public TMLabel label;
        public CheckBox checkBox;
    }
}
