/*
 * Binds the users of a user set to list rows, each showing a name, a description and a thumbnail.
 * Rows use the view holder pattern: a row is inflated only when none can be reused, and the holder
 * kept in its tag avoids repeated view lookups.
 */
package jp.cylevia.teachme_biz.controller.setting.group;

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
import jp.cylevia.teachme_biz.controller.util.Strings;
import jp.cylevia.teachme_biz.model.modelobject.UserSetUser;

public class UserSetDetailAdapter extends ArrayAdapter<UserSetUser> {
    public LayoutInflater mInflater;
    public Activity mActivity;

    public UserSetDetailAdapter(Activity activity, List<UserSetUser> items) {
        super(activity, 0, items);
        mActivity = activity;
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        UserSetUser item = getItem(position);
        View view;
        ViewHolder holder;

        // A recycled view without a holder tag is treated as new, so the cast below never meets a
        // missing tag.
        if (convertView == null || convertView.getTag() == null) {
            view = mInflater.inflate(R.layout.user_list_item, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) view.findViewById(R.id.userImage);
            holder.name = (TextView) view.findViewById(R.id.userName);
            holder.text = (TextView) view.findViewById(R.id.userDescription);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // Null names or descriptions become empty text, so a reused row never keeps the previous
        // user's values.
        holder.name.setText(Strings.nullToEmpty(item.getDisplayName()));
        holder.text.setText(Strings.nullToEmpty(item.getText()));

        // Every load targets the holder's image view. Picasso cancels an earlier load into the
        // same view, so a quickly recycled row does not end up showing another user's thumbnail.
        holder.image.setTag(position);
        if (item.getImage() == null || item.getImage().getThumbnailUrl() == null
                || item.getImage().getThumbnailUrl().length() == 0) {
            Picasso.get().
                    load(R.drawable.noimage_60).
                    into(holder.image);

        } else {
            Picasso.get().
                    load(item.getImage().getThumbnailUrl())
                    .placeholder(R.drawable.nowloading_60)
                    .error(R.drawable.noimage_60)
                    .into(holder.image);
        }
        return view;
    }

    public static class ViewHolder {
        public ImageView image;
        public TextView name;
        public TextView text;

        /**
         * Private, so only this adapter creates holders.
         */
        private ViewHolder() {}
    }
}
