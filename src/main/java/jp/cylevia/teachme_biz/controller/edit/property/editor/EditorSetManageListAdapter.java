/*
 * Backs a searchable, checkable list of user sets from which editor sets are picked. It keeps an
 * unfiltered copy of the sets, the current editor sets and a seeded copy of earlier choices. Each
 * row's checkbox records clicks into that choice map, keyed by set id. isEditor decides a row from
 * the map first and from the current editor sets second. SearchFilter narrows the shown list by
 * name from the unfiltered copy, and choices survive filtering because they are keyed by id;
 * callers read them through getCheckedMap.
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
import java.util.HashMap;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.model.modelobject.UserSet;

public class EditorSetManageListAdapter extends ArrayAdapter<UserSet> {

    public static class ViewHolder {
        public TextView mNameView;
        public TextView mAuthorityView;
        public ImageView mUserImageView;
        public CheckBox mCheckBox;
        public LinearLayout mItemLayout;

        private ViewHolder() {}
    }
    /**
     * Unfiltered copy of the sets, used as the source of every search. The list given to super
     * holds only what is currently shown.
     */
    public ArrayList<UserSet> mItems;
    public LayoutInflater mInflater;
    public Activity mActivity;
    /**
     * Raw map from boxed set id to the Boolean state last clicked. isEditor reads it before
     * mCurrentEditorSets.
     */
    public HashMap mCheckedMap = new HashMap();
    public SearchFilter mFilter;
    public ArrayList<UserSet> mCurrentEditorSets;

    public EditorSetManageListAdapter(Activity activity, List<UserSet> items,
                                      ArrayList currentEditorSets, HashMap checkedMap) {
        // ArrayAdapter keeps this list object as its backing store, so publishResults' clear and
        // addAll change the caller's list. mItems keeps the full set.
        super(activity, 0, items);
        mItems = new ArrayList<>(items);
        mActivity = activity;
        mCurrentEditorSets = currentEditorSets;
        // Entries are copied into this adapter's own map, so clicks never write into the caller's
        // map. A null map starts with no choices.
        if (null != checkedMap) {
            mCheckedMap.putAll(checkedMap);
        }
        mInflater = (LayoutInflater) mActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns the live map, so the caller sees every click recorded so far, and changes it makes
     * affect isEditor.
     */
    public HashMap getCheckedMap() {
        return mCheckedMap;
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
        View itemView;
        // A new row is inflated on every call and convertView is ignored. Checked state therefore
        // persists only through mCheckedMap, never through views.
        itemView = mInflater.inflate(R.layout.user_list_item_checked, parent, false);
        final UserSet item = getItem(position);
        // A null entry becomes a centred message row, sized to the list item height, with no
        // checkbox or listener.
        if (null == item) {
            TextView emptyView = new TextView(getContext());
            float listItemHeight = mActivity.getResources().getDimension(R.dimen.list_item_height_room_list);

            emptyView.setHeight((int) listItemHeight);
            emptyView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            emptyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F);
            emptyView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            emptyView.setText(R.string.no_available_user_set);
            emptyView.setTextColor(getContext().getResources().getColor(R.color.gray_80));
            emptyView.setGravity(Gravity.CENTER);

            return emptyView;
        } else {
            ViewHolder holder = new ViewHolder();
            holder.mNameView = itemView.findViewById(R.id.userName);
            holder.mNameView.setEnabled(false);
            holder.mUserImageView = itemView.findViewById(R.id.userImage);
            holder.mUserImageView.setEnabled(false);
            holder.mAuthorityView = itemView.findViewById(R.id.userDescription);
            holder.mAuthorityView.setEnabled(false);
            holder.mCheckBox = itemView.findViewById(R.id.checkBox1);
            holder.mCheckBox.setFocusable(false);
            holder.mItemLayout = itemView.findViewById(R.id.userListItemLayout);
            holder.mItemLayout.setEnabled(false);
            itemView.setTag(holder);

            // A set whose name is null or empty is returned as the bare layout, with no text,
            // image or listener.
            if (null != item.getName() && !(item.getName().equals(""))) {
                holder.mNameView.setText(item.getName());
                // There is no owner row here, so every named set gets an enabled checkbox. Only
                // rows shown as editor sets get the co-editor label.
                if (isEditor(item.getId())) {
                    holder.mCheckBox.setChecked(true);
                    holder.mCheckBox.setEnabled(true);
                    holder.mAuthorityView.setText(R.string.coeditor);
                } else {
                    holder.mCheckBox.setChecked(false);
                    holder.mCheckBox.setEnabled(true);
                }

                holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runs after the toggle, so isChecked is the new state. For example,
                        // ticking set 7 stores 7 -> true, and a redraw after filtering shows it
                        // checked even if 7 is not in mCurrentEditorSets.
                        mCheckedMap.put(item.getId(), ((CheckBox) v).isChecked());
                    }
                });

                holder.mUserImageView.setTag(position);
                // Falls back to the default picture when there is no image or thumbnail URL.
                // Otherwise Picasso loads the thumbnail asynchronously, with a placeholder and the
                // same default on error.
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
            }

            return itemView;
        }
    }

    /**
     * The id is boxed to match the click listener's keys. With no recorded choice, this scans
     * mCurrentEditorSets and returns true on the first equal id, or false if none matches.
     */
    public final boolean isEditor(int id) {
        // A choice made by the user takes precedence over the current editor sets
        if (mCheckedMap.containsKey(id)) {
            return (Boolean) mCheckedMap.get(id);
        }
        boolean isEditor = false;
        for (int i = 0; i < mCurrentEditorSets.size(); i++) {
            if (mCurrentEditorSets.get(i).getId() == id) {
                isEditor = true;
                break;
            }
        }

        return isEditor;
    }

    public class SearchFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // An empty query yields all of mItems, null entries included. The search branch below
            // drops null entries, so the message row then disappears.
            if (constraint.length() == 0) {
                FilterResults results = new FilterResults();
                results.count = mItems.size();
                results.values = new ArrayList<>(mItems);

                return results;
            } else {
                ArrayList<UserSet> filterItems = new ArrayList<>();
                for (int i = 0, l = mItems.size(); i < l; i++) {
                    UserSet m = mItems.get(i);
                    // Case-sensitive substring test on the name only. For example, "Team" matches
                    // "Sales Team" but "team" does not. Each match is added as a new UserSet built
                    // from the original.
                    if (m != null && m.getName() != null && m.getName().contains(constraint)) {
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
