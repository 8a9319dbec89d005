/*
 * Filters the owner's contents by a search query and builds a new contents adapter each time. The
 * current checked contents are handed to the new adapter, so selections survive both searching and
 * cancelling.
 */
package jp.cylevia.teachme_biz.controller.task;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;
import jp.cylevia.teachme_biz.widget.SearchBar;

public class ContentsSearchListener implements SearchBar.OnSearchListener {

	private final CreateTaskActivity owner;

	public ContentsSearchListener(CreateTaskActivity activity) {
		owner = activity;
	}

	@Override
	public void onCancel() {
		List<TeachmeContents> checked = owner.mContentsAdapter.getChecked();
		// On cancel, the full contents are restored in a new list, so the adapter does not get the
		// owner's mContents list itself.
		owner.mContentsAdapter = owner.new TaskContentsAdapter(
				new ArrayList<ContentsListItem>(owner.mContents),
				checked);
		owner.mContentsList.setAdapter(owner.mContentsAdapter);
	}

	@Override
	public void onSearch(String query) {
		List<ContentsListItem> result = new ArrayList<ContentsListItem>();
		for (ContentsListItem item : owner.mContents) {
			TeachmeContents contents = (TeachmeContents) item;
			// An item matches when the query appears in its title or its text. The match is
			// case-sensitive, and an empty query matches every item.
			if (contents.getTitle().indexOf(query) < 0
					&& contents.getText().indexOf(query) < 0) {
				continue;
			}
			result.add(item);
		}
		List<TeachmeContents> checked = owner.mContentsAdapter.getChecked();
		owner.mContentsAdapter = owner.new TaskContentsAdapter(result,
				checked);
		owner.mContentsList.setAdapter(owner.mContentsAdapter);
	}

}
