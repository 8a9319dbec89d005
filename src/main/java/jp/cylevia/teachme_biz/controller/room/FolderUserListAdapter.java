/*
 * Adapter for a user list with checkboxes, whose selection is kept as user ids in a Set shared
 * with the caller. Each row shows the thumbnail, display name and room authority name. Ticking or
 * unticking a box adds or removes that user's id from the set. Subclasses can change the
 * description through getText, or hide the checkboxes by returning false from checkEnable.
 */
package jp.cylevia.teachme_biz.controller.room;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Set;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.user.UserElement;
import jp.cylevia.teachme_biz.controller.util.Strings;

public class FolderUserListAdapter extends ArrayAdapter<UserElement> {
    public LayoutInflater inflater;
    /**
     * Held by reference, not copied, so the caller reads the selection straight from this set.
     */
    public Set<Integer> checkList;
    public Context context;

    public FolderUserListAdapter(Context context, Set<Integer> checkList, List<UserElement> items) {
        // -1 is passed as the resource because getView inflates its own layout and never uses
        // ArrayAdapter's default view.
        super(context, -1, items);

        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.checkList = checkList;
    }

    public String getText(UserElement user) {
        return user.getRoomAuthorityName();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so no state carries over
        // between rows.
        View row = inflater.inflate(R.layout.user_list_item_checked, parent, false);
        UserElement user = getItem(position);

        // Without a thumbnail URL no load is made, and the layout's own image stays.
        if (user.getImage() != null && !Strings.isNullOrEmpty(user.getImage().getThumbnailUrl())) {
            Picasso.get()
                    .load(user.getImage().getThumbnailUrl())
                    .placeholder(R.drawable.my_image_mini)
                    .error(R.drawable.my_image_mini)
                    .into((ImageView) row.findViewById(R.id.userImage));
        }
        ((TextView) row.findViewById(R.id.userName)).setText(Strings.nullToEmpty(user.getDisplayName()));
        ((TextView) row.findViewById(R.id.userDescription)).setText(getText(user));

        CheckBox checkBox = (CheckBox) row.findViewById(R.id.checkBox1);
        if (this.checkEnable()) {
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer id = getItem(position).getId();
                    CheckBox check = (CheckBox) v;
                    if (check.isChecked()) {
                        checkList.add(id);
                    } else {
                        checkList.remove(id);
                    }
                }
            });

            // The box state is taken from the set on every bind; the listener above keeps the set
            // in step with later clicks.
            checkBox.setChecked(checkList.contains(user.getId()));
        } else {
            checkBox.setVisibility(View.GONE);
        }

        return row;
    }

    /**
     * Always true here; a subclass returning false hides every checkbox.
     */
    public boolean checkEnable() {
        return true;
    }
}
