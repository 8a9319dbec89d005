/*
 * Click handler that clears every selected member in the owning activity's member adapter and
 * refreshes the list.
 */
package jp.cylevia.teachme_biz.controller.task;

import android.view.View;

public class UncheckAllClickListener implements View.OnClickListener {

	private final CreateTaskActivity owner;

	public UncheckAllClickListener(CreateTaskActivity activity) {
		owner = activity;
	}

	@Override
	public void onClick(View v) {
		owner.mMemberAdapter.checkAll(false);
	}

}
