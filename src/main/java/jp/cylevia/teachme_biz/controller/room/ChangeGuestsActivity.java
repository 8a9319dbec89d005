/*
 * Member-management screen for choosing a folder's guests. It loads the group's members and marks
 * as belonging and checked those whose ids came in the launching intent under "room_guest_ids".
 */
package jp.cylevia.teachme_biz.controller.room;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.group.GroupRequestUtil;
import jp.cylevia.teachme_biz.controller.user.UserElement;
import jp.cylevia.teachme_biz.model.modelobject.Folder;

public class ChangeGuestsActivity extends FolderMemberManageActivity {

	public List<Integer> mRoomGuestIds;

	public static Intent createIntent(Context context, Folder folder, ArrayList<Integer> roomGuestIds) {
		return new Intent(context, ChangeGuestsActivity.class)
			.putExtra("folder", folder)
			.putIntegerArrayListExtra("room_guest_ids", roomGuestIds);
	}

	@Override
	public List<UserElement> loadUsers() throws IOException {
		TMAccountManager am = TMAccountManager.getInstance(this);
		List<UserElement> users = GroupRequestUtil.getMembers(am.getGroupId(), this, false, true, false);
		// A null answer is treated as no members.
		if(users == null) {
			users = Collections.emptyList();
		}

		for (UserElement user: users) {
			// With an empty id list no user starts as belonging or checked.
			user.setBelongToRoom(mRoomGuestIds.contains(user.getId()));
			user.setCheck(user.isBelongToRoom());
		}
		// Returns a fresh ArrayList, so the caller gets a modifiable list even when the immutable
		// empty fallback was used.
		return new ArrayList<UserElement>(users);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate, so the ids are set before any superclass creation logic
		// runs; loadUsers relies on them.
		mRoomGuestIds = getIntent().getIntegerArrayListExtra("room_guest_ids");
		super.onCreate(savedInstanceState);
	}

	@Override
	public int getTitleStringRes() {
		return R.string.set_room_guests;
	}
}
