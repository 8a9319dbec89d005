/*
 * Screen for picking a single new owner among a folder's members. loadUsers keeps only users that
 * belong to the folder. The adapter ticks only the row whose id equals mUserId, and update sends
 * mUserId to the server. On success the updated folder goes back to the caller. mUserId starts as
 * the folder's current owner and is kept across recreation.
 */
package jp.cylevia.teachme_biz.controller.room;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import jp.cylevia.teachme_biz.model.modelobject.Folder;

import listeners.IntentFactory;

@Instrumented
public class ChangeOwnerActivity extends FolderMemberManageActivity {

	/**
	 * -1 means no user is chosen yet; onCreate replaces it.
	 */
	public int mUserId = -1;

	public static Intent createIntent(Context context, int who, int folderId, Folder folder) {
		return IntentFactory.createIntentWithExtra(context, ChangeOwnerActivity.class, "mode", who)
			.putExtra("folder_id", folderId)
			.putExtra("folder", folder);
	}

	@Override
	public FolderMemberManageListAdapter initAdapter(List<UserElement> users) {
		return new FolderMemberManageListAdapter(this, users) {
			@Override
			public void initCheckState(CheckBox cb, final UserElement element) {
				// Single choice comes from comparing with mUserId rather than from each element's
				// own check flag.
				cb.setChecked(mUserId == element.getId());
				element.setCheck(cb.isChecked());
				cb.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						CheckBox cb = CheckBox.class.cast(v);
						element.setCheck(cb.isChecked());
						// Even unticking a box makes its user the choice. notifyDataSetChanged
						// then asks the list to rebind its rows, so where rows are bound through
						// initCheckState the earlier choice's box is cleared.
						mUserId = element.getId();
						notifyDataSetChanged();
					}
				});
			}
		};
	}

	@Override
	public List<UserElement> loadUsers() throws IOException {
		TMAccountManager am = TMAccountManager.getInstance(this);
		// The DAO result carries room membership flags, and only members flagged as belonging are
		// kept.
		List<UserElement> users = MemberListDao.getInstance().getItemsWithRoom(am.getGroupId(), getRoom().getId(), this);
		List<UserElement> roomMembers = new ArrayList<UserElement>();
		for (UserElement one : users) {
			if (one.isBelongToRoom()) {
				roomMembers.add(one);
			}
		}
		return roomMembers;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The current owner starts preselected unless a choice was saved before recreation.
		if (savedInstanceState != null && savedInstanceState.containsKey("selected_user_id")) {
			mUserId = savedInstanceState.getInt("selected_user_id");
		} else {
			mUserId = getRoom().getOwnerId();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("selected_user_id", mUserId);
	}

	@Override
	public void update() {
		AsyncTaskInstrumentation.execute(new AsyncTaskWithProgress<Void, Void, Folder>(this, getString(R.string.progress_message_updateing)) {
			@Override
			public Folder doInBackground(Void... values) {
				// Sends the chosen id as it stands; if the user changed nothing, this is still the
				// current owner's id.
				return FolderRequestUtil.changeOwner(ChangeOwnerActivity.this, getRoom().getId(), mUserId);
			}
			@Override
			public void postProcess(Folder result) {
				// A null result counts as failure: a toast is shown and the screen stays open for
				// another try.
				if(result != null) {
					Intent i = new Intent();
					// On success the server's updated folder is returned under "folder" with
					// RESULT_OK.
					i.putExtra("folder", result);
					setResult(Activity.RESULT_OK, i);
					finish();
				}
				else {
					MessageUtil.getInstance().toast(ChangeOwnerActivity.this, R.string.failed_to_change_owner);
				}
			};
		});
	}

	@Override
	public int getTitleStringRes() {
		return R.string.set_room_owner_title;
	}
}
