package jp.cylevia.teachme_biz.ui.login.sso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.cylevia.teachme_biz.AppDriver;
import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.presentation.NavigationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

/**
 * Single sign-on, from the login screen and as the group's forced SSO, against the API server stand-in and its
 * identity-provider pages. A WebView loads no pages under Robolectric, so the test plays the browser's part: it
 * loads the pages the app's SSO screen opens, signs in on them, and hands the app's WebViewClient the request and
 * the script result the browser would.
 */
@RunWith(RobolectricTestRunner.class)
public class SsoSignInTest {
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void ssoFromTheLoginScreenSignsIn() throws Exception {
        app.server.state().groupByName("sample-factory").forcedSso = false;
        app.launch();
        app.type(R.id.group_id_name_edit_text, "sample-factory");
        app.click(R.id.next_button);
        app.waitUntil("the login step", () -> app.current.findViewById(R.id.login_button) != null);
        Activity login = app.current;

        assertEquals(View.VISIBLE, app.view(R.id.saml_login_button).getVisibility());
        app.click(R.id.saml_login_button);
        signInInTheBrowser(app.follow(), "jiro", "jiro-pass");

        assertEquals(NavigationActivity.class, afterSso(login).getClass());
        assertEquals("saml", app.server.state().sessions.values().iterator().next().method);
    }

    @Test
    public void forcedSsoGroupGoesFromTheGroupStepToSso() throws Exception {
        app.launch();
        app.type(R.id.group_id_name_edit_text, "sample-factory");
        app.click(R.id.next_button);
        app.waitUntil("the SSO screen", () -> Shadows.shadowOf(app.current).peekNextStartedActivity() != null);
        Activity login = app.current;

        signInInTheBrowser(app.follow(), "saburo", "saburo-pass");

        assertEquals(NavigationActivity.class, afterSso(login).getClass());
        assertEquals(2002, app.server.state().sessions.values().iterator().next().userId);
    }

    /** The SSO screen has finished with its result: the login screen gets it and signs in. */
    private Activity afterSso(Activity login) {
        Activity sso = app.current;
        assertTrue(sso.isFinishing());
        Shadows.shadowOf(login).receiveResult(sso.getIntent(), Shadows.shadowOf(sso).getResultCode(),
                Shadows.shadowOf(sso).getResultIntent());
        app.current = login;
        app.waitUntil("the next screen", () -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        return app.follow();
    }

    /** What the browser in the SSO screen does while the user signs in on the identity provider's page. */
    private void signInInTheBrowser(Activity sso, String user, String password) throws Exception {
        assertEquals(SamlLoginActivity.class, sso.getClass());
        WebView webView = sso.findViewById(R.id.saml_login_web_view);
        ShadowWebView browser = Shadows.shadowOf(webView);
        String page = request(browser.getLastLoadedUrl(), null);
        assertTrue(page, page.contains("action=\"/sso/authenticate\""));

        String posted = request(app.server.baseUrl() + "/sso/authenticate",
                "group=" + enc(value(page, "group")) + "&name=" + enc(user) + "&password=" + enc(password));
        // the page posts itself to saml/consume: the browser asks the client before it loads that page
        String consumeUrl = app.server.baseUrl() + "/saml/consume";
        browser.getWebViewClient().shouldInterceptRequest(webView, consumeUrl);
        String consumed = request(consumeUrl, "SAMLResponse=" + enc(value(posted, "SAMLResponse")));
        app.idle();

        assertEquals("document.getElementsByName('SAMLResponse')[0].value", browser.getLastEvaluatedJavascript());
        browser.getLastEvaluatedJavascriptCallback().onReceiveValue("\"" + value(consumed, "SAMLResponse") + "\"");
        app.idle();
    }

    private static String value(String html, String name) {
        Matcher m = Pattern.compile("name=\"" + name + "\" value=\"([^\"]*)\"").matcher(html);
        assertTrue(html, m.find());
        return m.group(1);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String request(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(url, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8);
        }
    }
}
