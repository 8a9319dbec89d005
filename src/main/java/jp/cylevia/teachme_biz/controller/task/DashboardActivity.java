/*
 * Shows the progress of one sent task. Progress arrives through LoadProgressTask, started in
 * onCreate with the saved state and in reload with none. From taskProgress the activity builds the
 * summary charts, the list adapters kept per DashboardMode in an EnumMap, and the member bars;
 * each builder treats a null taskProgress as zero counts. changeMode swaps the list's adapter for
 * the mode's. Stop and restart go through a confirmation and a server call, then change the local
 * task status and set edited. finish reports need_reload when edited is set, and a successful edit
 * is passed straight back to the caller.
 */
package jp.cylevia.teachme_biz.controller.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.task.TaskRequests;
import jp.cylevia.teachme_biz.controller.async.AsyncTaskWithProgress;
import jp.cylevia.teachme_biz.controller.util.ConfirmTask;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.databinding.DashboardBinding;
import jp.cylevia.teachme_biz.model.constant.ChildTaskStatus;
import jp.cylevia.teachme_biz.model.constant.ParentTaskStatus;
import jp.cylevia.teachme_biz.model.modelobject.ContentsProgress;
import jp.cylevia.teachme_biz.model.modelobject.Task;
import jp.cylevia.teachme_biz.model.modelobject.TaskProgress;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;
import jp.cylevia.teachme_biz.widget.BandChart2D;

/**
 * Progress of a sent task (opened from the Sent list). Three views: the summary (how many
 * receivers opened, read and finished the task, and the count per status), the manuals (one row
 * per manual; tapping a row shows its read and finished shares) and the members (receivers by
 * status; tapping a group lists those receivers in TaskMemberListActivity, where they can be
 * messaged). The progress is loaded by LoadProgressTask; pulling the list down loads it again.
 * The menu opens the task details (TaskInfoActivity) and the editor of a sent task
 * (EditSentTaskActivity).
 */
public class DashboardActivity extends Activity {

    public enum DashboardMode {
        SUMMARY, MANUAL, MEMBER
    }

    /**
     * Request code for EditSentTaskActivity; only an OK result with this code is handled.
     */
    public static final int REQUEST_EDIT = 1;

    /**
     * Taken from the intent extra; its status is updated locally after a stop or restart.
     */
    public Task task;
    /**
     * Null until loaded; every builder below treats null as no progress.
     */
    public TaskProgress taskProgress;
    public DashboardMode mode = DashboardMode.SUMMARY;
    public DashboardBinding binding;
    public ListView listView;
    /**
     * One adapter per mode. get returns null for a mode not yet filled, which leaves the list
     * without an adapter.
     */
    public Map<DashboardMode, ListAdapter> adapters = new EnumMap<DashboardMode, ListAdapter>(DashboardMode.class);
    /**
     * True once the task was stopped or restarted here; kept across recreation so finish still
     * reports it.
     */
    public boolean edited;

    public static Intent createIntent(Context context, Task task) {
        return new Intent(context, DashboardActivity.class)
                .putExtra("task", task);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        task = (Task) getIntent().getSerializableExtra("task");
        if (savedInstanceState != null) {
            mode = (DashboardMode) savedInstanceState.getSerializable("mode");
            edited = savedInstanceState.getBoolean("edited");
        }
        binding = DataBindingUtil.setContentView(this, R.layout.dashboard);
        setTitle(task.getTitle());
        listView = binding.dashboardList;
        // The second swipe layout is the empty view, so pulling down also works when the list has
        // no rows.
        listView.setEmptyView(binding.swipelayout2);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onProgressItemClick((ProgressItem) parent.getItemAtPosition(position));
            }
        });
        binding.summaryButton.setText(R.string.dashboard_summary);
        binding.summaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMode(DashboardMode.SUMMARY);
            }
        });
        binding.manualButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMode(DashboardMode.MANUAL);
            }
        });
        binding.memberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMode(DashboardMode.MEMBER);
            }
        });
        SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both spinners are stopped right away, whichever layout was pulled.
                binding.swipelayout.setRefreshing(false);
                binding.swipelayout2.setRefreshing(false);
                reload();
            }
        };
        binding.swipelayout.setOnRefreshListener(refreshListener);
        binding.swipelayout2.setOnRefreshListener(refreshListener);
        // Sets the views for the restored mode before any progress arrives.
        showMode();
        // Gets the saved state, which holds the progress stored by onSaveInstanceState.
        new LoadProgressTask(this, this, R.string.now_Loading, savedInstanceState).execute();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("mode", mode);
        // TaskProgress is stored as a Serializable.
        outState.putSerializable("progress", taskProgress);
        outState.putBoolean("edited", edited);
    }

    public void reload() {
        // Passes no saved state, unlike onCreate.
        new LoadProgressTask(this, this, R.string.now_Loading, null).execute();
    }

    public void changeMode(DashboardMode newMode) {
        mode = newMode;
        showMode();
        // Summary, manual and member lists each have their own adapter from the map.
        listView.setAdapter(adapters.get(mode));
    }

    public void showMode() {
        binding.summaryView.setVisibility(mode == DashboardMode.SUMMARY ? View.VISIBLE : View.GONE);
        binding.manualView.setVisibility(mode == DashboardMode.MANUAL ? View.VISIBLE : View.GONE);
        binding.memberContainer.setVisibility(mode == DashboardMode.MEMBER ? View.VISIBLE : View.GONE);
        binding.summaryButton.setSelected(mode == DashboardMode.SUMMARY);
        binding.manualButton.setSelected(mode == DashboardMode.MANUAL);
        binding.memberButton.setSelected(mode == DashboardMode.MEMBER);
    }

    public void onProgressItemClick(ProgressItem item) {
        // Manual rows redraw the manual charts and member rows open the receivers in that status.
        // Summary rows are plain ProgressItem, so tapping them does nothing.
        if (item instanceof ProgressItem.ProgressContents) {
            reloadManualChart(((ProgressItem.ProgressContents) item).getContentsProgress());
        } else if (item instanceof MemberItem) {
            startActivity(TaskMemberListActivity.createIntent(this, ((MemberItem) item).status, task));
        }
    }

    /**
     * Receivers per status: one row for each status any receiver can be in.
     */
    public List<ProgressItem> getSummaryItems() {
        List<ProgressItem> items = new ArrayList<ProgressItem>();
        if (taskProgress == null) {
            return items;
        }
        // Each row shows its count over the receiver total, for example 3 of 10.
        int total = taskProgress.getReceiversCount();
        items.add(createStatusItem(ChildTaskStatus.NOT_OPENED, taskProgress.getTaskNotOpenedCount(), total, R.color.gray_c0));
        items.add(createStatusItem(ChildTaskStatus.OPENED, taskProgress.getTaskOpenedCount(), total, R.color.blue_light));
        items.add(createStatusItem(ChildTaskStatus.VIEWED, taskProgress.getTaskViewedCount(), total, R.color.blue));
        items.add(createStatusItem(ChildTaskStatus.FINISHED, taskProgress.getTaskFinishedCount(), total, R.color.green));
        // Accepted and rejected rows appear only for tasks that need approval.
        if (task.getIsRequiredApproval()) {
            items.add(createStatusItem(ChildTaskStatus.ACCEPTED, taskProgress.getTaskAcceptedCount(), total, R.color.green));
            items.add(createStatusItem(ChildTaskStatus.REJECTED, taskProgress.getTaskRejectedCount(), total, R.color.pink));
        }
        // The closed row appears only when at least one receiver is closed.
        if (taskProgress.getTaskClosedCount() > 0) {
            items.add(createStatusItem(ChildTaskStatus.CLOSED, taskProgress.getTaskClosedCount(), total, R.color.gray_80));
        }
        return items;
    }

    public ProgressItem createStatusItem(ChildTaskStatus status, int count, int total, int colorId) {
        ProgressItem item = new ProgressItem();
        item.setDrawable(new ColorDrawable(ContextCompat.getColor(this, colorId)));
        item.setTitle(getString(status.stringId));
        item.setText(getString(R.string.dashboard_count, count, total));
        return item;
    }

    /**
     * One row per manual of the task, with the progress of that manual (none before the progress
     * is loaded).
     */
    public List<ProgressItem> getManualItems() {
        List<ProgressItem> items = new ArrayList<ProgressItem>();
        // Total is 0 until progress is loaded.
        int total = taskProgress != null ? taskProgress.getReceiversCount() : 0;
        for (TeachmeContents contents : task.getContents()) {
            ProgressItem.ProgressContents item = new ProgressItem.ProgressContents();
            item.setTitle(contents.getTitle());
            item.setText(contents.getText());
            if (contents.getImage() != null) {
                item.setThumbnailUrl(contents.getImage().getThumbnailUrl());
            }
            // Found by family id; null leaves the row without progress text.
            ContentsProgress progress = findContentsProgress(contents.getFamilyId());
            item.setContentsProgress(progress);
            if (progress != null) {
                // Counts are cumulative: opened includes viewed and finished, as openedCount
                // shows.
                item.setProgress1(getString(R.string.dashboard_opened, openedCount(progress), total));
                item.setProgress2(getString(R.string.dashboard_viewed, viewedCount(progress), total));
                item.progress3 = getString(R.string.dashboard_finished, finishedCount(progress), total);
            }
            items.add(item);
        }
        return items;
    }

    public ContentsProgress findContentsProgress(int familyId) {
        if (taskProgress == null || taskProgress.getContentsProgress() == null) {
            return null;
        }
        for (ContentsProgress progress : taskProgress.getContentsProgress()) {
            if (progress.getFamilyId() == familyId) {
                return progress;
            }
        }
        return null;
    }

    /**
     * Cumulative, so each later state counts as opened too. With opened 2, viewed 3, finished 4,
     * accepted 1, closed 0 and rejected 1: finished = 5, viewed = 3 + 5 + 1 = 9, opened = 2 + 9 =
     * 11.
     */
    public static int openedCount(ContentsProgress p) {
        return p.getContentOpenedCount() + viewedCount(p);
    }

    /**
     * Rejected counts as viewed but not as finished.
     */
    public static int viewedCount(ContentsProgress p) {
        return p.getContentViewedCount() + finishedCount(p) + p.getContentRejectedCount();
    }

    public static int finishedCount(ContentsProgress p) {
        return p.getContentFinishedCount() + p.getContentAcceptedCount() + p.getContentClosedCount();
    }

    /**
     * MEMBER is filled separately by setMemberData.
     */
    public void reloadAdapters(List<ProgressItem> summaryItems, List<ProgressItem> manualItems) {
        adapters.put(DashboardMode.SUMMARY, new TaskProgressAdapter(this, summaryItems));
        adapters.put(DashboardMode.MANUAL, new TaskProgressAdapter(this, manualItems));
    }

    /**
     * The member bars (one share per status) and the groups of receivers that can be listed.
     */
    public void setMemberData() {
        // Unlike the summary charts, these counts are not cumulative, so each receiver falls into
        // one bar.
        int notOpened = 0;
        int opened = 0;
        int viewed = 0;
        int finished = 0;
        int accepted = 0;
        if (taskProgress != null) {
            notOpened = taskProgress.getTaskNotOpenedCount();
            opened = taskProgress.getTaskOpenedCount();
            // Rejected receivers share a bar with viewed ones.
            viewed = taskProgress.getTaskViewedCount() + taskProgress.getTaskRejectedCount();
            finished = taskProgress.getTaskFinishedCount();
            // Closed receivers are counted with accepted ones.
            accepted = taskProgress.getTaskAcceptedCount() + taskProgress.getTaskClosedCount();
        }
        setWeight(binding.openMemberProgress, notOpened);
        setWeight(binding.readMemberProgress, opened);
        setWeight(binding.finishMemberProgress, viewed);
        // The last bar covers finished and accepted together; 2 finished plus 3 accepted or closed
        // gives weight 5.
        setWeight(binding.acceptMemberProgress, finished + accepted);
        // With approval the title counts only accepted; without it, finished plus accepted.
        binding.memberProgressTitleAccept.setText(task.getIsRequiredApproval()
                ? getString(R.string.dashboard_member_accepted, accepted)
                : getString(R.string.dashboard_member_finished, finished + accepted));

        List<ProgressItem> items = new ArrayList<ProgressItem>();
        items.add(new MemberItem(this, ChildTaskStatus.NOT_OPENED, R.string.user_not_opened, notOpened, R.color.gray_c0));
        items.add(new MemberItem(this, ChildTaskStatus.OPENED, R.string.user_not_viewed, opened, R.color.blue_light));
        items.add(new MemberItem(this, ChildTaskStatus.VIEWED, R.string.user_not_finished, viewed, R.color.blue));
        // The FINISHED group appears only when the task needs approval.
        if (task.getIsRequiredApproval()) {
            items.add(new MemberItem(this, ChildTaskStatus.FINISHED, R.string.user_wait_accept, finished, R.color.green));
        }
        adapters.put(DashboardMode.MEMBER, new TaskProgressAdapter(this, items));
        // Shown at once only if the member view is open; otherwise changeMode picks it up later.
        if (mode == DashboardMode.MEMBER) {
            listView.setAdapter(adapters.get(DashboardMode.MEMBER));
        }
    }

    /**
     * The weight is the count, so bar widths follow the counts, and a zero count hides its bar.
     * The view's layout params must be LinearLayout.LayoutParams.
     */
    public static void setWeight(View view, int weight) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = weight;
        view.setLayoutParams(params);
        view.setVisibility(weight > 0 ? View.VISIBLE : View.GONE);
    }

    public void reloadSummaryChart() {
        int total = 0;
        int opened = 0;
        int viewed = 0;
        int finished = 0;
        if (taskProgress != null) {
            total = taskProgress.getReceiversCount();
            // Cumulative like openedCount: finished includes accepted and closed, viewed includes
            // finished, and opened includes viewed.
            finished = taskProgress.getTaskFinishedCount() + taskProgress.getTaskAcceptedCount()
                    + taskProgress.getTaskClosedCount();
            viewed = taskProgress.getTaskViewedCount() + taskProgress.getTaskRejectedCount() + finished;
            opened = taskProgress.getTaskOpenedCount() + viewed;
        }
        setChart(binding.summaryOpenChart, getString(R.string.dashboard_opened, opened, total), opened, total);
        setChart(binding.summaryReadChart, getString(R.string.dashboard_viewed, viewed, total), viewed, total);
        setChart(binding.summaryFinishChart, getString(R.string.dashboard_finished, finished, total), finished, total);
    }

    /**
     * Shows the read and finished shares of one manual; without progress both charts are empty.
     */
    public void reloadManualChart(ContentsProgress progress) {
        int total = taskProgress != null ? taskProgress.getReceiversCount() : 0;
        int viewed = progress != null ? viewedCount(progress) : 0;
        int finished = progress != null ? finishedCount(progress) : 0;
        setChart(binding.manualReadChart, getString(R.string.dashboard_viewed, viewed, total), viewed, total);
        setChart(binding.manualFinishChart, getString(R.string.dashboard_finished, finished, total), finished, total);
    }

    public static void setChart(BandChart2D chart, String label, int done, int total) {
        ((TextView) chart.findViewById(R.id.label_text)).setText(label);
        // setRatio gets the remainder and the done count. The max keeps the remainder at 0 if done
        // exceeds total, so done 12 of 10 gives 0 and 12.
        chart.setRatio(Math.max(total - done, 0), done);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dashboard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_task_info) {
            startActivity(TaskInfoActivity.createIntent(this, task));
            return true;
        } else if (id == R.id.menu_task_edit) {
            startActivityForResult(EditSentTaskActivity.createIntent(this, task), REQUEST_EDIT);
            return true;
        } else if (id == R.id.menu_task_stop) {
            // The same menu item toggles: it stops a running task and restarts a stopped one.
            doSenderAction(isStopped()
                    ? TaskRequests.SenderAction.RESTART : TaskRequests.SenderAction.STOP);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem stop = menu.findItem(R.id.menu_task_stop);
        if (stop != null) {
            // The title follows the current status and is refreshed through invalidateOptionsMenu
            // after an action.
            stop.setTitle(isStopped()
                    ? R.string.dashboard_restart_task : R.string.dashboard_stop_task);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    public boolean isStopped() {
        return ParentTaskStatus.fromCode(task.getStatus()) == ParentTaskStatus.STOPED;
    }

    /**
     * Stops delivering the task, or restarts it, after a confirmation.
     */
    public void doSenderAction(final TaskRequests.SenderAction action) {
        new ConfirmTask(this, R.string.check_title, action == TaskRequests.SenderAction.STOP
                ? R.string.dashboard_confirm_stop : R.string.dashboard_confirm_restart) {
            @Override
            public void onConfirmed() {
                new AsyncTaskWithProgress<Void, Void, Boolean>(DashboardActivity.this,
                        R.string.progress_message_processing) {
                    @Override
                    public Boolean doInBackground(Void... params) {
                        try {
                            return TaskRequests.doSenderAction(DashboardActivity.this, task.getId(), action);
                        } catch (Exception e) {
                            LogUtil.stackTrace(e);
                            return false;
                        }
                    }

                    @Override
                    public void postProcess(Boolean result) {
                        if (result) {
                            // The local status is updated to match without reloading the task, so
                            // the menu title flips.
                            task.setStatus(action == TaskRequests.SenderAction.STOP
                                    ? ParentTaskStatus.STOPED.getCode() : ParentTaskStatus.SENT.getCode());
                            // Makes finish return need_reload.
                            edited = true;
                            invalidateOptionsMenu();
                        } else {
                            MessageUtil.getInstance().alert(DashboardActivity.this, R.string.server_error_message);
                        }
                    }
                }.execute();
            }
        }.execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit is handled; a cancelled one leaves the dashboard open.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            // The edited task is read again from the task list.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void finish() {
        // Also runs on back press and after an edit. With edited set, this replaces the result
        // just set in onActivityResult with the need_reload intent.
        if (edited) {
            setResult(RESULT_OK, new Intent().putExtra("need_reload", true));
        }
        super.finish();
    }

    /**
     * A row of the member view: the receivers in one status.
     */
    public static class MemberItem extends ProgressItem {
        /**
         * The status whose receivers TaskMemberListActivity lists on tap.
         */
        public final ChildTaskStatus status;

        public MemberItem(Context context, ChildTaskStatus status, int titleId, int count, int colorId) {
            this.status = status;
            setTitle(context.getString(titleId));
            // The text is the bare count.
            setText(Integer.toString(count));
            setDrawable(new ColorDrawable(ContextCompat.getColor(context, colorId)));
        }
    }
}
