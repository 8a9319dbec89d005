/*
 * Member-list adapter. Each row shows a user's display name, authority name and thumbnail, plus an
 * optional checkbox, and tapping a row opens that user's detail screen. Rows are built fresh on
 * every getView. The checkbox writes its state straight into the UserElement, so the checked state
 * lives in the items and not in the views. onClickItem chooses the detail mode from the adapter's
 * mode, the room status and whether the user is the signed-in account.
 */
package jp.cylevia.teachme_biz.controller.group.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.controller.setting.group.ManageUserDetailActivity;
import jp.cylevia.teachme_biz.controller.user.UserDetailViewActivity;
import jp.cylevia.teachme_biz.controller.user.UserElement;
import jp.cylevia.teachme_biz.model.constant.UserStatus;

@Deprecated
public class MemberListAdapter extends ArrayAdapter<UserElement> {
    public LayoutInflater inflater;
    public List<UserElement> items;

    public int mMode;
    public int mRoomStatus;
    public boolean checkEnable;

    public Activity mActivity;

    public Drawable loadingIcon;
    /**
     * Loaded once in the constructor and shared by every row's Picasso request.
     */
    public Drawable noImageIcon;


    public MemberListAdapter (Activity activity, List<UserElement> items, int mode, int roomStatus) {
        // This shorter constructor always shows the checkboxes.
        this(activity, items, mode, roomStatus, true);
    }

    public MemberListAdapter(Activity activity, List<UserElement> items, int mode, int roomStatus, boolean checkEnable) {
        super(activity, 0, items);
        this.checkEnable = checkEnable;
        this.items = items;
        mMode = mode;
        mRoomStatus = roomStatus;
        mActivity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Resources resources = activity.getResources();

        loadingIcon = resources.getDrawable(R.drawable.common_loading_list);
        noImageIcon = resources.getDrawable(R.drawable.common_noimage_list);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        // Inflates a new row on every call and ignores convertView, so no earlier listener or
        // image carries over into this row.
        View rowView = inflater.inflate(R.layout.user_list_item_checked, parent,false);
        ViewHolder holder = new ViewHolder();
        holder.nameView = (TextView) rowView.findViewById(R.id.userName);
        holder.mUserImageView = (ImageView) rowView.findViewById(R.id.userImage);
        holder.authorityView = (TextView) rowView.findViewById(R.id.userDescription);
        holder.checkBox = (CheckBox) rowView.findViewById(R.id.checkBox1);
        holder.itemLayout = (LinearLayout) rowView.findViewById(R.id.userListItemLayout);
        rowView.setTag(holder);

        final UserElement item = getItem(position);
        holder.authorityView.setText(item.getAuthorityName());
        holder.nameView.setText(item.getDisplayName());

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickItem(item);
            }
        });

        if(checkEnable) {
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckBox checkBox = (CheckBox) view;
                    // Writing the state into the item lets it survive rows being rebuilt and be
                    // read later from items.
                    item.setCheck(checkBox.isChecked());
                }
            });
            // Restores the checkbox from the item, since every row is newly inflated.
            holder.checkBox.setChecked(item.getCheck());
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        holder.mUserImageView.setTag(position);

        // With no image or an empty URL no request is made, and the new row keeps its layout's
        // default image.
        if (item.getImage() != null
                && !android.text.TextUtils.isEmpty(item.getImage().getThumbnailUrl())) {
            Picasso.get()
                    .load(item.getImage().getThumbnailUrl())
                    .placeholder(loadingIcon)
                    .error(noImageIcon)
                    .into(holder.mUserImageView);
        }


        return rowView;
    }

    public final void onClickItem(UserElement item) {
        int mode;
        // 自分自身、または特定のルーム状態・モードの組み合わせではモード 0 で開く
        if (item.getId().equals(TMAccountManager.getInstance(mActivity).getUserId())
                || (mRoomStatus < 3 && mMode == 6)) {
            mode = 0;

        } else {
            mode = mMode;
        }
        Intent intent = UserDetailViewActivity.createIntent(mActivity, item.getId().intValue(), item.getRoomId(), item.getFamilyId(), mode, item.getName());
        // Only the manage-group-member mode sends the intent to ManageUserDetailActivity; setClass
        // changes only the target, so the extras from createIntent are kept.
        if (mode == UserDetailViewActivity.MODE_MANAGE_GROUP_MEMBER) {
            // INACTIVE only when the item's status equals INACTIVE's code; any other status,
            // including null, gives DEFAULT.
            intent.setClass(mActivity, ManageUserDetailActivity.class).putExtra("user_status",
                    Integer.valueOf(UserStatus.INACTIVE.code).equals(item.getStatus()) ? UserStatus.INACTIVE : UserStatus.DEFAULT);
        }
        // The chosen mode is also the request code, so the activity's result handler can tell
        // which mode returned.
        mActivity.startActivityForResult(intent, mode);

    }

    public static class ViewHolder {
        public TextView nameView;
        public TextView authorityView;
        public ImageView mUserImageView;
        public CheckBox checkBox;
        public LinearLayout itemLayout;

        private ViewHolder() {}
    }
}
