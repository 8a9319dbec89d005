/*
 * Checks the first login step from the launcher: each test types a group name or opens the
 * group-ID inquiry, runs the main looper until the expected screen or dialog shows, then reads
 * what the test server recorded in its request log and mails. Every test gets its own AppDriver,
 * so its own server and freshly reset app state, and stop() shuts them down after it.
 */
package jp.cylevia.teachme_biz.authentication.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import jp.cylevia.teachme_biz.AppDriver;
import jp.cylevia.teachme_biz.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The group step of the login screen and the group-ID inquiry, from the launcher, against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GroupStepTest {
    /**
     * JUnit builds a new instance for each test method, so this field gives each test a fresh
     * driver.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    /**
     * Resolves the app's own string resource, so expected dialog texts follow the resources
     * instead of hard-coded wording.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void aKnownGroupLeadsToTheLoginStepShowingItsName() {
        app.launch();
        app.type(R.id.group_id_name_edit_text, "sample-kitchen");
        app.click(R.id.next_button);
        // The login button exists only once the login step shows; waiting runs the looper so the
        // answer to the group lookup is handled.
        app.waitUntil("the login step", () -> app.current.findViewById(R.id.login_button) != null);

        assertEquals("Sample Kitchen", ((TextView) app.view(R.id.group_name_text)).getText().toString());
        assertTrue(app.server.state().requestLog.contains("GET api/v2/groups/entry?name=sample-kitchen"));
    }

    @Test
    public void anUnknownOrEmptyGroupShowsAnError() {
        app.launch();
        app.type(R.id.group_id_name_edit_text, "no-such-group");
        app.click(R.id.next_button);
        app.waitUntil("the error", () -> text(R.string.login_group_not_found_message).equals(app.dialogText()));
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        app.type(R.id.group_id_name_edit_text, "");
        app.click(R.id.next_button);
        app.waitUntil("the error", () -> text(R.string.login_group_not_found_message).equals(app.dialogText()));
        assertNull(app.current.findViewById(R.id.login_button));
    }

    @Test
    public void forgottenGroupIdIsMailedAndAnEmptyAddressIsRefused() {
        app.launch();
        app.click(R.id.forgot_group_id_button);
        app.typeInDialog(R.id.inquiry_mail_address_edit_text, "");
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        app.waitUntil("the error", () -> text(R.string.error_empty_mail).equals(app.dialogText()));
        // Settling waits until all background work has ended, so an empty mail list means nothing
        // was sent, not merely nothing sent yet.
        app.settle();
        assertTrue(app.server.state().mails.isEmpty());
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        app.click(R.id.forgot_group_id_button);
        app.typeInDialog(R.id.inquiry_mail_address_edit_text, "taro@example.com");
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        app.waitUntil("the answer", () -> text(R.string.group_id_name_inquiry_sent_message).equals(app.dialogText()));
        // The refused attempt left no mail, so the first one recorded belongs to this inquiry.
        assertEquals("taro@example.com", app.server.state().mails.get(0).to);
        assertTrue(app.server.state().mails.get(0).text.contains("sample-kitchen"));
    }
}
