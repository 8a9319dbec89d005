/*
 * Adapter for a list of good-job entries. Each row shows the entry's thumbnail loaded through
 * Picasso, its name and its update time, and tagged rows are reused through a ViewHolder. The
 * loading and no-image icons are static fields of GoodJobViewActivity. size counts the entries
 * whose update time is non-empty.
 */
package jp.cylevia.teachme_biz.controller.goodjob;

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
import jp.cylevia.teachme_biz.model.modelobject.GoodJobElement;

public class GoodJobListAdapter extends ArrayAdapter<GoodJobElement> {


    public Activity mActivity;
    public LayoutInflater inflater;

    public GoodJobListAdapter(Activity activity, List<GoodJobElement> items) {
        // getView inflates good_job_detail_item itself, so the superclass does not need a row
        // resource id.
        super(activity, 0, items);
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mActivity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        GoodJobElement item = getItem(position);

        ViewHolder holder;
        if(convertView != null && convertView.getTag() != null){
            holder = (ViewHolder)convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.good_job_detail_item, parent,false);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.ownerThumbnail);
            holder.nameView = (TextView) convertView.findViewById(R.id.ownerName);
            holder.updatedTimeView = (TextView)convertView.findViewById(R.id.updatedTime);
            convertView.setTag(holder);
        }

        // The image loads only with a non-empty URL. Otherwise the row shows the no-image icon.
        if (item.getImage() != null && item.getImage().getThumbnailUrl() != null && item.getImage().getThumbnailUrl().length() > 0) {
            holder.imageView.setTag(position);
            Picasso.get()
                    .load(item.getImage().getThumbnailUrl())
                    .placeholder(GoodJobViewActivity.loadingIcon)
                    .error(GoodJobViewActivity.noImageIcon)
                    .into(holder.imageView);
        } else {
            // A null path still goes through Picasso, so any pending request on this recycled
            // ImageView is cancelled and the no-image placeholder replaces the previous row's
            // picture.
            Picasso.get()
                    .load((String) null)
                    .placeholder(GoodJobViewActivity.noImageIcon)
                    .into(holder.imageView);
        }

        holder.nameView.setText(item.getName());
        holder.updatedTimeView.setText(item.getUpdateTime());

        return convertView;
    }

    /**
     * Counts, over the first changes.size() positions of this adapter, the items whose update time
     * is non-empty. For example, update times "10:00", "" and "11:00" with a three-element changes
     * list give 2. Only the length of changes is used; its elements are never read.
     */
    public int size(List<GoodJobElement> changes) {
        Integer allitems = 0;
        for (int i=0;i<changes.size();i++)
            if (!getItem(i).getUpdateTime().isEmpty())
            {
                allitems = allitems + 1;

            }

        return allitems;

    }
    public static class ViewHolder {
        public ImageView imageView;
        public TextView nameView;
        public TextView updatedTimeView;

        private ViewHolder() {}
    }
}
