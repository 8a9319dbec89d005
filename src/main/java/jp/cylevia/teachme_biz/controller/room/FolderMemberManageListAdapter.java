/*
 * Adapter for picking folder members. Each row shows a user's name, room authority and thumbnail,
 * with a checkbox whose state is kept on the UserElement itself, and tapping the row opens that
 * user's detail screen. Name filtering searches items, a copy of the full list made in the
 * constructor, while the displayed list is cleared and refilled with each result. A wider search
 * can therefore bring back users that a narrower one removed. The detail screen is started for a
 * result, so the hosting activity receives its reply.
 */
package jp.cylevia.teachme_biz.controller.room;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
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
import java.util.regex.Pattern;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.controller.user.UserDetailViewActivity;
import jp.cylevia.teachme_biz.controller.user.UserElement;

public class FolderMemberManageListAdapter extends ArrayAdapter<UserElement> {
    /**
     * Full unfiltered copy of the users; the filter always searches this list, never the displayed
     * one.
     */
    public List<UserElement> items;
    public LayoutInflater inflater;

    /**
     * フィルター
     */
    public Filter filter;
    public Activity activity;


    public FolderMemberManageListAdapter(final Activity activity, final List<UserElement> items) {
        // ArrayAdapter keeps the given list itself, so the clear and add calls during filtering
        // change the caller's list.
        super(activity, 0, items);
        this.items = new ArrayList<UserElement>(items);
        this.activity = activity;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.user_list_item_checked, parent, false);
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.userName);
            // Child views are made non-clickable and non-focusable so touches reach itemLayout,
            // which handles the row tap.
            holder.nameView.setClickable(false);
            holder.nameView.setFocusable(false);
            holder.nameView.setFocusableInTouchMode(false);
            holder.userImageView = (ImageView) convertView.findViewById(R.id.userImage);
            holder.userImageView.setClickable(false);
            holder.userImageView.setFocusable(false);
            holder.userImageView.setFocusableInTouchMode(false);
            holder.authorityView = (TextView) convertView.findViewById(R.id.userDescription);
            holder.authorityView.setClickable(false);
            holder.authorityView.setFocusable(false);
            holder.authorityView.setFocusableInTouchMode(false);
            // The checkbox is also made non-clickable here, but setOnClickListener in
            // initCheckState makes it clickable again, so it still toggles on its own.
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox1);
            holder.checkBox.setFocusable(false);
            holder.checkBox.setClickable(false);
            holder.checkBox.setFocusableInTouchMode(false);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.userListItemLayout);
            holder.itemLayout.setClickable(true);
            holder.itemLayout.setFocusable(false);
            holder.checkBox.setFocusableInTouchMode(false);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final UserElement item = getItem(position);

        // Visibility, clickability and focus are set on every bind so a recycled row never keeps
        // an earlier state.
        convertView.setVisibility(View.VISIBLE);
        convertView.setClickable(true);
        convertView.setFocusable(true);

        holder.authorityView.setText(getAuthorityName(item));
        holder.nameView.setText(item.getDisplayName());

        initCheckState(holder.checkBox, item);
        // The listener is replaced on every bind so a recycled row opens the user it now shows.
        holder.itemLayout.setOnClickListener(view -> showUserDetail(item, view));

        holder.userImageView.setTag(Integer.valueOf(position));
        // Without a thumbnail URL, the pending Picasso request is cancelled so that an earlier
        // download for a recycled row cannot replace the no-image drawable.
        if (item.getImage() != null &&
                !TextUtils.isEmpty(item.getImage().getThumbnailUrl())) {
            Picasso.get().load(item.getImage().getThumbnailUrl()).placeholder(R.drawable.common_loading_list).error(R.drawable.common_noimage_list).into(holder.userImageView);
        } else {
            Picasso.get().cancelRequest(holder.userImageView);
            holder.userImageView.setImageResource(R.drawable.common_noimage_list);
        }
        return convertView;
    }

    public CharSequence getAuthorityName(final UserElement item) {
        return item.getRoomAuthorityName();
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so every call to getFilter returns the same NameFilter.
        if (filter == null) {
            filter = new NameFilter();
        }
        return filter;
    }

    /**
     * Example: the signed-in user's own row, or a user whose group id equals the account's group
     * id, gets 0. Otherwise a user with isBelongToRoom true gets 6, and anyone else gets 3.
     */
    private void showUserDetail(final UserElement item, final View view) {
        final TMAccountManager kvsManager = TMAccountManager.getInstance(this.activity);
        // access level for the user detail screen, also used as the request code
        final int userAccess = kvsManager.getUserId() == ((int) item.getId()) ||
                (item.getGroupId() != null && ((int) item.getGroupId()) == kvsManager.getGroupId()) ?
                0 : item.isBelongToRoom() ?
                6 : 3;
        activity.startActivityForResult(UserDetailViewActivity.createIntent(this.activity, (int) item.getId(), item.getRoomId(), item.getFamilyId(), userAccess, item.getName()),
                userAccess);
    }

    public class NameFilter extends Filter {
        private NameFilter() {
        }

        @Override
        public FilterResults performFiltering(final CharSequence constraint) {

            final FilterResults filterResults = new FilterResults();

            final ArrayList<UserElement> narrowedItems = new ArrayList<UserElement>();
            // Runs on Filter's worker thread and reads only items, so the displayed list is not
            // touched here.
            for (int i = 0; i < getItems().size(); i++) {
                final String name = getItems().get(i).getName();
                // Pattern.quote makes the typed text match literally, so "a.b" finds only names
                // containing "a.b". With .* on both sides this is a case-sensitive substring test,
                // and an empty constraint keeps every user. Users with an empty name are always
                // kept.
                final String res = new StringBuilder(".*").append(Pattern.quote(constraint.toString())).append(".*").toString();
                if (name.matches(res) || name.equals("")) {
                    narrowedItems.add(getItems().get(i));
                }
            }

            filterResults.values = narrowedItems;
            filterResults.count = narrowedItems.size();
            return filterResults;
        }

        @Override
        public void publishResults(final CharSequence constraint, final FilterResults results) {
            // Runs on the UI thread with the list built in performFiltering.
            final List<UserElement> narrowedItems = (List<jp.cylevia.teachme_biz.controller.user.UserElement>) results.values;

            // ビューを一旦全て削除してconvertやholderなどのViewを元にビューを再作成
            notifyDataSetChanged();
            // clear and add act on the displayed list, leaving items intact for the next search.
            clear();

            for (final UserElement userElem : narrowedItems) {
                add(userElem);
            }

            for (int i = narrowedItems.size(); i < getCount(); i++) {
                add(new UserElement());
            }

            notifyDataSetInvalidated();
        }

    }

    /**
     * The current user's own box is disabled so it cannot be toggled; every other user's box stays
     * enabled.
     */
    public void initCheckState(final CheckBox checkBox, final UserElement item) {
        final TMAccountManager kvsManager = TMAccountManager.getInstance(activity);
        if (kvsManager.getUserId() == ((int) item.getId())) {
            checkBox.setChecked(true);
            checkBox.setEnabled(false);
        } else {
            if (item.getCheck()) { // 選択済みユーザは選択状態にする
                checkBox.setChecked(true);
                checkBox.setEnabled(true);
            } else {
                checkBox.setChecked(false);
                checkBox.setEnabled(true);
            }
        }
        // This final setChecked decides the shown state in every case from item.getCheck(), so the
        // branches above in effect only set whether the box is enabled.
        checkBox.setChecked(item.getCheck());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CheckBox checkBox = (CheckBox) v;
                // Writing the state back to the item keeps it across row recycling and filtering,
                // since the same UserElement objects are re-added.
                item.setCheck(checkBox.isChecked());
            }
        });
    }


    /**
     * Returns the full list, not the filtered one on screen.
     */
    public List<UserElement> getItems() {
        return items;
    }

    public static class ViewHolder {
        public TextView nameView;
        public TextView authorityView;
        public LinearLayout itemLayout;
        public ImageView userImageView;
        public CheckBox checkBox;

        private ViewHolder() {
        }
    }
}
