/*
 * Receives Firebase Cloud Messaging pushes and turns those that carry both a data payload and a
 * notification body into a system notification. onMessageReceived reads action_target, action_type
 * and the notification_data JSON from the data map. getScreenType then picks the activity intent
 * to open, and a channel description is built from the target. sendNotification wraps the intent
 * in a PendingIntent and posts it. getId picks the notification id, which also serves as the
 * PendingIntent request code.
 */
package jp.cylevia.teachme_biz.communication.v1.firebase;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.SplashActivity;
import jp.cylevia.teachme_biz.controller.activity.ActivityListActivity;
import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsActivity;
import jp.cylevia.teachme_biz.presentation.NavigationActivity;

import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final String ACTION_TARGET = "action_target";
    public static final String ACTION_TARGET_TASK = "task";
    public static final String ACTION_TARGET_MANUAL = "content";
    public static final String ACTION_TARGET_ACTIVITIES = "activities";
    public static final String ACTION_TYPE = "action_type";
    public static final String NOTIFICATION_DATA = "notification_data";
    private static final String ACTION_TYPE_SHOW = "show";
    private static final String ACTION_TYPE_INDEX = "index";

    // FCM にDataを付けて送る
    // MEMO: 以下形式で送信する
    // action_target : task, content or activities(タスク、マニュアル、アクティビティ)
    // action_type : show or index(表示 or 一覧)
    // notification_data : 個別の情報 (例) { "group_id": 1234, "task_id": 1234, "content_family_id": 1234 }
    public static Intent getScreenType(Context context, String data, String message, FirebaseNotificationData extra) {
        // Checks run in order and the first matching target and type pair wins; any other
        // combination falls back to the splash screen. data and message must be non-null because
        // equals is called on them, and extra must be non-null for the two show branches.
        if (data.equals(ACTION_TARGET_MANUAL) && message.equals(ACTION_TYPE_SHOW)) {
            return BrowseContentsActivity.createIntentOnlyFamilyId(context, extra.getContentFamilyId());
        }

        if (data.equals(ACTION_TARGET_TASK) && message.equals(ACTION_TYPE_SHOW)) {
            return NavigationActivity.Companion.createIntent(context, extra.getTaskId());
        }

        if (data.equals(ACTION_TARGET_ACTIVITIES) && message.equals(ACTION_TYPE_INDEX)) {
            return ActivityListActivity.createIntent(context);
        }

        return SplashActivity.createIntent(context);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Data ペイロードはない場合
        if (remoteMessage.getData().size() == 0) {
            // Pushes with no data entries are ignored, even if they carry a notification payload.
            return;
        }

        // Notifications ペイロードの場合
        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
            // The data map returns null for any key the push did not include.
            String actionTarget = remoteMessage.getData().get(ACTION_TARGET);
            String actionType = remoteMessage.getData().get(ACTION_TYPE);
            String notificationData = remoteMessage.getData().get(NOTIFICATION_DATA);
            Gson gson = new GsonBuilder()
                .create();

            // Gson returns null for a null or empty string, and getId maps a null extra to id 0.
            FirebaseNotificationData extra = gson.fromJson(notificationData, FirebaseNotificationData.class);

            Intent transition = getScreenType(this, actionTarget, actionType, extra);

            // Channel id and name depend on the action target; if the factory returns null,
            // sendNotification posts nothing.
            NotificationChannelInfo channelInfo =
                NotificationChannelInfoFactory
                    .INSTANCE
                    .create(getApplicationContext(), actionTarget);

            sendNotification(remoteMessage.getNotification(), transition, getId(transition, extra), channelInfo);
        }
    }

    // Android 8（APIレベル Build.VERSION_CODES.O）以降
    @TargetApi(Build.VERSION_CODES.O)
    @SuppressLint("WrongConstant")
    public final String createNotificationChannel(NotificationChannelInfo channelInfo) {
        // NotificationChannel のパラメータ
        String channelId = channelInfo.getChannelId(); // どのアプリにもユニークなIDを設定
        CharSequence channelName = channelInfo.getChannelName(); // ユーザから見えるチャンネル名になる
        int importance = NotificationManager.IMPORTANCE_HIGH; // 重要度高（通知音あり）に設定
        // Creating a channel whose id already exists does not add a second one, so this can run
        // before every notification.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);

        // NotificationChannel に各種設定を行う
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC); // ロックスクリーン上に通知を表示するか
        channel.setShowBadge(true); // BadgeにAppアイコンを表示するか

        // NotificationManagerのインスタンス化
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        // NotificationChannel の登録
        notificationManager.createNotificationChannel(channel);

        return channelId;
    }

    /**
     * Returns the manual's family id when the intent carries a family_id extra and the task id
     * otherwise. For example, an intent without family_id and a task_id of 42 gives 42; with
     * task_id absent from the JSON it gives 0.
     */
    public final int getId(Intent intent, FirebaseNotificationData extra) {
        if (extra == null) {
            return 0;
        }
        return intent.hasExtra("family_id") ? extra.getContentFamilyId() : extra.getTaskId();
    }

    public final int getPendingIntentFlag() {
        int flag;
        // API 23 and later use FLAG_IMMUTABLE; older versions use FLAG_ONE_SHOT, so there the
        // pending intent can fire only once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_ONE_SHOT;
        }
        return flag;
    }

    public final void sendNotification(RemoteMessage.Notification notification, Intent intent, int id, NotificationChannelInfo channelInfo) {
        // Without channel information nothing is posted, even on versions that do not use
        // channels.
        if (channelInfo == null) {
            return;
        }

        // The notification id is also the request code, which keeps the pending intents of
        // different ids apart.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent, getPendingIntentFlag());

        NotificationCompat.Builder builder;
        // From Android O the channel must be registered before the builder uses its id; older
        // versions use the constructor that takes no channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = createNotificationChannel(channelInfo);
            builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.application_icon_for_gcm)
                .setContentText(notification.getBody())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        } else {
            builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.application_icon_for_gcm)
                .setContentText(notification.getBody())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        }

        // Posting with an id that is already shown replaces that notification, so a repeat push
        // for the same id updates it instead of stacking.
        NotificationManagerCompat.from(this).notify(id, builder.build());
    }
}
