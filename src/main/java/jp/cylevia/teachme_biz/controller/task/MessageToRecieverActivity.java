/*
 * Sends a message to the recipients of one task, aimed either at a single user or at every user in
 * a given status. The factory methods put task_id, plus user_id or status, into the Intent;
 * doInOnCreate reads them back and turns the -1 default into null for any target that is absent.
 * send then passes all three values with the text to TaskRequests.sendMessageToRecievers.
 */
package jp.cylevia.teachme_biz.controller.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import jp.cylevia.teachme_biz.communication.v1.task.TaskRequests;
import jp.cylevia.teachme_biz.controller.util.LogUtil;

import listeners.IntentFactory;

/**
 * 受取者向けのメッセージ送信画面Activity。
 * ユーザー個人および状態に対する一括(e.g.未開封の人全員に対して)のメッセージ送信が可能。
 */
public class MessageToRecieverActivity extends MessageActivity {
    /** 送信先課題ID */
    public Integer taskId;

    /**
     * Null when the Intent carried no user_id; status follows the same rule.
     */
    public Integer userId;
    public Integer status;

    @Override
    public void doInOnCreate(Bundle savedInstanceState) {
        super.doInOnCreate(savedInstanceState);
        // Read after super.doInOnCreate; send only runs from the send button, which cannot be
        // pressed before this method returns.
        taskId = getIntent().getIntExtra("task_id", -1);
        int _userId = getIntent().getIntExtra("user_id", -1);
        // -1 is the missing-extra default, so an id of -1 passed in would also become null.
        userId = _userId != -1 ? _userId : null;
        int _status = getIntent().getIntExtra("status", -1);
        status = _status != -1 ? _status : null;
    }

    /**
     * 指定したユーザーIDへのメッセージ送信画面を表示します。
     *
     * @param context   コンテキスト
     * @param taskId    送信先のタスクID
     * @param userId    送信先のユーザーID
     */
    public static Intent createIntentOfUserId(Context context, int taskId, int userId) {
        return createDefaultIntent(context, taskId)
                .putExtra("user_id", userId);
    }

    /**
     * 指定したステータスのユーザー全員へのメッセージ送信画面を表示します。
     *
     * @param context   コンテキスト
     * @param taskId    送信先のタスクID
     * @param status    送信先ユーザー全員のステータス
     */
    public static Intent createIntentOfStatus(Context context, int taskId, int status) {
        return createDefaultIntent(context, taskId)
                .putExtra("status", status);
    }

    public static Intent createDefaultIntent(Context context, int taskId) {
        return IntentFactory.createIntentWithExtra(
                context, MessageToRecieverActivity.class, "task_id", taskId);
    }

    @Override
    public boolean send(String message) {
        try {
            return TaskRequests.sendMessageToRecievers(this,
                    taskId, userId, status, message);
        } catch (Exception e) {
            LogUtil.stackTrace(e);
            return false;
        }
    }
}
