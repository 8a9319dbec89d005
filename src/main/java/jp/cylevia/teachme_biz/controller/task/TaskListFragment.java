/*
 * Builds and drives the task list screen. onViewCreated either redraws a TaskSet restored from
 * saved state or calls load. load fetches a fresh TaskSet in the background and hands it to
 * showTasks, which flattens it into adapter rows. A swipe gesture and any RESULT_OK from a
 * launched activity both call load again. mLoading keeps these triggers from running two requests
 * at once.
 */
package jp.cylevia.teachme_biz.controller.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.task.TaskRequests;
import jp.cylevia.teachme_biz.controller.async.AsyncTaskWithProgress;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.model.modelobject.Task;
import jp.cylevia.teachme_biz.model.modelobject.task.TaskSet;

/**
 * The Tasks tab: one list with a "new task" row and the received, draft and sent tasks, each
 * section under its header (an empty section shows a message row). Loading the list also stores
 * the number of unfinished received tasks and updates the tab badge (TaskRequests.getTaskSet).
 * A received task opens InboxTaskActivity, a draft DraftTaskActivity, a sent task its
 * DashboardActivity; the new-task row opens CreateTaskActivity. The list is loaded again when one
 * of them returns RESULT_OK.
 */
public class TaskListFragment extends Fragment {

    /**
     * Which list a task belongs to; set on each task by TaskSet and read by TaskListAdapter.
     */
    public enum Mode {
        DRAFT, INBOX, OUTBOX
    }

    /**
     * onActivityResult never checks which of these codes came back, so a RESULT_OK from any of the
     * four launched activities reloads the list.
     */
    public static final int REQUEST_CREATE = 1;
    public static final int REQUEST_INBOX = 2;
    public static final int REQUEST_DRAFT = 3;
    public static final int REQUEST_OUTBOX = 4;

    public ListView mListView;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public TaskSet mTaskSet;
    /**
     * Set at the start of load and cleared in postProcess, so a swipe or an activity result that
     * arrives while a request runs is ignored.
     */
    public boolean mLoading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = (ListView) view.findViewById(R.id.task_list);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                onTaskSelected((Task) parent.getItemAtPosition(position));
            }
        });
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.task_swipe_layout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load();
            }
        });
        // A restored TaskSet is shown without a network request; the "task_set" key must match the
        // one written in onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.getSerializable("task_set") != null) {
            mTaskSet = (TaskSet) savedInstanceState.getSerializable("task_set");
            showTasks();
        } else {
            load();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mTaskSet != null) {
            outState.putSerializable("task_set", mTaskSet);
        }
    }

    /**
     * Fetches the task lists. A failed request leaves the previous lists and shows the server
     * error row when there were none.
     */
    public void load() {
        // A skipped swipe refresh still has its spinner stopped, because the running request's
        // postProcess clears it.
        if (mLoading || getActivity() == null) {
            return;
        }
        mLoading = true;
        // The activity is captured here because doInBackground runs on another thread and cannot
        // call requireActivity safely.
        final Activity activity = requireActivity();
        new AsyncTaskWithProgress<Void, Void, TaskSet>(activity, R.string.now_Loading) {
            @Override
            public TaskSet doInBackground(Void... params) {
                try {
                    return TaskRequests.getTaskSet(activity);
                } catch (Exception e) {
                    LogUtil.stackTrace(e);
                    return null;
                }
            }

            @Override
            public void postProcess(TaskSet result) {
                // Cleared before the isAdded check, so a later load can run even if this result is
                // dropped.
                mLoading = false;
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // If the view was destroyed or the fragment detached, the result is dropped and
                // mTaskSet keeps its old value.
                if (!isAdded() || mListView == null) {
                    return;
                }
                if (result != null) {
                    mTaskSet = result;
                    showTasks();
                } else if (mTaskSet == null) {
                    List<Task> rows = new ArrayList<Task>();
                    rows.add(new TaskListAdapter.MessageTask(R.string.server_error_message));
                    mListView.setAdapter(new TaskListAdapter(activity, rows));
                }
            }
        }.execute();
    }

    /**
     * Needs mTaskSet and mListView set. For example, 2 inbox tasks, no drafts and 1 sent task give
     * 8 rows: new-task, inbox header, 2 tasks, draft header, empty message, outbox header, 1 task.
     */
    public void showTasks() {
        List<Task> rows = new ArrayList<Task>();
        rows.add(new TaskListAdapter.AddNewTask());
        addSection(rows, R.string.task_header_inbox, mTaskSet.getInboxTasks());
        addSection(rows, R.string.task_header_draft, mTaskSet.getDraftTasks());
        addSection(rows, R.string.task_header_outbox, mTaskSet.getOutboxTasks());
        mListView.setAdapter(new TaskListAdapter(requireActivity(), rows));
    }

    /**
     * Every section always gets a header row, and tasks must not be null because isEmpty is called
     * on it.
     */
    public static void addSection(List<Task> rows, int headerId, List<Task> tasks) {
        rows.add(new TaskListAdapter.HeaderTask(headerId));
        if (tasks.isEmpty()) {
            rows.add(new TaskListAdapter.MessageTask(R.string.task_list_empty));
        } else {
            rows.addAll(tasks);
        }
    }

    /**
     * The marker rows are checked before getItemType is read, and a null task or a task without a
     * type does nothing.
     */
    public void onTaskSelected(Task task) {
        if (task instanceof TaskListAdapter.AddNewTask) {
            startActivityForResult(CreateTaskActivity.createIntent(requireContext()), REQUEST_CREATE);
        } else if (task instanceof TaskListAdapter.HeaderTask
                || task instanceof TaskListAdapter.MessageTask
                || task == null || task.getItemType() == null) {
            // not a task
        } else if (task.getItemType() == Mode.INBOX) {
            startActivityForResult(InboxTaskActivity.createIntent(requireContext(), task), REQUEST_INBOX);
        } else if (task.getItemType() == Mode.DRAFT) {
            startActivityForResult(DraftTaskActivity.createIntent(requireContext(), task), REQUEST_DRAFT);
        } else {
            // Only OUTBOX can reach this branch, since null types and the other two Mode values
            // are handled above.
            startActivityForResult(DashboardActivity.createIntent(requireContext(), task), REQUEST_OUTBOX);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled result, such as leaving with Back, keeps the current list without a request.
        if (resultCode == Activity.RESULT_OK) {
            load();
        }
    }
}
