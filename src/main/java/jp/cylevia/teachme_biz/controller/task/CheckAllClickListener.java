/*
 * Click handler that marks every member currently listed in the owning activity's member adapter
 * as checked.
 */
package jp.cylevia.teachme_biz.controller.task;

import android.view.View;

public class CheckAllClickListener implements View.OnClickListener {

	private final CreateTaskActivity owner;

	public CheckAllClickListener(CreateTaskActivity activity) {
		owner = activity;
	}

	@Override
	public void onClick(View v) {
		owner.mMemberAdapter.checkAll(true);
	}

}
