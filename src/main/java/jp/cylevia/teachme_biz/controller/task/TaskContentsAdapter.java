/*
 * Binds task contents to rows of the browse list layout, showing a thumbnail, title and text for
 * each item. getView inflates a row only when there is no reusable view carrying a tag, and stores
 * the row's child views in a ViewHolder. setView then fills those views for the row's item, and
 * the row's bottom area and label are hidden.
 */
package jp.cylevia.teachme_biz.controller.task;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;
import jp.cylevia.teachme_biz.widget.TMLabel;

public class TaskContentsAdapter extends ArrayAdapter<TeachmeContents> {

    /**
     * Caches a row's child views so that recycled rows skip repeated findViewById lookups.
     */
    public static class ViewHolder {
        public ImageView imageView;
        public TextView titleTextView;
        public TextView abstractTextView;
        public TMLabel label;
    }

    public LayoutInflater mInflater;

    public TaskContentsAdapter(Activity controller, List<TeachmeContents> items) {
        super(controller, 0, items);
        mInflater = (LayoutInflater) controller
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        TeachmeContents obj = getItem(position);
        ViewHolder holder = null;
        View view = null;
        // A recycled view without a tag has no holder, so it is handled like a new row and a fresh
        // one is inflated.
        if (convertView == null || convertView.getTag() == null) {
            view = mInflater.inflate(R.layout.browse_user_content_list_item,
                    parent, false);
            holder = new ViewHolder();
            holder.imageView = (ImageView) view
                    .findViewById(R.id.browse_list_image);
            holder.titleTextView = (TextView) view
                    .findViewById(R.id.browse_list_title);
            holder.abstractTextView = (TextView) view
                    .findViewById(R.id.browse_list_abstract);
            holder.label = (TMLabel) view.findViewById(R.id.image_label);
            view.findViewById(R.id.bottom_layout).setVisibility(View.GONE);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        setView(holder, position, obj);

        return view;
    }

    public void setView(ViewHolder holder, final int position, TeachmeContents item) {

        // Tags the image with its row position, replacing the previous item's tag when the view is
        // recycled.
        holder.imageView.setTag(position);
        String thumbnailUrl = item.getImage().getThumbnailUrl();
        // Expects a non-null URL. A blank or whitespace-only URL is passed to Picasso as null, so
        // no request is made and the placeholder is shown. A failed load shows the no-image
        // drawable.
        Picasso.get().load(thumbnailUrl.trim().isEmpty() ? null : thumbnailUrl)
                .placeholder(R.drawable.common_loading_list)
                .error(R.drawable.common_noimage_list).into(holder.imageView);

        holder.titleTextView.setText(item.getTitle());

        holder.abstractTextView.setText(item.getText());

        holder.label.setVisibility(View.GONE);

    }

}
