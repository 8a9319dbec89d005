/*
 * Edit screen for a task that has already been sent. It reuses the draft editing flow, relabels
 * the right button as done and makes that button call save directly.
 */
package jp.cylevia.teachme_biz.controller.task;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.model.modelobject.Task;

/**
 * Sent task editing view
 */
public class EditSentTaskActivity extends EditDraftTaskActivity {

	@Override
	public View.OnClickListener createRightButtonListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Runs the diff-based save inherited from the draft edit screen.
				save();
			}
		};
	}

	@Override
	public void toDetailView() {
		super.toDetailView();
		setRightButtonText(R.string.done_button);
	}

	public static Intent createIntent(Context context, Task task) {
		return new Intent(context, EditSentTaskActivity.class)
				.putExtra("task", task);
	}
}
