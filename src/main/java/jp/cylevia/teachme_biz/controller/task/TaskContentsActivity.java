/*
 * Shows the manuals attached to one task as a contents list, reusing the browse screen but hiding
 * its footer bar and owner button and adding a finish button. The caller passes the task, a
 * finished flag and a family id as extras. The task is read in onCreate before the base screen is
 * built, and getItems then loads the list items for that task's id. When the task is not finished,
 * confirming the finish button sends a FINISH action for the task in the background. On success it
 * returns RESULT_OK with family_id and is_finished true to the caller, then closes.
 */
package jp.cylevia.teachme_biz.controller.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.io.IOException;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.task.TaskRequests;
import jp.cylevia.teachme_biz.controller.async.AsyncTaskWithProgress;
import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsActivity;
import jp.cylevia.teachme_biz.controller.util.ConfirmTask;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;
import jp.cylevia.teachme_biz.model.modelobject.Task;

/**
 * コンテンツ一覧の独自実装
 */
public class TaskContentsActivity extends BrowseContentsActivity {
    /**
     * Set from the "task" extra in onCreate; getItems and the finish request both read its id, so
     * it must be set before either runs.
     */
    public Task mTask;

    /**
     * The "task" and "is_finished" keys used here must match the ones onCreate reads back.
     */
    public static Intent createIntent(Context context, boolean isFinished,
            Task task, int familyId) {
        return new Intent(context, TaskContentsActivity.class)
                .putExtra("is_finished", isFinished).putExtra("task", task)
                .putExtra("family_id", familyId);
    }

    @Override
    public List<ContentsListItem> getItems() {
        try {
            // Fetches the items for the current load id, filtered by this task's id; the remaining
            // filters are passed as null.
            return getDao().getItems(getLoadContentId(), null, mTask.getId(), null,
                    this);
        } catch (IOException e) {
            LogUtil.stackTrace(e);
            // An IOException is logged and null is returned in place of a list, so the failure
            // does not propagate to the caller.
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so mTask is already set if the base class's setup calls
        // getItems, which dereferences it.
        mTask = (Task) getIntent().getSerializableExtra("task");
        super.onCreate(savedInstanceState);

        final boolean isFinished = getIntent().getBooleanExtra("is_finished",
                false);
        // The inherited footer bar and owner button are hidden; the finish button set up below is
        // shown instead.
        findViewById(R.id.browse_footerbar_layout).setVisibility(View.GONE);
        findViewById(R.id.frameOwnerButton).setVisibility(View.GONE);

        // 作業完了ボタン設定
        final Button finishButton = (Button) findViewById(R.id.task_finish_button);
        finishButton.setVisibility(View.VISIBLE);
        // A finished task gets a gray, disabled button with no click listener. Otherwise a caution
        // alert is shown each time the screen opens, and the button is blue and active.
        if (isFinished) {
            finishButton.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.button_gray));
            finishButton.setEnabled(false);
        } else {
            MessageUtil.getInstance().alert(this, R.string.caution_alert,
                    R.string.task_request_to_do_message);

            finishButton.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.button_blue));
            finishButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The finish request is sent only after the user confirms this dialog.
                    new ConfirmTask(TaskContentsActivity.this,
                            R.string.check_title,
                            R.string.confirm_manual_finish) {
                        @Override
                        public void onConfirmed() {
                            // Runs the request off the main thread while a processing message is
                            // shown; the task is started through the New Relic wrapper rather than
                            // by calling execute directly.
                            AsyncTaskInstrumentation.execute(new AsyncTaskWithProgress<Void, Void, Boolean>(TaskContentsActivity.this,
                                    R.string.progress_message_processing) {

                                @Override
                                public Boolean doInBackground(Void... params) {
                                    try {
                                        // Sends the FINISH action for this task and family; the
                                        // boolean it returns decides which branch postProcess
                                        // takes.
                                        return TaskRequests
                                                .doTaskContentsAction(
                                                        TaskContentsActivity.this,
                                                        mTask.getId(),
                                                        getFamilyId(),
                                                        TaskRequests.TaskContentsAction.FINISH);
                                    } catch (Exception e) {
                                        // Any exception, not only IO failures, is logged and
                                        // reported as false, so postProcess shows the error alert.
                                        LogUtil.stackTrace(e);
                                    }
                                    return false;

                                }

                                @Override
                                public void postProcess(Boolean result) {
                                    if (result) {
                                        MessageUtil
                                                .getInstance()
                                                .toast(
                                                        TaskContentsActivity.this,
                                                        R.string.task_contents_finish_ok);

                                        // Looked up again by id, then grayed and disabled so it
                                        // cannot be pressed again while the screen closes.
                                        Button finishButton = (Button) findViewById(R.id.task_finish_button);
                                        finishButton
                                                .setBackgroundDrawable(getResources()
                                                        .getDrawable(
                                                                R.drawable.button_gray));
                                        finishButton.setEnabled(false);

                                        // The caller receives family_id and is_finished true with
                                        // RESULT_OK, and then this screen closes.
                                        Intent result2 = new Intent();
                                        result2.putExtra("family_id",
                                                getFamilyId());
                                        result2.putExtra("is_finished", true);
                                        setResult(RESULT_OK, result2);
                                        finish();

                                    } else {
                                        // On failure the screen stays open and the button stays
                                        // enabled, so the user can try again.
                                        MessageUtil
                                                .getInstance()
                                                .alert(
                                                        TaskContentsActivity.this,
                                                        R.string.task_contents_finish_error);
                                    }

                                }

                            }, new Void[] {});

                        }
                    }.execute();

                }
            });
        }
    }

}
