/*
 * Background loader for the dashboard's task progress. It restores the progress from saved
 * instance state when there is one, and otherwise fetches it for the owner's task. When done, it
 * refreshes the dashboard's adapters, member data and charts.
 */
package jp.cylevia.teachme_biz.controller.task;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.task.TaskRequests;
import jp.cylevia.teachme_biz.controller.async.AsyncTaskWithProgress;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.modelobject.TaskProgress;

public class LoadProgressTask extends AsyncTaskWithProgress<Void, Void, Boolean> {

	private final DashboardActivity owner;
	private final Bundle savedInstanceState;

	public LoadProgressTask(DashboardActivity activity,
			Context context, int messageId, Bundle savedInstanceState) {
		super(context, messageId);
		owner =activity;
		this.savedInstanceState =savedInstanceState;
	}

	@Override
	public Boolean doInBackground(Void... params) {
		// Restoring from saved state skips the network request, and this branch always reports
		// success.
		if (savedInstanceState != null) {
			owner.taskProgress =(TaskProgress) savedInstanceState.getSerializable("progress");
		} else {
			try {
				owner.taskProgress =TaskRequests.getTaskProgress(owner, owner.task);
			} catch (Exception e) {
				LogUtil.stackTrace(e);
				return false;
			}
		}
		return true;
	}

	@Override
	public void postProcess(Boolean result) {
		// A failure or missing progress only raises an alert; the refresh below still runs with
		// whatever taskProgress holds.
		if (!result) {
			MessageUtil.getInstance().alert(owner, R.string.error_get_task_progress);
		} else if (owner.taskProgress == null) {
			MessageUtil.getInstance().alert(owner, R.string.confirm,
					R.string.warning_no_task_progress);
		}
		List<ProgressItem> manualItems =owner.getManualItems();
		owner.reloadAdapters(owner.getSummaryItems(), manualItems);
		owner.setMemberData();
		// In member mode the list adapter is left as it is and not replaced.
		if (owner.mode != DashboardActivity.DashboardMode.MEMBER) {
			owner.listView.setAdapter(owner.adapters.get(owner.mode));
		}
		owner.reloadSummaryChart();
		// The manual chart starts on the first manual item's contents progress, or gets null when
		// there are no manual items.
		owner.reloadManualChart(manualItems.isEmpty()
				? null : ((ProgressItem.ProgressContents) manualItems.get(0))
					.getContentsProgress());
	}

}
