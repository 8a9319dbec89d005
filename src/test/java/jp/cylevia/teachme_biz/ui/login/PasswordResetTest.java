/*
 * Walks the login screen through the group step and the account step, then asks for a password
 * reset twice. For taro the mail goes to the user; for hanako, whose account is typed into the
 * reset dialog, it goes to the group owner. Each request is checked both through the dialog text
 * and through the temporaryPasswords entry the server recorded, in order.
 */
package jp.cylevia.teachme_biz.ui.login;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import jp.cylevia.teachme_biz.AppDriver;
import jp.cylevia.teachme_biz.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Password reset from the login screen, against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void resetMailGoesToTheUserOrElseToTheGroupOwner() {
        app.launch();
        app.type(R.id.group_id_name_edit_text, "sample-kitchen");
        app.click(R.id.next_button);
        app.waitUntil("the login step", () -> app.current.findViewById(R.id.login_button) != null);

        app.type(R.id.edit_text_account, "taro");
        app.click(R.id.password_reset);
        // Confirms the reset for the account typed on the login step.
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        String toMyself = RuntimeEnvironment.getApplication().getString(R.string.password_reset_sent_to_myself);
        app.waitUntil("the answer", () -> toMyself.equals(app.dialogText()));
        // Index 0 is the first reset request the server recorded.
        assertEquals("MYSELF", app.server.state().temporaryPasswords.get(0).recipient);
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        // hanako has no mail address of her own
        app.click(R.id.password_reset);
        // This time the account is typed into the dialog's field, not the login screen's field.
        app.typeInDialog(R.id.mail_address_edit_text, "hanako");
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        String toOwner = RuntimeEnvironment.getApplication().getString(R.string.password_reset_sent_to_group_owner);
        app.waitUntil("the answer", () -> toOwner.equals(app.dialogText()));
        // The second entry, index 1, went to the owner's address.
        assertEquals("taro@example.com", app.server.state().temporaryPasswords.get(1).sentTo);
    }
}
