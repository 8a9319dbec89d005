package jp.cylevia.teachme_biz.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import jp.cylevia.teachme_biz.AppDriver;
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
        assertEquals(LoginActivity.class, app.launch().getClass());

        assertEquals(NavigationActivity.class, app.signIn("sample-kitchen", "taro", "taro-pass").getClass());
        assertTrue(app.server.state().sessions.size() > 0);

        assertEquals(NavigationActivity.class, app.launch().getClass());
    }
}
