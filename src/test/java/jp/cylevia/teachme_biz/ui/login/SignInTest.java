/*
 * Checks where the app starts. Signed out, launch lands on LoginActivity; signIn reaches
 * NavigationActivity and leaves a session on the server; a later launch goes straight to the main
 * screen. A wrong password instead shows the failed check-in dialog, stays on the login screen and
 * creates no session.
 */
package jp.cylevia.teachme_biz.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import jp.cylevia.teachme_biz.AppDriver;
import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.presentation.NavigationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Start and password sign-in, from the launcher, against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void signedOutStartOpensLoginAndPasswordSignInOpensMainScreen() {
        // Before any sign-in, launching the app opens the login screen.
        assertEquals(LoginActivity.class, app.launch().getClass());

        assertEquals(NavigationActivity.class, app.signIn("sample-kitchen", "taro", "taro-pass").getClass());
        // A successful sign-in leaves at least one session on the server.
        assertTrue(app.server.state().sessions.size() > 0);

        // Once signed in, launching again skips the login screen.
        assertEquals(NavigationActivity.class, app.launch().getClass());
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndStaysSignedOut() {
        app.launch();
        app.type(R.id.group_id_name_edit_text, "sample-kitchen");
        app.click(R.id.next_button);
        app.waitUntil("the login step", () -> app.current.findViewById(R.id.login_button) != null);
        app.type(R.id.edit_text_account, "taro");
        app.type(R.id.edit_text_password, "not-the-password");
        app.click(R.id.login_button);

        // the server answers 401 authentication_failure; the app shows it as a failed check-in
        String failure = app.current.getString(R.string.checkin_failure_message);
        // The dialog text must equal the failure message exactly.
        app.waitUntil("the error", () -> failure.equals(app.dialogText()));
        assertEquals(LoginActivity.class, app.current.getClass());
        // The failed attempt must not create a session.
        assertTrue(app.server.state().sessions.isEmpty());
    }
}
