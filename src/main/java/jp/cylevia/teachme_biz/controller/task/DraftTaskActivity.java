/*
 * Shows a draft task in a modal tabbed screen built from the task passed in the launching intent,
 * with tabs for info, manual and members. The left button opens the edit screen for a result. The
 * right button asks for confirmation, then sends a push action for the task in the background. A
 * successful edit or push closes this screen with RESULT_OK so the caller can react.
 */
package jp.cylevia.teachme_biz.controller.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.task.TaskRequests;
import jp.cylevia.teachme_biz.controller.abstractview.ModalTabActivity;
import jp.cylevia.teachme_biz.controller.abstractview.ModalTabChild;
import jp.cylevia.teachme_biz.controller.async.AsyncTaskWithProgress;
import jp.cylevia.teachme_biz.controller.task.tab.DraftManualTab;
import jp.cylevia.teachme_biz.controller.task.tab.DraftTaskInfoTab;
import jp.cylevia.teachme_biz.controller.task.tab.TaskMemberTab;
import jp.cylevia.teachme_biz.controller.util.ConfirmTask;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.modelobject.Task;

/**
 * Draft task detail view
 * @see EditDraftTaskActivity
 */
public class DraftTaskActivity extends ModalTabActivity {

	/**
	 * Read from the intent in onCreate before super.onCreate runs; the tab title, text and
	 * children methods below all dereference it.
	 */
	public Task mTask;

	@Override
	public List<ModalTabChild> getTabChildren() {
		List<ModalTabChild> tabs = new ArrayList<ModalTabChild>();
		tabs.add(new DraftTaskInfoTab(this, mTask));
		tabs.add(new DraftManualTab(this, mTask));
		tabs.add(new TaskMemberTab(this, mTask));
		return tabs;
	}

	@Override
	public String getTabText() {
		return mTask.getText();
	}

	@Override
	public String getTabTitle() {
		return mTask.getTitle();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request code 0 is the edit screen opened by the left button. On success, its result data
		// is passed straight back to this screen's caller.
		case 0:
			if (resultCode == RESULT_OK) {
				setResult(RESULT_OK, data);
				finish();
			}
			break;

		default:
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.left_button) {
			startActivityForResult(EditDraftTaskActivity.createIntent(this, mTask), 0);
		} else if (v.getId() == R.id.right_button) {
			new ConfirmTask(this, R.string.check_title,
					R.string.confirm_push_task) {
				@Override
				public void onConfirmed() {
					new AsyncTaskWithProgress<Void, Void, Boolean>(
							DraftTaskActivity.this,
							R.string.progress_message_processing) {

						@Override
						public Boolean doInBackground(Void... params) {
							try {
								return TaskRequests.doSenderAction(
										DraftTaskActivity.this,
										mTask.getId(),
										TaskRequests.SenderAction.PUSH);
							} catch (Exception e) {
								// Any exception from the request becomes false, so the user sees
								// the push error alert instead of a crash.
								return false;
							}
						}

						@Override
						public void onPostExecute(Boolean result) {
							if (result) {
								MessageUtil.getInstance().toast(
										DraftTaskActivity.this,
										R.string.task_push_ok);
								Intent data = new Intent();
								// need_reload tells the caller that the task changed on the
								// server; it is set only after a successful push.
								data.putExtra("need_reload", true);
								setResult(RESULT_OK, data);
								finish();
							} else {
								MessageUtil.getInstance().alert(
										DraftTaskActivity.this,
										R.string.task_push_ng);
							}
							super.onPostExecute(result);
						}

					}.execute();
				}
			}.execute();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so mTask is already set if the base class builds its
		// tabs during creation.
		mTask = (Task) getIntent().getSerializableExtra("task");
		super.onCreate(savedInstanceState);
	}

	public static Intent createIntent(Context context, Task task) {
		return new Intent(context, DraftTaskActivity.class)
				.putExtra("task", task);
	}
}
