/*
 * Sends a message to the sender of one task, identified by the task_id extra that createIntent
 * stores and doInOnCreate reads back; send forwards the text to TaskRequests.sendMessageToSender.
 */
package jp.cylevia.teachme_biz.controller.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import jp.cylevia.teachme_biz.communication.v1.task.TaskRequests;
import jp.cylevia.teachme_biz.controller.util.LogUtil;

import listeners.IntentFactory;

/**
 * 送信者向けのメッセージ送信画面Activity。
 * 送信者1人に対するメッセージ送信が可能。
 */
public class MessageToSenderActivity extends MessageActivity {
    /** メッセージ送信先課題ID */
    public int taskId;

    @Override
    public void doInOnCreate(Bundle savedInstanceState) {
        super.doInOnCreate(savedInstanceState);
        // Defaults to 0 when the Intent has no task_id.
        taskId = getIntent().getIntExtra("task_id", 0);
    }

    /**
     * メッセージ送信Activityのインテントを作成します。
     * @param context   コンテキスト
     * @param taskId    タスクID
     */
    public static Intent createIntent(Context context, int taskId) {
        return IntentFactory.createIntentWithExtra(
                context, MessageToSenderActivity.class, "task_id", taskId);
    }

    @Override
    public boolean send(String message) {
        try {
            return TaskRequests.sendMessageToSender(this, taskId, message);
        } catch (Exception e) {
            // Exceptions are logged and reported as false, so the base class shows its failure
            // toast.
            LogUtil.stackTrace(e);
            return false;
        }
    }
}
