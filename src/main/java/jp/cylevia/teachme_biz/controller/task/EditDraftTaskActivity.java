/*
 * Edits an existing draft task by reusing the create-task screen and saving only the differences
 * from the original. save builds a new task from the form and finds which receiver ids and content
 * family ids were added or removed compared with the stored task. After the user confirms, it
 * uploads the update in the background. The returned task, or null on failure, goes to postSave.
 */
package jp.cylevia.teachme_biz.controller.task;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.task.TaskRequests;
import jp.cylevia.teachme_biz.controller.async.AsyncTaskWithProgress;
import jp.cylevia.teachme_biz.controller.user.UserElement;
import jp.cylevia.teachme_biz.controller.util.ConfirmTask;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.model.constant.ParentTaskStatus;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.Task;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;

/**
 * Draft task edit view
 */
public class EditDraftTaskActivity extends CreateTaskActivity {

	@Override
	public void save() {
		final Task task = createTask();
		if (!isValidTask(task)) {
			return;
		}
		List<Integer> addReciever = new ArrayList<Integer>();
		for (UserElement user : task.getReceivers()) {
			addReciever.add(user.getId());
		}
		List<Integer> removeReciever = new ArrayList<Integer>();
		for (UserElement user : getTask().getReceivers()) {
			// Each original receiver that is still selected is removed from the add list by value,
			// which leaves only new ids to add. Receivers that are gone go to the remove list.
			// Example: new {1,2,3} and old {2,4} give add {1,3} and remove {4}.
			if (!addReciever.remove(user.getId())) {
				removeReciever.add(user.getId());
			}
		}
		final List<Integer> addContents = new ArrayList<Integer>();
		for (TeachmeContents contents : task.getContents()) {
			addContents.add(contents.getFamilyId());
		}
		final List<Integer> removeContents = new ArrayList<Integer>();
		for (ContentsElement contents : getTask().getContents()) {
			// Integer.valueOf forces the remove(Object) overload; a plain int would call
			// remove(int) and delete by index instead.
			if (!addContents.remove(Integer.valueOf(contents.getFamilyId()))) {
				removeContents.add(contents.getFamilyId());
			}
		}
		new ConfirmTask(this, getString(R.string.check_title),
				getString(R.string.message_save_task)) {
			@Override
			public void onConfirmed() {
				new AsyncTaskWithProgress<Void, Void, Task>(
						EditDraftTaskActivity.this,
						R.string.progress_message_uploading) {

					@Override
					public Task doInBackground(Void... params) {
						try {
							return TaskRequests.updateTask(
									EditDraftTaskActivity.this,
									task,
									addReciever,
									removeReciever,
									addContents,
									removeContents);
						} catch (Exception e) {
							LogUtil.stackTrace(e);
							return null;
						}
					}

					@Override
					public void postProcess(Task result) {
						postSave(result);
					}

				}.execute();
			}
		}.execute();
	}

	@Override
	public void toDetailView() {
		super.toDetailView();
		setHeaderText(R.string.edit_task_header_text);
		// Unless the task is still in EDITING status, the title and description fields are
		// disabled so they cannot be changed.
		if (mTask.getStatus() != ParentTaskStatus.EDITING.getCode()) {
			findViewById(R.id.task_title_edit).setEnabled(false);
			findViewById(R.id.task_description_text).setEnabled(false);
		}
	}

	public static Intent createIntent(Context context, Task task) {
		return new Intent(context, EditDraftTaskActivity.class)
				.putExtra("task", task);
	}
}
