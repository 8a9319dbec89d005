/*
 * Filters the owner's members by a search query and rebuilds the member adapter from the matches.
 * On cancel it rebuilds the adapter from the full member list.
 */
package jp.cylevia.teachme_biz.controller.task;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.controller.user.UserElement;
import jp.cylevia.teachme_biz.widget.SearchBar;

public class MemberSearchListener implements SearchBar.OnSearchListener {

	private final CreateTaskActivity owner;

	public MemberSearchListener(CreateTaskActivity activity) {
		owner = activity;
	}

	@Override
	public void onCancel() {
		owner.initAdapter(owner.mMembers);
	}

	@Override
	public void onSearch(String query) {
		List<UserElement> result = new ArrayList<UserElement>();
		for (UserElement user : owner.mMembers) {
			// A user matches when the query appears in the name or the display name; the match is
			// case-sensitive.
			if (user.getName().indexOf(query) < 0
					&& user.getDisplayName().indexOf(query) < 0) {
				continue;
			}
			result.add(user);
		}
		owner.initAdapter(result);
	}

}
