package jp.cylevia.teachme_biz.notification.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import jp.cylevia.teachme_biz.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

/** The app-update prompt: the app asks the stand-in for its update notice when its first screen after the splash shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
@LazyApplication(LazyLoad.ON) // the app starts once the test has pointed it at the stand-in: it asks for the notice at start
public class UpdatePromptTest {
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void aNewerRequiredVersionPromptsAnUpdate() {
        app.server.state().updateNotification.version = "9.0.0";
        app.server.state().updateNotification.destinationUrl = "https://store.example/app";
        app.launch();
        app.waitUntil("the update prompt", () -> "A new version of the app is available.".equals(app.dialogText()));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle();
        Intent store = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://store.example/app", store.getDataString());
    }

    @Test
    public void noPromptWhenTheAppIsRecentEnoughOrWasCheckedToday() {
        app.launch();
        app.waitUntil("the update check", () -> app.server.state().requestLog.stream()
                .anyMatch(r -> r.contains("update_notification")));
        app.settle();
        assertNull(app.dialogText());
        // checked once a day: signing in shows the next screens without asking again
        app.server.state().updateNotification.version = "9.0.0";
        app.signIn("sample-kitchen", "taro", "taro-pass");
        app.settle();
        assertNull(app.dialogText());
        assertTrue(app.server.state().requestLog.stream().filter(r -> r.contains("update_notification")).count() == 1);
    }
    @Test
    public void unfinishedTasksAreRemindedOnceADayWhenNoUpdateIsDue() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        // the task list stores how many received tasks are unfinished
        app.click(jp.cylevia.teachme_biz.R.id.taskListFragment);
        app.waitUntil("the task list", () -> app.server.state().requestLog.stream().anyMatch(r -> r.startsWith("GET api/v1/tasks")));
        app.click(jp.cylevia.teachme_biz.R.id.menu_item_activity);
        app.follow();
        app.waitUntil("the reminder", () -> "You have 1 unfinished task.".equals(app.dialogText()));
        // once a day: the next screen does not remind again
        ShadowDialog.getLatestDialog().dismiss();
        ShadowDialog.reset();
        app.current.finish();
        app.current = app.launch();
        app.idle();
        assertNull(app.dialogText());
    }
}
