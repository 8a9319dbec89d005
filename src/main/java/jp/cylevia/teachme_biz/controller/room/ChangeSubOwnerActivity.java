/*
 * Screen for setting a folder's sub-owners by ticking members. loadUsers returns the folder's
 * members minus the owner, and each box starts ticked when that user is already a sub-owner.
 * update compares the ticks with those roles and sends only the additions and removals. On success
 * it finishes with RESULT_OK and no data.
 */
package jp.cylevia.teachme_biz.controller.room;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.group.MemberListDao;
import jp.cylevia.teachme_biz.communication.v1.room.FolderRequestUtil;
import jp.cylevia.teachme_biz.controller.async.AsyncTaskWithProgress;
import jp.cylevia.teachme_biz.controller.user.UserElement;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.constant.FolderAuthority;
import jp.cylevia.teachme_biz.model.modelobject.Folder;

import listeners.IntentFactory;

@Instrumented
public class ChangeSubOwnerActivity extends FolderMemberManageActivity {

	public static Intent createIntent(Context context, int who, Folder folder) {
		return IntentFactory.createIntentWithExtra(context, ChangeSubOwnerActivity.class, "mode", who)
			.putExtra("folder", folder);
	}

	@Override
	public FolderMemberManageListAdapter initAdapter(List<UserElement> users) {
		return new FolderMemberManageListAdapter(this, users) {
			@Override
			public void initCheckState(CheckBox cb, final UserElement element) {
				cb.setChecked(FolderAuthority.fromCode(element.getRoomAuthorityType()) == FolderAuthority.SUB_OWNER);
				element.setCheck(cb.isChecked());
				cb.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						CheckBox cb = CheckBox.class.cast(v);
						// A click only records the tick on the element; the server learns nothing
						// until update runs.
						element.setCheck(cb.isChecked());
					}
				});
			}
		};
	}

	@Override
	public List<UserElement> loadUsers() throws IOException {
		TMAccountManager am = TMAccountManager.getInstance(this);
		List<UserElement> users = MemberListDao.getInstance().getItemsWithRoom(am.getGroupId(), getRoom().getId(), this);
		int index = -1;

		// 既存オーナーの除去
		for(int i = 0; i < users.size(); i++) {
			// Only the first owner found is removed, because of the break.
			if(FolderAuthority.fromCode(users.get(i).getRoomAuthorityType()) == FolderAuthority.OWNER) {
				index = i;
				break;
			}
		}
		// The owner is removed before the membership filter, so it is dropped whether or not it is
		// flagged as belonging.
		if (index >= 0) {
			users.remove(index);
		}

		List<UserElement> roomMembers = new ArrayList<UserElement>();
		for (UserElement one : users) {
			if (one.isBelongToRoom()) {
				roomMembers.add(one);
			}
		}
		return roomMembers;
	}

	@Override
	public void update() {
		AsyncTaskInstrumentation.execute(new AsyncTaskWithProgress<Void, Void, Boolean>(this, getString(R.string.progress_message_updateing)) {
			@Override
			public Boolean doInBackground(Void... values) {
				ArrayList<Integer> addUserIds = new ArrayList<Integer>();
				ArrayList<Integer> removeUserIds = new ArrayList<Integer>();
				// Example: a sub-owner left ticked is unchanged, an unticked sub-owner goes into
				// removeUserIds, and any other member who is ticked goes into addUserIds. A list
				// nobody touched sends two empty lists.
				for(UserElement user : getUsers()) {
					// Compares against the role loaded from the server, which also set the
					// starting tick, so the diff reflects only what the user changed.
					if(FolderAuthority.fromCode(user.getRoomAuthorityType()) == FolderAuthority.SUB_OWNER) {
						if(!user.getCheck()) {
							removeUserIds.add(user.getId());
						}
					}
					else {
						if(user.getCheck()) {
							addUserIds.add(user.getId());
						}
					}
				}
				return FolderRequestUtil.updateSubOwner(ChangeSubOwnerActivity.this, getRoom().getId(), addUserIds, removeUserIds);
			}

			@Override
			public void postProcess(Boolean result) {
				// A false result keeps the screen open and shows a failure toast.
				if(result.booleanValue()) {
					setResult(Activity.RESULT_OK);
					finish();
				}
				else {
					MessageUtil.getInstance().toast(ChangeSubOwnerActivity.this, R.string.update_room_owners_failed_message);
				}
			}
		});
	}

	@Override
	public int getTitleStringRes() {
		return R.string.set_room_sub_owner_title;
	}
}
