/*
 * Lists the guest users of one room folder on the shared user-list screen. The folder comes from
 * the "room" extra that createIntent sets. load fetches the folder's guests, the settings button
 * opens the guest editor, and tapping a guest opens their detail. Closing hands the guest count
 * back to the caller.
 */
package jp.cylevia.teachme_biz.controller.room;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.room.FolderRequestUtil;
import jp.cylevia.teachme_biz.controller.user.UserDetailViewActivity;
import jp.cylevia.teachme_biz.controller.user.UserElement;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.modelobject.Folder;

/**
 * ゲストユーザーリスト画面
 */
public class GuestListActivity extends AbstractUserListActivity {
    public Folder folder;

    public static Intent createIntent(Context context, Folder folder) {
        return new Intent(context, GuestListActivity.class)
                .putExtra("room", folder);
    }

    @Override
    public void doInOnCreate(Bundle savedInstanceState) {
        // Finishing before super.doInOnCreate keeps load and the click handlers from ever seeing a
        // null folder.
        folder = (Folder) getIntent().getSerializableExtra("room");
        if (folder == null) {
            finish();
            return;
        }
        super.doInOnCreate(savedInstanceState);
    }

    @Override
    public List<UserElement> load() {
        return FolderRequestUtil.getGuests(folder.getId(), this);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void finish() {
        // A null list means nothing was loaded, so the caller gets RESULT_CANCELED; with 4 guests
        // loaded it gets RESULT_OK and "guest_count" 4.
        if (getUsers() != null) {
            Intent intent = new Intent();
            intent.putExtra("guest_count", getUsers().size());
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED);
        }
        super.finish();
    }

    @Override
    public String getEditButtonName() {
        return getString(R.string.guest_setting);
    }

    @Override
    public String getListTitle() {
        return getString(R.string.room_guest_list);
    }

    @Override
    public void onClickSetting() {
        // Without sub-owner authority only an explanatory dialog appears, and the guest editor is
        // not opened.
        if (!folder.hasSubOwnerAuthority()) {
            MessageUtil.getInstance().alertExplainLink(this, getString(R.string.owner_function_message),
                    "https://biz.vendor.example/function/list/group/", getString(R.string.cancel_button),
                    getString(R.string.open_detail_button));
            return;
        }
        // The editor receives the ids of the guests currently listed.
        ArrayList<Integer> ids = new ArrayList<>();
        for (UserElement item : getUsers()) {
            ids.add(item.getId());
        }
        startActivityForResult(ChangeGuestsActivity.createIntent(this, folder, ids), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The guest editor and the detail screen both use request code 0, so returning from either
        // reloads the list whatever its result code.
        if (requestCode == 0) {
            reload();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onItemClickUser(UserElement item) {
        int groupId = TMAccountManager.getInstance(this).getGroupId();
        int familyId = getIntent().getIntExtra("family_id", 0);
        // The detail screen gets 7 with sub-owner authority and 0 without; "family_id" falls back
        // to 0 when the caller did not supply it.
        int kind = folder.hasSubOwnerAuthority() ? 7 : 0;
        startActivityForResult(UserDetailViewActivity.createIntent(this, item.getId(), groupId, folder.getId(),
                familyId, kind, item.getName()), 0);
    }
}
