/*
 * Lists the members of one room folder on the shared user-list screen, in the same way as the
 * guest list. The folder comes from the "room" extra, and load fetches members by its id. The
 * settings button opens member management, and tapping a member opens their detail. Any return
 * with request code 0 reloads the list, and closing reports the loaded member count.
 */
package jp.cylevia.teachme_biz.controller.room;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.room.FolderRequestUtil;
import jp.cylevia.teachme_biz.controller.user.UserDetailViewActivity;
import jp.cylevia.teachme_biz.controller.user.UserElement;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.modelobject.Folder;

public class MemberListActivity extends AbstractUserListActivity {
    public Folder folder;

    public static Intent createIntent(Context context, Folder folder) {
        return new Intent(context, MemberListActivity.class)
                .putExtra("room", folder);
    }

    @Override
    public void doInOnCreate(Bundle savedInstanceState) {
        folder = (Folder) getIntent().getSerializableExtra("room");
        super.doInOnCreate(savedInstanceState);
    }

    @Override
    public List<UserElement> load() {
        return FolderRequestUtil.getMembers(folder.getId(), this);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void finish() {
        // When no list was loaded the result is left untouched; otherwise, with 12 members loaded
        // for example, the caller gets RESULT_OK and "member_count" 12.
        if (getUsers() == null) {
            super.finish();

        } else {
            Intent intent = new Intent();
            intent.putExtra("member_count", getUsers().size());
            setResult(RESULT_OK, intent);
            super.finish();
        }
    }

    @Override
    public String getEditButtonName() {
        return getString(R.string.member_setting_label);
    }

    @Override
    public String getListTitle() {
        return getString(R.string.room_member_list_title);
    }

    @Override
    public void onClickSetting() {

        // Users without sub-owner authority get only an explanatory dialog instead of the
        // management screen.
        if (!folder.hasSubOwnerAuthority()) {
            MessageUtil.getInstance().alertExplainLink(this, getString(R.string.owner_function_message),
                    "https://biz.vendor.example/function/list/group/", getString(R.string.cancel_button),
                    getString(R.string.open_detail_button));

            return;
        }
        // Started with request code 0, so onActivityResult reloads the list when this screen
        // returns.
        startActivityForResult(FolderMemberManageActivity
                .createIntent(this, 3, folder.getId(), folder), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            reload();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onItemClickUser(UserElement item) {
        // The detail screen gets 0 for the folder marked default and 6 for any other; "family_id"
        // falls back to 0 when absent.
        int kind = folder.isDefault() ? 0 : 6;
        int familyId = getIntent().getIntExtra("family_id", 0);
        startActivityForResult(UserDetailViewActivity.createIntent(this, item.getId(), TMAccountManager
                .getInstance(this).getGroupId(), folder.getId(), familyId, kind, item.getName()), 0);
    }
}
