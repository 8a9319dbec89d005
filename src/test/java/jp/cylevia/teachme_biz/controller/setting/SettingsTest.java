/*
 * Drives the signed-in app through its settings screens with AppDriver and checks two things: what
 * the user sees (dialogs, toasts, started intents) and what the test server holds in
 * app.server.state(). Most tests reach Settings the same way, through the user-icon menu.
 * openProfile and openPasswordChange each call openSettings first and then go one screen deeper.
 * The ok() and user() helpers confirm the latest dialog and read a server user back, so a test can
 * assert on the saved result rather than on the screen alone.
 */
package jp.cylevia.teachme_biz.controller.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;

import jp.cylevia.teachme_biz.AppDriver;
import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.setting.personal.NotificationAdapter;
import jp.cylevia.teachme_biz.controller.setting.personal.ProfileActivity;
import jp.cylevia.teachme_biz.controller.setting.personal.SettingNotificationActivity;
import jp.cylevia.teachme_biz.controller.util.EditTextActivity;
import jp.cylevia.teachme_biz.controller.videoedit.FileUtils;
import jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.User;

/** Settings, profile, mail notifications and password change, from the launcher signed in, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class SettingsTest {
    /**
     * JUnit 4 builds a new instance of the class for each test method, so every test gets its own
     * driver and server state, and stop() releases them afterwards.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    private User user(String name) {
        // Returns the first server user whose name matches; Optional.get throws
        // NoSuchElementException when no user has that name, which fails the test at once.
        return app.server.state().users.values().stream().filter(u -> u.name.equals(name)).findFirst().get();
    }

    /** OK on the app's (AppCompat) alert dialog shown last */
    private void ok() {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
                .performClick();
        // Runs the work the click posted, so the caller's next assertion sees the dialog's outcome
        // (a started intent, a toast, a finished screen).
        app.idle();
    }

    /**
     * Signs in, opens the user-icon menu dialog and checks the label of its settings entry before
     * clicking it, so a relabelled or moved entry fails here rather than later.
     */
    private Activity openSettings() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        app.click(R.id.user_icon_view);
        Dialog menu = ShadowDialog.getLatestDialog();
        android.widget.TextView settings = menu.findViewById(R.id.menu_setting_button);
        assertEquals("Settings", settings.getText().toString());
        settings.performClick();
        // follow() must yield the SettingsActivity; the method then returns app.current, the
        // screen the following clicks act on.
        assertEquals(SettingsActivity.class, app.follow().getClass());
        return app.current;
    }

    @Test
    public void settingsOpenProfilePasswordHelpAndClearTheCache() {
        Activity settings = openSettings();
        app.click(R.id.profile_setting_button);
        // getNextStartedActivity removes the intent it returns from the queue, so the next check
        // sees only the intent started by the password button.
        assertEquals(ProfileActivity.class.getName(),
                Shadows.shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        app.click(R.id.password_setting_button);
        assertEquals(UserPasswordChangeActivity.class.getName(),
                Shadows.shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        app.click(R.id.help_button);
        // The help button first asks for confirmation; only after ok() does an ACTION_VIEW intent
        // carrying the manual's URL appear.
        assertEquals(settings.getString(R.string.settings_open_browser_confirm), app.dialogText());
        ok();
        Intent browser = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(settings.getString(R.string.help_manual_url), browser.getDataString());
        app.click(R.id.cache_clear_button);
        assertEquals(settings.getString(R.string.settings_clear_cache_confirm), app.dialogText());
        ok();
        // Clearing the cache is also confirmed first, and success shows up only as a toast.
        assertEquals(settings.getString(R.string.settings_clear_cache_done), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsBeforeSignInShowTheHelpPages() {
        app.launch();
        // Entering the group id and pressing next leads to the login step, which loads
        // asynchronously; the login-screen settings button is used only once login_button exists.
        app.type(R.id.group_id_name_edit_text, "sample-kitchen");
        app.click(R.id.next_button);
        app.waitUntil("the login step", () -> app.current.findViewById(R.id.login_button) != null);
        app.click(R.id.login_setting_button);
        Activity settings = app.follow();
        assertEquals(SettingsBeforeLoginActivity.class, settings.getClass());
        app.click(R.id.introduction_button);
        // The introduction button also asks for confirmation before the browser intent with the
        // introduction movie URL is started.
        ok();
        assertEquals(settings.getString(R.string.introduction_movie_url),
                Shadows.shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void mailNotificationsAreLoadedAndSaved() {
        Activity settings = openSettings();
        app.click(R.id.notification_setting_button);
        Activity mails = app.follow();
        assertEquals(SettingNotificationActivity.class, mails.getClass());
        // The list view can exist before its data arrives, so the wait also requires exactly three
        // rows before the adapter is read.
        app.waitUntil("the settings", () -> mails.findViewById(R.id.list_mail_notification) != null
                && ((ListView) mails.findViewById(R.id.list_mail_notification)).getCount() == 3);
        ListView list = (ListView) app.view(R.id.list_mail_notification);
        NotificationAdapter adapter = (NotificationAdapter) list.getAdapter();
        assertEquals("News from the service", adapter.getItem(0).getName());
        assertEquals(false, adapter.getItem(0).isEnable());
        assertEquals(true, adapter.getItem(1).isEnable());
        // Given the asserts above, these clicks are expected to turn the first row on and the
        // second row off before the update is sent.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 1);
        app.click(R.id.button_update_notification);
        // The notification screen closes itself after a successful save, so isFinishing marks the
        // moment the server has answered.
        app.waitUntil("the saved settings", mails::isFinishing);
        // Set.of compares without regard to order, so only which notification keys the server
        // stored matters.
        assertEquals(java.util.Set.of("send_mail_news", "send_mail_comment"), user("taro").mailNotifications);
        assertEquals(settings.getString(R.string.notification_settings_updated), ShadowToast.getTextOfLatestToast());
    }

    private Activity openProfile() {
        openSettings();
        app.click(R.id.profile_setting_button);
        Activity profile = app.follow();
        assertEquals(ProfileActivity.class, profile.getClass());
        return profile;
    }

    /**
     * Only edits the name in a dialog; nothing reaches the server until the profile screen's
     * header button is pressed.
     */
    private void editDisplayName(String name) {
        app.click(R.id.display_name_button);
        app.typeInDialog(R.id.edittextbox, name);
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void profileNameAndIntroductionAreSaved() {
        Activity profile = openProfile();
        editDisplayName("Taro the chef");
        app.click(R.id.introduction_button);
        assertEquals(EditTextActivity.class, app.follow().getClass());
        app.type(R.id.edit_text, "I run the kitchen.");
        // The first header click confirms the text in the editor. returnResultTo hands that text
        // back to the profile screen, and the second header click sends both the name and the
        // introduction.
        app.click(R.id.header_right_button);
        app.returnResultTo(profile);
        app.click(R.id.header_right_button);
        // The name and the introduction go out in one save, so once the name has arrived the
        // introduction is checked without a further wait.
        app.waitUntil("the saved profile", () -> "Taro the chef".equals(user("taro").displayName));
        assertEquals("I run the kitchen.", user("taro").text);
        app.waitUntil("the toast", () -> profile.getString(R.string.profile_update_success)
                .equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEmptyDisplayNameIsRefused() {
        Activity profile = openProfile();
        String before = user("taro").displayName;
        editDisplayName("");
        app.click(R.id.header_right_button);
        // An empty name is sent and the server refuses it; the app shows its generic server error
        // toast, and the stored name must stay as it was.
        app.waitUntil("the error", () -> profile.getString(R.string.server_error_message)
                .equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, user("taro").displayName);
    }

    @Test
    public void profilePictureFromTheCameraAndTheGalleryIsSaved() throws Exception {
        Activity profile = openProfile();
        // Lets the camera and gallery intents resolve, so the picker dialog's items can launch
        // them.
        app.installPictureApps();
        app.click(R.id.profile_image_button);
        // Item 0 of the picker is the camera here and item 1 the gallery further down; either
        // result is written to the same local profile image file.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        app.idle();
        app.takePicture(Color.RED);
        File picture = new File(FileUtils.getProfileImageFileDirPath(profile));
        // The pixel at (1, 1) of the saved file shows the picture was stored before the upload
        // started.
        assertEquals(Color.RED, BitmapFactory.decodeFile(picture.getPath()).getPixel(1, 1));
        app.click(R.id.header_right_button);
        app.waitUntil("the uploaded picture", () -> user("taro").thumbnailUrl.contains("/media/upload-"));
        String fromCamera = user("taro").thumbnailUrl;
        assertTrue(AppDriver.centreIs(AppDriver.servedPicture(fromCamera), Color.RED));

        app.click(R.id.profile_image_button);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        app.idle();
        app.pickPicture(Color.BLUE);
        assertEquals(Color.BLUE, BitmapFactory.decodeFile(picture.getPath()).getPixel(1, 1));
        app.click(R.id.header_right_button);
        // The local file path is reused for the second picture, so the new picture is detected by
        // the server's thumbnail URL changing away from the camera upload's URL.
        app.waitUntil("the picked picture", () -> !fromCamera.equals(user("taro").thumbnailUrl));
        assertTrue(AppDriver.centreIs(AppDriver.servedPicture(user("taro").thumbnailUrl), Color.BLUE));
    }

    private Activity openPasswordChange() {
        openSettings();
        app.click(R.id.password_setting_button);
        Activity change = app.follow();
        assertEquals(UserPasswordChangeActivity.class, change.getClass());
        return change;
    }

    /**
     * Fills all three fields and presses validate; client-side rule errors appear as a dialog
     * right away, while a wrong current password is only found by the server.
     */
    private void changePassword(String current, String next, String confirm) {
        app.type(R.id.current_password_edit_text, current);
        app.type(R.id.new_password_edit_text, next);
        app.type(R.id.new_password_confirm_edit_text, confirm);
        app.click(R.id.validate_button);
    }

    @Test
    public void passwordIsChangedWithItsStrengthShown() {
        Activity change = openPasswordChange();
        // The strength label updates as the new password is typed, before validate is pressed;
        // "abc" shows as weak.
        app.type(R.id.new_password_edit_text, "abc");
        assertEquals(change.getString(R.string.password_strength_weak),
                ((TextView) app.view(R.id.password_strength_text)).getText().toString());
        changePassword("taro-pass", "Kettle#Orbit92!plum", "Kettle#Orbit92!plum");
        assertEquals(change.getString(R.string.password_strength_strong),
                ((TextView) app.view(R.id.password_strength_text)).getText().toString());
        // The success dialog appears only after the server's reply, and the stored password is
        // compared after that point.
        app.waitUntil("the success message",
                () -> change.getString(R.string.update_account_success).equals(app.dialogText()));
        assertEquals("Kettle#Orbit92!plum", user("taro").password);
        // Confirming the success dialog closes the change screen.
        ok();
        assertEquals(true, change.isFinishing());
    }

    @Test
    public void forgottenCurrentPasswordSendsAReset() {
        Activity change = openPasswordChange();
        // The reset link asks for confirmation first. The server then records a temporary password
        // whose recipient is "MYSELF" and which equals the one stored on the user.
        app.click(R.id.reset_password_text);
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        app.waitUntil("the answer",
                () -> change.getString(R.string.reset_password_alert_message).equals(app.dialogText()));
        assertEquals("MYSELF", app.server.state().temporaryPasswords.get(0).recipient);
        assertEquals(user("taro").temporaryPassword, app.server.state().temporaryPasswords.get(0).password);
    }

    @Test
    public void passwordRulesAreCheckedBeforeSending() {
        Activity change = openPasswordChange();
        // Each row is the current password, the new password (also used as the confirmation) and
        // the message id expected for the one rule it breaks.
        Object[][] cases = {
                {"tar", "Kettle#Orbit92!plum", R.string.password_error_current_password_length},
                {"taro-pass", "Ab1#", R.string.password_error_new_password_length},
                {"taro-pass", "Kettle,Orbit92!plum", R.string.password_error_invalid_character},
                {"taro-pass", "aaaaaaaa", R.string.password_error_not_enough_strength},
        };
        for (Object[] c : cases) {
            // Passing the new password as its own confirmation keeps the not-match rule from
            // firing, so only the rule under test can fail.
            changePassword((String) c[0], (String) c[1], (String) c[1]);
            assertEquals(change.getString((Integer) c[2]), app.dialogText());
            ok();
        }
        // The confirmation differs from the new password only in its last character, which is
        // enough to trigger the not-match error.
        changePassword("taro-pass", "Kettle#Orbit92!plum", "Kettle#Orbit92!plux");
        assertEquals(change.getString(R.string.password_error_not_match), app.dialogText());
        ok();
        // None of the refused attempts above reached the server, so the password is unchanged.
        assertEquals("taro-pass", user("taro").password);
        // a wrong current password is the server's answer
        changePassword("wrong-pass", "Kettle#Orbit92!plum", "Kettle#Orbit92!plum");
        // Any dialog other than the success one counts as the server's refusal, since its exact
        // text comes from the server.
        app.waitUntil("the refusal", () -> app.dialogText() != null
                && !app.dialogText().equals(change.getString(R.string.update_account_success)));
        assertEquals("taro-pass", user("taro").password);
    }
}
