/*
 * Shows a received task as a modal tabbed screen and keeps its open status in step with the
 * server. onCreate takes the Task from the launching Intent or from saved state, marks an unread
 * task as opened both locally and through TaskRequests, and warns when every content is already
 * finished. Each pause flags a refresh that the next onResume carries out by refetching the task
 * in the background. finish compares the task's status with the one recorded at first launch and
 * reports need_reload to the caller when it changed or an edit was flagged.
 */
package jp.cylevia.teachme_biz.controller.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.task.TaskRequests;
import jp.cylevia.teachme_biz.controller.abstractview.ModalTabActivity;
import jp.cylevia.teachme_biz.controller.abstractview.ModalTabChild;
import jp.cylevia.teachme_biz.controller.async.AsyncTaskWithProgress;
import jp.cylevia.teachme_biz.controller.task.tab.RecieverManualTab;
import jp.cylevia.teachme_biz.controller.task.tab.RecieverTaskInfoTab;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.constant.ChildTaskStatus;
import jp.cylevia.teachme_biz.model.modelobject.Task;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

@Instrumented
public class InboxTaskActivity extends ModalTabActivity {
    /**
     * The task being shown; reloadTask replaces it, and the tab children receive whichever
     * instance is current when getTabChildren runs.
     */
    public Task mTask;
    /**
     * Tells finish to return RESULT_OK with need_reload; finish also sets it itself when the
     * status differs from mInitTaskState.
     */
    public boolean mIsEdited = false;
    /**
     * True after any onPause, so the next onResume refetches; it is cleared only once reloadTask's
     * result has been applied.
     */
    public boolean mNeedReflesh = false;
    /**
     * Status code at first launch, kept across recreation so that a change made by an earlier
     * instance still counts in finish.
     */
    public Integer mInitTaskState;

    public static Intent createIntent(Context context, Task task) {
        // The task travels as a Serializable extra under the task key, which onCreate reads back
        // with getSerializableExtra.
        return new Intent(context, InboxTaskActivity.class)
                .putExtra("task", task);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The left button opens a message to the task's sender, after the base class has handled
        // the click.
        if (v.getId() == R.id.left_button) {
            startActivity(MessageToSenderActivity.createIntent(this, mTask.getId()));
        }
    }

    public final void reloadTask() {
        AsyncTaskInstrumentation.execute(new AsyncTaskWithProgress<Void, Void, Void>(this, R.string.now_Loading) {

            @Override
            public Void doInBackground(Void... params) {
                try {
                    // If the request throws, the assignment is skipped and the previous mTask
                    // stays in place.
                    mTask = TaskRequests.getTask(InboxTaskActivity.this, mTask.getId());
                } catch (Exception e) {
                    LogUtil.stackTrace(e);
                }
                return null;
            }

            @Override
            public void postProcess(Void result) {
                // The view is redrawn whether or not the fetch succeeded, so a failed request
                // simply shows the old data again.
                refreshView();
                mNeedReflesh = false;
            }
        });
    }

    @Override
    public void finish() {
        // Example: a task launched as NOT_OPENED is switched to OPENED in onCreate, so the codes
        // differ here and the caller gets RESULT_OK with need_reload even if the user did nothing
        // else.
        if (!mInitTaskState.equals(mTask.getStatus())) {
            mIsEdited = true;
        }

        if (mIsEdited) {
            // The launching activity receives need_reload set to true with RESULT_OK; otherwise it
            // gets RESULT_CANCELED with no data.
            Intent intent = new Intent();
            intent.putExtra("need_reload", true);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED);
        }
        super.finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("task", mTask);
        outState.putBoolean("is_edited", mIsEdited);
        outState.putBoolean("need_reflesh", mNeedReflesh);
        // putInt unboxes mInitTaskState, so it must be set by then; onCreate sets it on both of
        // its paths.
        outState.putInt("initial_task_state", mInitTaskState);

        FirebaseCrashlytics.getInstance().log("called onSavedInstanceState in " + getClass().getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // State is restored before super.onCreate because getTabChildren, getTabText and
        // getTabTitle all dereference mTask.
        if (savedInstanceState != null) {
            mTask = (Task) savedInstanceState.getSerializable("task");
            mInitTaskState = savedInstanceState.getInt("initial_task_state");
            mNeedReflesh = savedInstanceState.getBoolean("need_reflesh");
            mIsEdited = savedInstanceState.getBoolean("is_edited");
        } else {
            mTask = (Task) getIntent().getSerializableExtra("task");
            mInitTaskState = mTask.getStatus();
        }

        boolean allFinished = false;
        // The local status changes first so the screen shows the task as opened at once; the
        // server update runs in the background and a failure is only logged. After recreation the
        // saved task already carries OPENED, so the update is not sent again.
        if (ChildTaskStatus.fromCode(mTask.getStatus()) == ChildTaskStatus.NOT_OPENED) {
            // 未読の場合のみ開封済みにする
            mTask.setStatus(ChildTaskStatus.OPENED.getCode());
            AsyncTaskInstrumentation.execute(new AsyncTaskWithProgress<Void, Void, Void>(this) {
                @Override
                public Void doInBackground(Void... params) {
                    try {
                        TaskRequests.updateTaskStatus(InboxTaskActivity.this,
                                mTask.getId(), ChildTaskStatus.OPENED);
                    } catch (Exception e) {
                        LogUtil.stackTrace(e);
                    }
                    return null;
                }
            });

        } else if ((ChildTaskStatus.fromCode(mTask.getStatus()) == ChildTaskStatus.OPENED
                || ChildTaskStatus.fromCode(mTask.getStatus()) == ChildTaskStatus.VIEWED)) {
            // Starts true and only a content that is not FINISHED clears it, so a task with no
            // contents also triggers the alert.
            allFinished = true;
            for (TeachmeContents contents : mTask.getContents()) {
                if (ChildTaskStatus.fromCode((contents.getProgress().getStatus())) != ChildTaskStatus.FINISHED) {
                    allFinished = false;
                }
            }
        }
        super.onCreate(savedInstanceState);
        // The alert shows on every onCreate that meets the condition, including recreation after a
        // configuration change.
        if (allFinished) {
            MessageUtil.getInstance().alert(
                    this, R.string.caution_alert, R.string.task_request_report_finish_message);
        }
    }

    @Override
    public List<ModalTabChild> getTabChildren() {
        // Tab order is manual first, then task info; both tabs get the same mTask reference.
        List<ModalTabChild> result = new ArrayList<ModalTabChild>();
        result.add(new RecieverManualTab(this, mTask));
        result.add(new RecieverTaskInfoTab(this, mTask));
        return result;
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
    public void onPause() {
        super.onPause();
        // Any pause, such as opening MessageToSenderActivity from the left button, makes the
        // return to this screen refetch the task.
        mNeedReflesh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mNeedReflesh) {
            reloadTask();
        }
    }
}
