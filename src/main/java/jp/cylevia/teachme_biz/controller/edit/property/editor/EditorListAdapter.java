/*
 * Renders UserElement rows for the co-editor list, showing name, authority text and a thumbnail
 * with every part of the row disabled, and a null item as a single "no editor" text row. The
 * constructor keeps a private copy of the items in mItems while ArrayAdapter holds the displayed
 * list. SearchFilter matches names against mItems and swaps the displayed list for the matches, so
 * clearing the keyword brings back every row.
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
import jp.cylevia.teachme_biz.controller.user.UserElement;
import jp.cylevia.teachme_biz.model.constant.ContentAuthority;

/**
 * エディタ一覧画面に使用するユーザ閲覧リスト用のadapter。
 */
public class EditorListAdapter extends ArrayAdapter<UserElement> {
    /** フィルタ機能 */
    public SearchFilter mFilter;

    /** 呼び出し元のActivity */
    public Activity mActivity;

    /** 保存されたユーザアイテム */
    public ArrayList<UserElement> mItems;

    /** リストアイテムのビューを保持するクラス */
    public static class ViewHolder {
        /** ユーザ名 */
        public TextView nameView;
        /** ユーザイメージ */
        public ImageView mUserImageView;
        /** 権限タイプ */
        public TextView authorityView;
        /** 選択チェックボックス */
        public CheckBox checkBox;
        /** リストアイテムにおけるレイアウト */
        public LinearLayout itemLayout;

        private ViewHolder() {}
    }

    /**
     * コンストラクタ
     * @param activity activity
     * @param items items
     */
    public EditorListAdapter(Activity activity, ArrayList<UserElement> items) {
        // ArrayAdapter keeps the passed list as its backing store, while mItems holds a separate
        // full copy that filtering reads from, so clear and addAll never shrink the source.
        super(activity, 0, items);
        mActivity = activity;
        mItems = new ArrayList<>(items);
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public LayoutInflater inflater;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row; convertView is not reused and the holder is only attached
        // as a tag.
        convertView = inflater.inflate(R.layout.user_list_item_checked, parent, false);

        UserElement item = getItem(position);
        // A null item is the placeholder added when the fetch is empty; it becomes a centred
        // row-height label instead of the inflated layout.
        if (item == null) {
            final float px =
                    getContext().getResources().getDimension(R.dimen.list_item_height_room_list);
            TextView textView = new TextView(getContext());
            textView.setHeight((int) px);
            textView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            textView.setText(R.string.no_editor);
            textView.setTextColor(getContext().getResources().getColor(R.color.gray_80));
            textView.setGravity(Gravity.CENTER);
            return textView;
        }

        ViewHolder viewHolder = new ViewHolder();
        viewHolder.nameView = (TextView) convertView.findViewById(R.id.userName);
        viewHolder.nameView.setEnabled(false);
        viewHolder.mUserImageView = (ImageView) convertView.findViewById(R.id.userImage);
        viewHolder.mUserImageView.setEnabled(false);
        viewHolder.authorityView = (TextView) convertView.findViewById(R.id.userDescription);
        viewHolder.authorityView.setEnabled(false);
        viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox1);
        viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.userListItemLayout);
        viewHolder.itemLayout.setEnabled(false);
        convertView.setTag(viewHolder);

        // OWNER shows content_owner and MEMBER shows coeditor; any other authority shows nothing.
        // A member who is last editor shows coeditor followed by the last_editor text.
        String authorityText = "";
        if(ContentAuthority.fromCode(item.getAuthorityType()) == ContentAuthority.OWNER) {
            authorityText = mActivity.getResources().getString(R.string.content_owner);
        } else if (ContentAuthority.fromCode(item.getAuthorityType()) == ContentAuthority.MEMBER) {
            authorityText = mActivity.getResources().getString(R.string.coeditor);
        }
        if (item.isLastEditor()) {
            authorityText += mActivity.getResources().getString(R.string.last_editor);
        }
        viewHolder.authorityView.setText(authorityText);

        viewHolder.nameView.setText(item.getDisplayName());
        // INVISIBLE rather than GONE, so the checkbox still takes its space in the row layout.
        viewHolder.checkBox.setVisibility(View.INVISIBLE);
        viewHolder.mUserImageView.setTag(position);

        // Picasso loads only a non-empty thumbnail URL, showing nowloading_60 while loading and
        // my_image_mini on failure; rows without a URL get my_image_mini directly.
        if (item.getImage() != null &&
                item.getImage().getThumbnailUrl() != null &&
                item.getImage().getThumbnailUrl().length() != 0) {
            Picasso.get()
                    .load(item.getImage().getThumbnailUrl())
                    .placeholder(R.drawable.nowloading_60)
                    .error(R.drawable.my_image_mini)
                    .into(viewHolder.mUserImageView);
        } else {
            viewHolder.mUserImageView.setImageResource(R.drawable.my_image_mini);
        }

        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so every filter call goes through the same instance.
        if (mFilter == null) {
            mFilter = new SearchFilter();
        }
        return mFilter;
    }

    public class SearchFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence keyword) {
            // An empty keyword returns a copy of every stored item, including a placeholder null.
            if (keyword.length() == 0) {
                FilterResults results = new FilterResults();
                results.count = mItems.size();
                results.values = new ArrayList<>(mItems);
                return results;
            }

            ArrayList<UserElement> targets = new ArrayList<>();
            int form = mItems.size();

            for (int i = 0; i < form; i++) {
                UserElement item = mItems.get(i);

                // Case-sensitive substring match on name or display name, so "na" matches "Tanaka"
                // but "Na" does not; the null placeholder never matches, so a search with no hits
                // leaves an empty list.
                if (item != null &&
                        ((item.getName() != null && item.getName().contains(keyword)) ||
                        (item.getDisplayName() != null && item.getDisplayName().contains(keyword)))) {
                    // Adds a new UserElement built from the stored item instead of the stored
                    // instance itself.
                    targets.add(new UserElement(item));
                }
            }

            FilterResults results = new FilterResults();
            results.count = targets.size();
            results.values = targets;
            return results;
        }

        @Override
        public void publishResults(CharSequence keyword, FilterResults results) {
            if (results.count >= 0) {
                List<UserElement> filterIssues = (List<UserElement>) results.values;
                // clear and addAll act on the backing list, not mItems, so each new filter still
                // starts from the full set.
                clear();
                if (filterIssues != null) {
                    addAll(filterIssues);
                }
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
