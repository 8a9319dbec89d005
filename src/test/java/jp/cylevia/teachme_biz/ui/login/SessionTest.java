/*
 * Each test signs in, changes how the server will answer the session check, and opens the activity
 * list through openActivityList, which clears the request log, follows to ActivityListActivity and
 * waits for the check to be sent. The tests then check which dialog appears and whether the user
 * stays signed in. signedIn() reads TMAccountManager's isLogin, and app.launch() returning
 * LoginActivity confirms that the app starts signed out. text() reads the app's string resources,
 * so the expected messages follow the app's own strings.
 */
package jp.cylevia.teachme_biz.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import jp.cylevia.teachme_biz.AppDriver;
import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.controller.activity.ActivityListActivity;
import jp.cylevia.teachme_biz.presentation.NavigationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubs.server.State;

/**
 * What the app does with the server's session check answers (an ended session, maintenance, a stopped account, a
 * deleted group), seen when a signed-in user opens the activity list, against the API server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static boolean signedIn() {
        return TMAccountManager.getInstance(RuntimeEnvironment.getApplication()).isLogin();
    }

    /** Opens the activity list from the main screen's top bar; its first request checks the session. */
    private void openActivityList() {
        // Requires the main screen, because the activity list is opened from its top bar.
        assertEquals(NavigationActivity.class, app.current.getClass());
        // Clearing the log means the wait below sees only the session check sent by this opening.
        app.server.state().requestLog.clear();
        app.click(R.id.menu_item_activity);
        assertEquals(ActivityListActivity.class, app.follow().getClass());
        app.waitUntil("the session check", () -> app.server.state().requestLog.stream()
                .anyMatch(r -> r.startsWith("GET api/v1/check_session")));
    }

    private void waitForDialog(String text) {
        // Matches on a prefix, so text that follows the resource string in the dialog still
        // matches.
        app.waitUntil("the dialog " + text, () -> app.dialogText() != null && app.dialogText().startsWith(text));
    }

    @Test
    public void endedSessionOffersSigningInAgainOrLoggingOut() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        synchronized (app.server.state()) {
            // Locked because the app may be calling the server at the same moment.
            app.server.state().sessions.clear();
        }
        openActivityList();
        waitForDialog(text(R.string.session_confirm_message));
        // The positive button leads back to LoginActivity with the group name still filled in.
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class, app.follow().getClass());
        assertEquals("sample-kitchen", ((TextView) app.view(R.id.group_id_name_edit_text)).getText().toString());

        app.click(R.id.next_button);
        app.waitUntil("the login step", () -> app.current.findViewById(R.id.login_button) != null);
        app.type(R.id.edit_text_account, "taro");
        app.type(R.id.edit_text_password, "taro-pass");
        app.click(R.id.login_button);
        // peekNextStartedActivity does not consume the intent, so follow() can move to it
        // afterwards.
        app.waitUntil("the main screen", () -> Shadows.shadowOf(app.current).peekNextStartedActivity() != null);
        app.follow();

        synchronized (app.server.state()) {
            app.server.state().sessions.clear();
        }
        openActivityList();
        waitForDialog(text(R.string.session_confirm_message));
        // The neutral button logs the user out.
        app.clickDialogButton(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(LoginActivity.class, app.follow().getClass());
        // Sign-out may complete after the screen changes, so the test waits for it.
        app.waitUntil("signed out", () -> !signedIn());
        assertEquals(LoginActivity.class, app.launch().getClass());
    }

    @Test
    public void maintenanceIsNoticedAndADeletedGroupSignsOut() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        State.Maintenance maintenance = new State.Maintenance();
        // The maintenance start and end times are given in UTC.
        maintenance.startTime = "2030-01-02T01:00:00Z";
        maintenance.endTime = "2030-01-02T03:00:00Z";
        app.server.state().maintenance = maintenance;
        openActivityList();
        waitForDialog(text(R.string.maintenance_logined_text));
        // Maintenance shows its notice but keeps the user signed in.
        assertTrue(signedIn());
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        app.server.state().maintenance = null;
        // Maintenance is cleared and the app relaunched, so openActivityList again starts from the
        // main screen it requires.
        app.launch();
        // Marking the group as deleted makes the next session check sign the user out.
        app.server.state().groupByName("sample-kitchen").deleted = true;
        openActivityList();
        waitForDialog(text(R.string.group_deleted_message));
        app.waitUntil("signed out", () -> !signedIn());
        assertEquals(LoginActivity.class, app.launch().getClass());
    }

    @Test
    public void stoppedAccountIsSignedOut() {
        app.signIn("sample-kitchen", "hanako", "hanako-pass");
        // the main screen's course count first gets its token (refused once, then asked again)
        app.waitUntil("the course count", () -> app.server.state().requestLog.stream()
                .filter(r -> r.startsWith("GET api/training/v1/students/")).count() >= 2);
        // The account is stopped only after the course count's calls, so those calls are not the
        // ones refused.
        app.server.state().users.get(1002).stopped = true;
        openActivityList();
        waitForDialog(text(R.string.access_forbidden_message));
        app.waitUntil("signed out", () -> !signedIn());
        app.settle();
        // After settling, no activities request must have been sent: the list did not load once
        // the account was refused.
        assertFalse(app.server.state().requestLog.stream().anyMatch(r -> r.startsWith("GET api/v1/activities")));
        assertEquals(LoginActivity.class, app.launch().getClass());
    }
}
