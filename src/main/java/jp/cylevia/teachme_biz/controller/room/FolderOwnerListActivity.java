/*
 * Screen listing a folder's owners, sub-owners and administrators, built on
 * AbstractUserListActivity's list handling. The folder arrives as a serializable intent extra.
 * load fetches all members and keeps those three authority types, and the settings button offers
 * owner or sub-owner changes in child screens. When a child screen returns OK, the list is
 * reloaded and isEdited is set. finish turns that flag into RESULT_OK or RESULT_CANCELED for the
 * caller, and the flag is saved across recreation.
 */
package jp.cylevia.teachme_biz.controller.room;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import jp.cylevia.teachme_biz.model.constant.FolderAuthority;
import jp.cylevia.teachme_biz.model.modelobject.Folder;

public class FolderOwnerListActivity extends AbstractUserListActivity {
    /**
     * Replaced from the owner-change result, so later requests use the updated folder.
     */
    public Folder folder;

    public boolean isEdited = false;

    public static Intent createIntent(Context context, Folder folder) {
        return new Intent(context, FolderOwnerListActivity.class)
                .putExtra("folder", folder);
    }

    @Override
    public void doInOnCreate(Bundle savedInstanceState) {
        folder = (Folder) getIntent().getSerializableExtra("folder");
        // Without a folder nothing can be loaded, so the screen shows a server-error toast and
        // finishes.
        if (folder == null) {
            MessageUtil.getInstance().toast(this, R.string.server_error_message);
            finish();
        }
        super.doInOnCreate(savedInstanceState);
    }

    @Override
    public String getEditButtonName() {
        return getString(R.string.owner_setting);
    }

    @Override
    public String getListTitle() {
        return getString(R.string.room_owner_list);
    }

    @Override
    public List<UserElement> load() {
        List<UserElement> users = FolderRequestUtil.getMembers(folder.getId(), this);
        List<UserElement> result = new ArrayList<UserElement>();
        // Members with any other authority fall out of the switch without being added. The result
        // therefore holds only owner, sub-owner and administrator entries, in the order getMembers
        // returned them.
        for (UserElement user : users) {
            switch (FolderAuthority.fromCode(user.getRoomAuthorityType())) {
                case OWNER:
                case SUB_OWNER:
                case ADMINISTRATOR:
                    result.add(user);
            }
        }
        return result;
    }

    @Override
    public void onClickSetting() {
        String[] actionNames = new String[]{getString(R.string.change_owner), getString(R.string.change_sub_owner)};
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.select_action_message))
                .setItems(actionNames,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the index into actionNames: 0 is change owner and 1 is
                                // change sub-owner.
                                switch (which) {
                                    case 0:
                                        changeOwner();
                                        break;
                                    case 1:
                                        changeSubOwner();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                )
                .setNegativeButton(getString(R.string.cancel_button), null)
                .show();
    }

    @Override
    public void onItemClickUser(UserElement user) {
        // The family id is read from this activity's own intent, with 0 when absent; createIntent
        // above does not add it.
        startActivity(UserDetailViewActivity.createIntent(this,
                user.getId(),
                TMAccountManager.getInstance(this).getGroupId(),
                folder.getId(),
                getIntent().getIntExtra("family_id", 0),
                0,
                user.getName()));
    }

    /**
     * Request code 0 is matched in onActivityResult, which takes the updated folder from the
     * result.
     */
    public final void changeOwner() {
        startActivityForResult(ChangeOwnerActivity.createIntent(this, 3, folder.getId(), folder),
                0);
    }

    /**
     * Request code 1: the result is not read for a folder, and only a reload follows.
     */
    public final void changeSubOwner() {
        startActivityForResult(ChangeSubOwnerActivity.createIntent(this, 3, folder),
                1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 0 and 1 are this screen's own requests; any other code is passed to the
        // superclass.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    // An OK result for an owner change is expected to carry the updated folder
                    // under "folder".
                    folder = (Folder) data.getSerializableExtra("folder");
                    reload();
                    isEdited = true;
                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    reload();
                    isEdited = true;
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void finish() {
        // Decided here rather than at each edit, so every exit path reports whether owners
        // changed.
        if (isEdited) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }

        super.finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves isEdited so a recreated screen still reports OK after an earlier change.
        outState.putBoolean("edited", isEdited);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        isEdited = savedInstanceState.getBoolean("edited");
    }
}
