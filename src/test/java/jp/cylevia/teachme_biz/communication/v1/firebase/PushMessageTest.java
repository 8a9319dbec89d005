/*
 * Checks how the messaging service handles push payloads after a password sign-in. Each payload
 * goes straight to onMessageReceived. The tests then read the notifications the shadow
 * NotificationManager recorded, and the intents saved in their content PendingIntents, without
 * firing those intents. One test also starts a tapped intent to see which screen it leads to.
 */
package jp.cylevia.teachme_biz.communication.v1.firebase;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import jp.cylevia.teachme_biz.AppDriver;
import jp.cylevia.teachme_biz.controller.activity.ActivityListActivity;
import jp.cylevia.teachme_biz.presentation.NavigationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Push messages: the host delivers a RemoteMessage to the app's messaging service, as FCM would; the user taps it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class PushMessageTest {
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    /** a message with a notification body and data, as FCM hands it to the service */
    private void deliver(String body, String... data) {
        // Builds the message as a Bundle. A non-null body adds the gcm.n. keys that give the
        // RemoteMessage a notification, and a null body leaves a data-only message. The varargs
        // are key/value pairs, so (action_target, task) sets action_target to task; an odd count
        // throws on data[i + 1].
        Bundle bundle = new Bundle();
        if (body != null) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.body", body);
        }
        for (int i = 0; i < data.length; i += 2) {
            bundle.putString(data[i], data[i + 1]);
        }
        // setupService creates the service and runs its onCreate, then the handler is called
        // directly on the test thread; the tests read the notifications right after, without
        // idling.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(bundle));
    }

    private List<Notification> shown() {
        return Shadows.shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private Intent tapped(Notification n) {
        // The intent a tap would launch, read from the PendingIntent's shadow.
        return Shadows.shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void aPushIsShownOnItsTargetsChannelAndOpensItsScreen() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        deliver("Hanako sent you a task", "action_target", "task", "action_type", "show",
                "notification_data", "{\"group_id\": 1, \"task_id\": 42}");
        deliver("New activity in your folders", "action_target", "activities", "action_type", "index",
                "notification_data", "{\"group_id\": 1}");
        List<Notification> shown = shown();
        assertEquals(2, shown.size());
        // Notifications are picked by channel id because their order is not asserted; get() throws
        // if no notification has that channel.
        Notification task = shown.stream().filter(n -> "task".equals(n.getChannelId())).findFirst().get();
        assertEquals(NavigationActivity.class.getName(), tapped(task).getComponent().getClassName());
        assertEquals(42, tapped(task).getIntExtra("task_id", 0));
        Notification activities = shown.stream().filter(n -> "activities".equals(n.getChannelId())).findFirst().get();
        assertEquals("New activity in your folders", Shadows.shadowOf(activities).getContentText().toString());
        // Starting the tapped intent, then following what it starts, must end on the activity
        // feed.
        app.current = app.start(tapped(activities));
        assertEquals(ActivityListActivity.class, app.follow().getClass());
    }

    @Test
    public void anActivitiesPushWithoutNotificationDataIsShown() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        deliver("New activity in your folders", "action_target", "activities", "action_type", "index");
        assertEquals(1, shown().size());
        assertEquals(ActivityListActivity.class.getName(), tapped(shown().get(0)).getComponent().getClassName());
    }

    @Test
    public void aPushWithoutDataOrBodyShowsNothing() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        // The first message has a body but no data, and the second has data but no body; neither
        // may show a notification.
        deliver("No data");
        deliver(null, "action_target", "task", "action_type", "show", "notification_data", "{\"task_id\": 42}");
        assertEquals(0, shown().size());
    }
}
