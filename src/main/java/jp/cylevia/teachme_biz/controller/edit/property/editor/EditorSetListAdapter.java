/*
 * Shows a searchable, read-only list of user sets, where each row has a name and a thumbnail and a
 * hidden checkbox. The constructor keeps an unfiltered copy of the sets. SearchFilter narrows the
 * shown list by name from that copy and swaps the result into the adapter. getView draws whatever
 * the adapter currently holds and turns a null entry into a message row.
 */
package jp.cylevia.teachme_biz.controller.edit.property.editor;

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
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.model.modelobject.UserSet;

public class EditorSetListAdapter extends ArrayAdapter<UserSet> {

    public static class ViewHolder {
        public TextView nameView;
        public CheckBox checkBox;
        public TextView authorityView;
        public ImageView mUserImageView;
        public LinearLayout itemLayout;

        private ViewHolder() {}
    }

    /**
     * Unfiltered copy that every search starts from. The list handed to super is the one cleared
     * and refilled by publishResults.
     */
    public ArrayList<UserSet> mItems;
    public LayoutInflater inflater;
    public Activity mActivity;
    public SearchFilter mFilter;

    public EditorSetListAdapter(Activity activity,
                                List<UserSet> items) {
        // ArrayAdapter keeps this list object as its backing store, so filtering changes the
        // caller's list. The copy below preserves the full set.
        super(activity, 0, items);
        mActivity = activity;
        mItems = new ArrayList<>(items);
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so every search runs through the same filter over the same
        // mItems.
        if (mFilter == null) {
            mFilter = new SearchFilter();
        }
        return mFilter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated fresh on every call with convertView ignored, so each row starts from the
        // layout's defaults.
        View itemView = inflater.inflate(R.layout.user_list_item_checked,
                parent, false);
        UserSet item = getItem(position);
        // A null set is drawn as a centred message row, sized to the list item height, instead of
        // a set row.
        if(item == null) {
            TextView emptyView = new TextView(getContext());
            float listItemHeight = mActivity.getResources().getDimension(R.dimen.list_item_height_room_list);

            emptyView.setHeight((int) listItemHeight);
            emptyView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            emptyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F);
            emptyView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            emptyView.setText(R.string.no_editor_set);
            emptyView.setTextColor(getContext().getResources().getColor(R.color.gray_80));
            emptyView.setGravity(Gravity.CENTER);

            return emptyView;
        } else {
            ViewHolder holder = new ViewHolder();
            holder.nameView = itemView.findViewById(R.id.userName);
            holder.nameView.setEnabled(false);
            holder.mUserImageView = itemView.findViewById(R.id.userImage);
            holder.mUserImageView.setEnabled(false);
            holder.authorityView = itemView.findViewById(R.id.userDescription);
            holder.authorityView.setEnabled(false);
            holder.checkBox = itemView.findViewById(R.id.checkBox1);
            holder.checkBox.setFocusable(false);
            holder.itemLayout = itemView.findViewById(R.id.userListItemLayout);
            holder.itemLayout.setEnabled(false);
            itemView.setTag(holder);

            // Unlike the managing adapters, the name is set without an empty check. The checkbox
            // is made invisible rather than gone, so it still takes its space and rows line up
            // with the checkable lists.
            holder.nameView.setText(item.getName());
            holder.checkBox.setVisibility(View.INVISIBLE);

            holder.mUserImageView.setTag(position);
            // With no image, or a null or empty thumbnail URL, the bundled default picture is
            // used. Otherwise Picasso loads the thumbnail asynchronously, with a loading
            // placeholder and the default picture on error.
            if (item.getImage() == null || null == item.getImage().getThumbnailUrl() ||
                    item.getImage().getThumbnailUrl().length() == 0) {
                holder.mUserImageView.setImageResource(R.drawable.my_image_mini);
            } else {
                Picasso.get()
                        .load(item.getImage().getThumbnailUrl())
                        .placeholder(R.drawable.nowloading_60)
                        .error(R.drawable.my_image_mini)
                        .into(holder.mUserImageView);
            }

            return itemView;
        }
    }

    public class SearchFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // An empty query shows every set again, copied from mItems.
            if (constraint.length() == 0) {
                FilterResults results = new FilterResults();
                results.count = mItems.size();
                results.values = new ArrayList<>(mItems);

                return results;
            } else {
                ArrayList<UserSet> filterItems = new ArrayList<>();
                for (int i = 0, l = mItems.size(); i < l; i++) {
                    UserSet m = mItems.get(i);
                    // Case-sensitive substring test on the name only, so a set with a null name
                    // never matches. Each match is added as a new UserSet built from the original.
                    if (m.getName() != null && m.getName().contains(constraint)) {
                        filterItems.add(new UserSet(m));
                    }
                }

                FilterResults results = new FilterResults();
                results.count = filterItems.size();
                results.values = filterItems;

                return results;
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // NOTE: this function is *always* called from the UI thread.
            if (results.count >= 0) {
                // Count is always a list size here, so this branch always runs. The shown rows are
                // cleared, replaced by the result, and the view is told to redraw.
                List<UserSet> currentItems = (List<UserSet>) results.values;
                clear();
                if (null != currentItems) {
                    addAll(currentItems);
                }
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
