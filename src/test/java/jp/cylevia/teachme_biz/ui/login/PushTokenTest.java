/*
 * Gives the driver a push token before hanako signs in, waits until app.server has stored a token
 * for user 1002, and checks that it is the same token.
 */
package jp.cylevia.teachme_biz.ui.login;

import static org.junit.Assert.assertEquals;

import jp.cylevia.teachme_biz.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The push token is registered with the API server stand-in after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void signInRegistersThePushToken() throws Exception {
        // Set before signIn, so the token is available when sign-in registers it.
        app.givePushToken("push-token-of-this-device");
        app.signIn("sample-kitchen", "hanako", "hanako-pass");

        // Waits because the registration may arrive after signIn returns.
        app.waitUntil("the token registered", () -> app.server.state().fcmTokens.containsKey(1002));
        assertEquals("push-token-of-this-device", app.server.state().fcmTokens.get(1002).token);
    }
}
