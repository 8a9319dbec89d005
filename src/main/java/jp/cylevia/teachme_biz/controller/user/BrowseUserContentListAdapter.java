/*
 * Lists a user's published contents, showing a thumbnail, title, abstract and view, comment and gj
 * counts for each. When the list is empty, getCount reports one row and getItem returns null for
 * it. getView then draws a centred message instead of an item row. Item rows are reused through a
 * ViewHolder stored as the view's tag.
 */
package jp.cylevia.teachme_biz.controller.user;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;

public class BrowseUserContentListAdapter extends ArrayAdapter<ContentsListItem> {

    public Activity mActivity;
    public LayoutInflater inflater;

    /**
     * Caches the row's child views so recycled rows skip repeated findViewById lookups.
     */
    public static class ViewHolder {
        public ImageView imageView;
        public TextView titleTextView;
        public TextView abstractTextView;
        public TextView viewsCountView;
        public TextView gjCountView;
        public TextView commentsCountView;

        private ViewHolder() {}
    }

    public BrowseUserContentListAdapter(Context context, List<ContentsListItem> list) {
        super(context, 0, list);
        // The context must be an Activity, or this cast throws ClassCastException.
        mActivity = (Activity) context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // For example, 0 items gives 1, the message row, while 3 items stays 3.
        int count = super.getCount();
        return count == 0 ? 1 : count;
    }

    @Override
    public ContentsListItem getItem(int position) {
        // Only the single row of an empty list maps to null; every other position goes to the
        // backing list.
        if (super.getCount() == 0 && position == 0) {
            return null;
        }

        return super.getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Assumes every item is a TeachmeContents; any other ContentsListItem would throw
        // ClassCastException here.
        TeachmeContents content = (TeachmeContents) getItem(position);
        View ret;
        // Items with an empty title also get the message row. That view is created anew on each
        // call and carries no tag.
        if (content == null || content.getTitle().isEmpty()) {
            TextView textView = new TextView(getContext());
            textView.setHeight(getContext().getResources().getDimensionPixelSize(R.dimen.modal_view_element_image));
            textView.setText(R.string.no_published_content);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(mActivity.getResources().getColor(R.color.gray_aa));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            return textView;
        }
        ViewHolder viewHolder;
        // A recycled view is reused only if it holds a ViewHolder tag, so a message TextView
        // passed back as convertView is never mistaken for an item row.
        if (convertView != null && convertView.getTag() != null) {
            ret = convertView;
            viewHolder = (ViewHolder) ret.getTag();
        } else {
            ret = inflater.inflate(R.layout.browse_user_content_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView) ret.findViewById(R.id.browse_list_image);
            viewHolder.titleTextView = (TextView) ret.findViewById(R.id.browse_list_title);
            viewHolder.abstractTextView = (TextView) ret.findViewById(R.id.browse_list_abstract);
            viewHolder.viewsCountView = (TextView) ret.findViewById(R.id.browse_view_count);
            viewHolder.gjCountView = (TextView) ret.findViewById(R.id.browse_gj_count);
            viewHolder.commentsCountView = (TextView) ret.findViewById(R.id.browse_comment_count);
            ret.setTag(viewHolder);
        }

        viewHolder.imageView.setTag(position);
        // Picasso loads the thumbnail asynchronously, showing the loading image meanwhile and the
        // no-image drawable on failure. For a reused ImageView it cancels the earlier request, so
        // old thumbnails do not land in the wrong row.
        Picasso.get()
                .load(content.getImage().getThumbnailUrl())
                .placeholder(R.drawable.common_loading_list)
                .error(R.drawable.common_noimage_list)
                .into(viewHolder.imageView);
        viewHolder.titleTextView.setText(content.getTitle());
        viewHolder.abstractTextView.setText(content.getText());
        viewHolder.viewsCountView.setText(Integer.toString(content.getViewCount()));
        viewHolder.commentsCountView.setText(Integer.toString(content.getTotalCommentCountOrCommentCount()));
        viewHolder.gjCountView.setText(Integer.toString(content.getGjCount()));
        return ret;
    }
}
