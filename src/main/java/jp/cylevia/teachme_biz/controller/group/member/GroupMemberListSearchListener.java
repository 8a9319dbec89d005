/*
 * Search-bar handler for the group member list. Each keyword rebuilds the activity's adapter from
 * the full user list filtered by name, and cancelling shows all users again.
 */
package jp.cylevia.teachme_biz.controller.group.member;

import java.util.ArrayList;

import jp.cylevia.teachme_biz.controller.user.UserElement;
import jp.cylevia.teachme_biz.controller.util.SearchBars;
import jp.cylevia.teachme_biz.controller.util.Strings;

public class GroupMemberListSearchListener implements SearchBars.SearchBarListener {
	public final GroupMemberListActivity activity;
	
	public GroupMemberListSearchListener(GroupMemberListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onKeywordEntered(String keyword) {
		ArrayList<UserElement> filtedUsers = new ArrayList<UserElement>();
		// Always filters the full mUsers, so each keyword replaces the previous result rather than
		// narrowing it. contains is case-sensitive, and an empty keyword matches every user.
		for (UserElement user : activity.mUsers) {
			// 表示名が空ならユーザー名で検索する
			String displayName = (Strings.isNullOrEmpty(user.getDisplayName())) ? user.getName() : user.getDisplayName();
			if (displayName.contains(keyword)) {
				filtedUsers.add(user);
			}
		}
		activity.memberlistView.setAdapter(activity.createAdapter(filtedUsers));
	}

	@Override
	public void onCanceled() {
		// The adapter gets a copy, so changes made through it leave mUsers intact.
		ArrayList<UserElement> allUsers = new ArrayList<UserElement>(activity.mUsers);
		activity.memberlistView.setAdapter(activity.createAdapter(allUsers));
	}

	
}
