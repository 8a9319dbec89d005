/*
 * Shows one recipient's detail for a task, listing the task's contents with that recipient's
 * progress labels. createIntent packs the user, group, room, family, mode, name, acceptance flag
 * and Task. onCreate reads the Task before the base setup, then shows either a message button or
 * an accept and reject pair depending on the acceptance flag. getItems fetches the recipient's
 * progress into mProgress and returns the task's contents, and createAdapter hands both to
 * RecieverContentsAdapter.
 */
package jp.cylevia.teachme_biz.controller.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.task.TaskRequests;
import jp.cylevia.teachme_biz.controller.async.AsyncTaskWithProgress;
import jp.cylevia.teachme_biz.controller.user.UserDetailViewActivity;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;
import jp.cylevia.teachme_biz.model.modelobject.RecieverProgress;
import jp.cylevia.teachme_biz.model.modelobject.Task;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;

import listeners.IntentFactory;

/**
 * ユーザー詳細Activity。
 */
public class RecieverDetailActivity extends UserDetailViewActivity {

    /**
     * Comes from the task extra and is read by getItems, createAdapter, startMessageToReciever and
     * both button handlers.
     */
    public Task mTask;
    /**
     * Null until getItems gets a response; a failed request leaves whatever value was there
     * before.
     */
    public RecieverProgress mProgress;

    public static Intent createIntent(Context context, int teachmeBizUserId, int teachmeGroupId, int teachmeRoomId,
                                      int familyId, int mode,
                                      String title, boolean taskNeedAccept,
                                      Task task) {
        // The display name travels under the name key and the acceptance flag under
        // task_need_accept, which onCreate reads back.
        return IntentFactory.createIntentWithExtra(
                context, RecieverDetailActivity.class, "user_id", teachmeBizUserId)
                .putExtra("group_id", teachmeGroupId)
                .putExtra("room_id", teachmeRoomId)
                .putExtra("family_id", familyId)
                .putExtra("mode", mode)
                .putExtra("name", title)
                .putExtra("task_need_accept", taskNeedAccept)
                .putExtra("task", task);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, since getItems and createAdapter dereference mTask.
        mTask = (Task) getIntent().getSerializableExtra("task");
        super.onCreate(savedInstanceState);

        /* 通常の課題ではメッセージ送信ボタン表示させる。 */
        if ((Boolean) getIntent().getSerializableExtra("task_need_accept") == false) {
            Button buttonMessage = (Button) findViewById(R.id.message_button);
            buttonMessage.setVisibility(View.VISIBLE);
            buttonMessage.setOnClickListener(this::startMessageToReciever);
        } else {
            // Tasks needing acceptance swap the message button for the accept and reject buttons.
            findViewById(R.id.message_button).setVisibility(View.GONE);
            findViewById(R.id.task_button_Layout).setVisibility(View.VISIBLE);
            Button buttonAccept = (Button) findViewById(R.id.accept_button);
            Button buttonReject = (Button) findViewById(R.id.reject_button);

            /* 受諾 */
            buttonAccept.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    /* API発行 */
                    AsyncTaskInstrumentation.execute(new AsyncTaskWithProgress<Void, Void, Exception>(RecieverDetailActivity.this) {

                        @Override
                        public Exception doInBackground(Void... params) {
                            // The exception is returned rather than thrown, so postProcess on the
                            // UI thread can report it; null means success.
                            try {
                                TaskRequests.acceptTask(RecieverDetailActivity.this,
                                        mTask.getId());
                            } catch (Exception e) {
                                LogUtil.stackTrace(e);
                                return e;
                            }
                            return null;
                        }

                        @Override
                        public void postProcess(Exception e) {
                            // the toast and finish() belong on the UI thread
                            if (e == null) {
                                MessageUtil.getInstance().toast(
                                        RecieverDetailActivity.this, R.string.task_accepted_message);

                                // The screen closes only after a successful accept; on error it
                                // stays open for another attempt.
                                finish();
                            } else {
                                MessageUtil.getInstance().toastException(
                                        RecieverDetailActivity.this, e);
                            }
                        }

                    });
                }
            });

            /* 拒否 */
            buttonReject.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    /* API発行 */
                    AsyncTaskInstrumentation.execute(new AsyncTaskWithProgress<Void, Void, Exception>(RecieverDetailActivity.this) {

                        @Override
                        public Exception doInBackground(Void... params) {
                            try {
                                // Same flow as accept, calling rejectTask and showing the
                                // rejection toast instead.
                                TaskRequests.rejectTask(RecieverDetailActivity.this,
                                        mTask.getId());
                            } catch (Exception e) {
                                LogUtil.stackTrace(e);
                                return e;
                            }
                            return null;
                        }

                        @Override
                        public void postProcess(Exception e) {
                            // the toast and finish() belong on the UI thread
                            if (e == null) {
                                MessageUtil.getInstance().toast(
                                        RecieverDetailActivity.this, R.string.task_rejected_message);

                                finish();
                            } else {
                                MessageUtil.getInstance().toastException(
                                        RecieverDetailActivity.this, e);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Opens the recipient message screen aimed at this user only, through createIntentOfUserId.
     */
    private void startMessageToReciever(View v) {
        startActivity(
                MessageToRecieverActivity.createIntentOfUserId(
                        this,
                        mTask.getId(),
                        getTeachmeBizUserId()));
    }

    @Override
    public List<ContentsListItem> getItems(int current) throws IOException {
        try {
            // Looked up by the task's token and this user's id; exceptions are logged and leave
            // mProgress unchanged.
            mProgress = TaskRequests.getRecieverTaskProgress(
                    this, mTask.getToken(), getTeachmeBizUserId());
        } catch (Exception e) {
            LogUtil.stackTrace(e);
        }

        List<ContentsListItem> result = new ArrayList<ContentsListItem>();
        // Without progress every content's status is set to -1 in place, altering the Task's own
        // content objects, so the adapter's per-content branch sees that code.
        if (mProgress == null) {
            for (TeachmeContents item : mTask.getContents()) {
                if (item.getProgress() != null) {
                    item.getProgress().setStatus(-1);
                }
                result.add(item);
            }
        } else {
            for (TeachmeContents item : mTask.getContents()) {
                result.add(item);
            }
        }

        // Items keep the order of mTask's contents in both branches.
        return result;
    }

    @Override
    public ListAdapter createAdapter(List<ContentsListItem> items) {
        List<TeachmeContents> contents = new ArrayList<TeachmeContents>();
        for (ContentsListItem item : items) {
            // The cast holds for lists built by getItems, which only adds TeachmeContents.
            contents.add((TeachmeContents) item);
        }
        // mProgress here is whatever the most recent getItems left, so the labels depend on that
        // call having run first.
        return new RecieverContentsAdapter(this, contents, mTask, mProgress);
    }
}
