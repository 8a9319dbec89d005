/*
 * End-to-end tests of the folder screens against a server whose State the tests read and change
 * directly. A test seeds or edits State, signs in through AppDriver, and walks from settings or
 * the activity feed to the folder list, the manage screen, and the member, guest, owner and user
 * screens. It then polls State until the request the app sent shows up. app.follow() moves to the
 * activity just started, and a test that goes back to an earlier screen sets app.current by hand.
 * The helpers at the end find rows by their visible text and climb the view tree to a row's
 * checkbox or button. The 2000dp-tall configuration gives lists room to lay out more rows at once.
 */
package jp.cylevia.teachme_biz.controller.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.stream.IntStream;

import jp.cylevia.teachme_biz.AppDriver;
import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.activity.ActivityListActivity;
import jp.cylevia.teachme_biz.controller.edit.list.filter.EditFilterActivity;
import jp.cylevia.teachme_biz.controller.edit.list.filter.EditFilterType;
import jp.cylevia.teachme_biz.controller.edit.list.filter.EditFilteringState;
import jp.cylevia.teachme_biz.controller.edit.list.filter.SyncFilterType;
import jp.cylevia.teachme_biz.controller.group.member.GroupMemberListActivity;
import jp.cylevia.teachme_biz.controller.setting.group.ManageUserDetailActivity;
import jp.cylevia.teachme_biz.controller.user.UserDetailViewActivity;
import jp.cylevia.teachme_biz.controller.user.UserElement;
import jp.cylevia.teachme_biz.ui.setting.folder.FolderListActivity;
import jp.cylevia.teachme_biz.ui.setting.folder.FolderListDialogAdapter;
import jp.cylevia.teachme_biz.ui.setting.folder.FolderManageActivity;
import jp.cylevia.teachme_biz.ui.setting.folder.subfolder.SubFolderListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Folder;
import stubs.server.State;

/** Folder settings, members, guests, owners, users and groups, from the launcher signed in, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class FolderManagementTest {
    /**
     * Each test instance gets its own driver and server state, torn down by stop().
     */
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    private Folder folder(int id) {
        // Folders are keyed by id, and a deleted folder returns null, which the delete test polls
        // for.
        return app.server.state().folders.get(id);
    }

    /**
     * Opens the folder settings list, opens a folder, and shows that the owner screen asks for a
     * premium plan.
     */
    @Test
    public void folderListInSettingsOpensAFolderToManage() {
        openFolderSettings("taro", "taro-pass");
        RecyclerView list = (RecyclerView) app.view(R.id.folder_recycler_view);
        // Polls until the rows load, since the list fills after the server answers.
        app.waitUntil("the folders", () -> AppDriver.texts(list).contains("Owner notes"));
        assertTrue(AppDriver.texts(list).containsAll(List.of("Kitchen basics", "Menu showroom")));
        app.clickText(list, "Kitchen basics");
        assertEquals(FolderManageActivity.class, app.follow().getClass());
        assertEquals("Kitchen basics", text(R.id.room_name_button, R.id.item_value_text));
        // owners are managed on premium plans only
        app.click(R.id.administrator_button);
        // The group is on its default plan here, so the owner button shows the premium alert
        // instead of opening the owner list.
        assertEquals(app.current.getString(R.string.premium_plan_alert_room_admin), app.dialogText());
    }

    /**
     * Finds the add row in the folder list, checks that an empty name is refused, creates a
     * folder, and goes on to its member list.
     */
    @Test
    public void createFolderThenGoOnToItsMembers() {
        openFolderSettings("taro", "taro-pass");
        RecyclerView list = (RecyclerView) app.view(R.id.folder_recycler_view);
        app.waitUntil("the folders", () -> AppDriver.texts(list).contains("Owner notes"));
        FolderListDialogAdapter adapter = (FolderListDialogAdapter) list.getAdapter();
        int add = 0;
        while (!(adapter.getFolders().get(add) instanceof FolderListActivity.FolderAddItem)) add++;
        // findViewHolderForAdapterPosition returns null for a row that isn't laid out, so the list
        // is scrolled to it first.
        list.scrollToPosition(add);
        app.idle();
        assertTrue(list.findViewHolderForAdapterPosition(add).itemView.performClick());
        assertEquals(FolderAddActivity.class, app.follow().getClass());

        // an empty name is refused before anything is sent
        int folders = app.server.state().folders.size();
        app.click(R.id.header_right_button);
        app.settle();
        assertNotNull(((EditText) app.view(R.id.room_name_edit_text)).getError());
        // An unchanged folder count shows no create request reached the server.
        assertEquals(folders, app.server.state().folders.size());

        app.type(R.id.room_name_edit_text, "Night shift");
        app.type(R.id.room_text_edit_text, "Late hours");
        app.click(R.id.header_right_button);
        app.waitUntil("the created dialog", () -> app.current.getString(R.string.room_create_alert).equals(app.dialogText()));
        // The new folder is found by name, and get() fails the test if none was created.
        Folder created = app.server.state().folders.values().stream()
                .filter(f -> f.displayName.equals("Night shift")).findFirst().get();
        assertEquals("Late hours", created.text);
        // The members map goes from user id to role; the signed-in creator, id 1001, becomes the
        // owner.
        assertEquals("owner", created.members.get(1001));
        // Accepting the created dialog leads to the new folder's member list.
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(MemberListActivity.class, app.follow().getClass());
        app.waitUntil("the owner in the list", () -> AppDriver.texts(app.view(R.id.room_list_member)).contains("Taro Yamada"));
    }

    @Test
    public void manageFolderRenamesSavesAndDeletes() {
        // The settings list is kept so the test can come back to it.
        Activity list = openFolderSettings("taro", "taro-pass");
        openFolderAgain("Owner notes");
        app.click(R.id.room_name_button);
        app.typeInDialog(R.id.edittextbox, "Owner diary");
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        app.click(R.id.header_right_button);
        // The header's right button sends the rename, which is polled until it reaches the server.
        app.waitUntil("the new name on the server", () -> "Owner diary".equals(folder(3003).displayName));

        app.current = list;
        // The list screen still shows the name it loaded earlier, so the folder is reopened under
        // its old text.
        openFolderAgain("Owner notes");
        app.click(R.id.room_delete_button);
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Deletion removes the folder from State entirely.
        app.waitUntil("the folder deleted", () -> folder(3003) == null);
    }

    @Test
    public void folderIconFromTheCameraAndLogoFromTheGalleryAreSaved() throws Exception {
        app.server.state().groupByName("sample-kitchen").basePremiumType = "premium"; // logos are for premium plans
        openFolder("taro", "taro-pass", "Owner notes");
        app.installPictureApps();
        app.click(R.id.icon_setting_button);
        // Item 0 of the picture chooser takes a photo and item 1 picks from the gallery; the same
        // order is used for the logo below.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        app.idle();
        app.takePicture(Color.RED);
        app.click(R.id.logo_image);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        app.idle();
        app.pickPicture(Color.BLUE);
        app.click(R.id.header_right_button);
        // Both ids are set only after the app has uploaded and saved, so the test polls for them.
        app.waitUntil("the icon and logo on the server", () -> folder(3003).imageId != null && folder(3003).logoId != null);
        // the stand-in serves the pictures sent
        assertTrue(AppDriver.centreIs(AppDriver.servedPicture(folder(3003).imageUrl), java.awt.Color.RED.getRGB()));
        // The centre pixel of each served picture shows the colour that was sent.
        assertTrue(AppDriver.centreIs(AppDriver.servedPicture(folder(3003).logoUrl), java.awt.Color.BLUE.getRGB()));
    }

    /**
     * On the default plan, tapping the logo shows the premium alert and starts no picture app.
     */
    @Test
    public void logoIsForPremiumPlansOnly() throws Exception {
        openFolder("taro", "taro-pass", "Owner notes");
        app.installPictureApps();
        app.click(R.id.logo_image);
        assertEquals(app.current.getString(R.string.premium_plan_alert), app.dialogText());
        assertNull(Shadows.shadowOf(app.current).getNextStartedActivity());
    }

    @Test
    public void pageUrlIsCopied() {
        openFolder("taro", "taro-pass", "Kitchen basics");
        app.click(R.id.page_url_button);
        // The page URL is the server's base URL plus /rooms/ and the folder id. The dialog text
        // begins with it, and the clipboard holds exactly that URL.
        String url = app.server.baseUrl() + "/rooms/3001";
        assertTrue(app.dialogText().startsWith(url));
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        ClipboardManager clipboard = (ClipboardManager) app.current.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * A plain member sees no save button and no delete button. The owner-only buttons show an
     * explanation instead of acting.
     */
    @Test
    public void ownerFunctionsExplainThemselvesToMembers() {
        openFolder("hanako", "hanako-pass", "Kitchen basics");
        assertFalse(app.view(R.id.header_right_button).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, app.view(R.id.room_delete_button).getVisibility());
        String explanation = app.current.getString(R.string.owner_function_message);
        app.click(R.id.room_name_button);
        assertEquals(explanation, app.dialogText());
        // Dismissed so the next dialogText() reads the dialog opened after it.
        ShadowDialog.getLatestDialog().dismiss();

        app.click(R.id.member_button);
        app.follow();
        app.waitUntil("the members", () -> AppDriver.texts(app.view(R.id.room_list_member)).contains("Hanako Suzuki"));
        app.click(R.id.room_button_add_member);
        assertEquals(explanation, app.dialogText());
        assertNull(Shadows.shadowOf(app.current).getNextStartedActivity());
    }

    /**
     * The owner adds a group member to a folder they weren't in, and the server records the role
     * "member".
     */
    @Test
    public void changeFolderMembers() {
        openFolder("taro", "taro-pass", "Owner notes");
        app.click(R.id.member_button);
        assertEquals(MemberListActivity.class, app.follow().getClass());
        app.waitUntil("the members", () -> AppDriver.texts(app.view(R.id.room_list_member)).contains("Taro Yamada"));
        assertFalse(AppDriver.texts(app.view(R.id.room_list_member)).contains("Hanako Suzuki"));
        app.click(R.id.room_button_add_member);
        assertEquals(FolderMemberManageActivity.class, app.follow().getClass());
        app.waitUntil("the group's members", () -> AppDriver.texts(app.view(R.id.room_list_member)).contains("Hanako Suzuki"));
        checkRow("Hanako Suzuki");
        app.click(R.id.room_button_add_member);
        app.waitUntil("Hanako in the folder", () -> "member".equals(folder(3003).members.get(1002)));
    }

    /**
     * The user is made sub-owner so the member screens let them edit, then is demoted on the
     * server before sending, so the update is refused.
     */
    @Test
    public void memberChangeRefusedByTheServerLeavesTheFolderAsItWas() {
        app.server.state().folders.get(3001).members.put(1002, "sub_owner");
        openFolder("hanako", "hanako-pass", "Kitchen basics");
        app.click(R.id.member_button);
        app.follow();
        app.waitUntil("the members", () -> AppDriver.texts(app.view(R.id.room_list_member)).contains("Taro Yamada"));
        app.click(R.id.room_button_add_member);
        assertEquals(FolderMemberManageActivity.class, app.follow().getClass());
        app.waitUntil("the group's members", () -> AppDriver.texts(app.view(R.id.room_list_member)).contains("Taro Yamada"));
        // The lock on State is held during the change, since the server side may read State at the
        // same time.
        synchronized (app.server.state()) {
            folder(3001).members.put(1002, "member");
        }
        checkRow("Taro Yamada");
        app.click(R.id.room_button_add_member);
        String failed = app.current.getString(R.string.room_update_failed);
        app.waitUntil("the failure", () -> failed.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The request reached the server, but the owner entry is untouched and the screen stays
        // open after the failure toast.
        assertTrue(app.server.state().requestLog.stream().anyMatch(r -> r.startsWith("POST api/v1/rooms/3001/update_members")));
        assertEquals("owner", folder(3001).members.get(1001));
        assertFalse(app.current.isFinishing());
    }

    /**
     * Adds a group guest as a folder guest, and the server records the role "guest".
     */
    @Test
    public void changeFolderGuests() {
        openFolder("taro", "taro-pass", "Owner notes");
        app.click(R.id.guest_button);
        assertEquals(GuestListActivity.class, app.follow().getClass());
        // Waits for the user list itself rather than a name, since the folder may have no guests
        // to show.
        app.waitUntil("the folder's guests", () -> ((GuestListActivity) app.current).getUsers() != null);
        app.click(R.id.room_button_add_member);
        assertEquals(ChangeGuestsActivity.class, app.follow().getClass());
        app.waitUntil("the group's guests", () -> AppDriver.texts(app.view(R.id.room_list_member)).contains("Ken Guest"));
        assertFalse(AppDriver.texts(app.view(R.id.room_list_member)).contains("Hanako Suzuki"));
        checkRow("Ken Guest");
        app.click(R.id.room_button_add_member);
        app.waitUntil("Ken a guest of the folder", () -> "guest".equals(folder(3003).members.get(1003)));
    }

    /**
     * Needs the premium plan for the owner list. In its chooser, item 1 leads to sub-owners and
     * item 0 to the owner.
     */
    @Test
    public void changeFolderSubOwnersAndOwner() {
        app.server.state().groupByName("sample-kitchen").basePremiumType = "premium";
        Activity manage = openFolder("taro", "taro-pass", "Kitchen basics");
        app.click(R.id.administrator_button);
        Activity owners = app.follow();
        assertEquals(FolderOwnerListActivity.class, owners.getClass());
        app.waitUntil("the owners", () -> AppDriver.texts(app.view(R.id.room_list_member)).contains("Taro Yamada"));
        assertFalse(AppDriver.texts(app.view(R.id.room_list_member)).contains("Hanako Suzuki"));

        app.click(R.id.room_button_add_member);
        Shadows.shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals(ChangeSubOwnerActivity.class, app.follow().getClass());
        app.waitUntil("the members", () -> AppDriver.texts(app.view(R.id.room_list_member)).contains("Hanako Suzuki"));
        checkRow("Hanako Suzuki");
        app.click(R.id.room_button_add_member);
        app.waitUntil("Hanako sub-owner", () -> "sub_owner".equals(folder(3001).members.get(1002)));

        // Back on the owner list, the same add button opens the chooser again.
        app.current = owners;
        app.click(R.id.room_button_add_member);
        Shadows.shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertEquals(ChangeOwnerActivity.class, app.follow().getClass());
        app.waitUntil("the members", () -> AppDriver.texts(app.view(R.id.room_list_member)).contains("Hanako Suzuki"));
        checkRow("Hanako Suzuki");
        app.click(R.id.room_button_add_member);
        app.waitUntil("Hanako owner", () -> folder(3001).ownerId == 1002);
        // Handing over ownership demotes the previous owner, id 1001, to member.
        assertEquals("member", folder(3001).members.get(1001));
    }

    /**
     * The manuals count on the manage screen and the list it opens both leave out the draft.
     */
    @Test
    public void subFoldersAndPublishedManualsOfAFolder() {
        Activity manage = openFolder("taro", "taro-pass", "Kitchen basics");
        // the count of the folder's published manuals, from the server's state
        assertTrue(AppDriver.texts(app.view(R.id.step_guide_button)).contains("3" + app.current.getString(R.string.content)));
        app.click(R.id.subfolder_button);
        assertEquals(SubFolderListActivity.class, app.follow().getClass());
        assertTrue(AppDriver.texts(app.view(R.id.subfolder_list)).contains("Opening"));

        app.current = manage;
        app.click(R.id.step_guide_button);
        assertEquals(FolderContentsActivity.class, app.follow().getClass());
        app.waitUntil("the manuals", () -> AppDriver.texts(app.view(R.id.contents_list)).containsAll(
                List.of("Opening checklist", "Closing the kitchen", "Knife sharpening")));
        assertFalse(AppDriver.texts(app.view(R.id.contents_list)).contains("New recipe (draft)"));
    }

    /**
     * From a folder's member list, a member's profile lists only their own manuals.
     */
    @Test
    public void userProfileAndManualsFromAMemberList() {
        openFolder("taro", "taro-pass", "Kitchen basics");
        app.click(R.id.member_button);
        app.follow();
        app.waitUntil("the members", () -> AppDriver.texts(app.view(R.id.room_list_member)).contains("Hanako Suzuki"));
        clickItem((ListView) app.view(R.id.room_list_member), "Hanako Suzuki");
        assertEquals(UserDetailViewActivity.class, app.follow().getClass());
        app.waitUntil("the profile", () -> "Hanako Suzuki".equals(((TextView) app.view(R.id.user_name)).getText().toString()));
        app.waitUntil("her manuals", () -> AppDriver.texts(app.view(R.id.user_content_list)).containsAll(
                List.of("Closing the kitchen", "Knife safety", "Daily menu")));
        assertFalse(AppDriver.texts(app.view(R.id.user_content_list)).contains("Opening checklist"));
    }

    /**
     * Seeds the feed with one group-join item and one folder-add item. It then opens the folder's
     * and the group's member lists from their open buttons and filters the group list by search.
     */
    @Test
    public void groupAndFolderMemberListsFromTheActivityFeed() {
        State st = app.server.state();
        st.activities.clear();
        st.activities.put(6101, feedItem(6101, "parent_add_new_member", 1002, "Hanako Suzuki"));
        st.activities.put(6102, feedItem(6102, "parent_added_new_member_to_room", 3002, "Menu showroom"));
        Activity main = app.signIn("sample-kitchen", "taro", "taro-pass");
        app.click(R.id.menu_item_activity);
        Activity feed = app.follow();
        assertEquals(ActivityListActivity.class, feed.getClass());
        app.waitUntil("the feed", () -> AppDriver.texts(app.view(R.id.activity_list)).contains("Menu showroom"));

        openButtonOfRow(R.id.activity_list, "Menu showroom").performClick();
        assertEquals(FolderMemberListActivity.class, app.follow().getClass());
        app.waitUntil("the folder's members", () -> AppDriver.texts(app.view(R.id.room_list_member)).contains("Hanako Suzuki"));
        assertFalse(AppDriver.texts(app.view(R.id.room_list_member)).contains("Ken Guest"));
        clickItem((ListView) app.view(R.id.room_list_member), "Hanako Suzuki");
        assertEquals(UserDetailViewActivity.class, app.follow().getClass());
        app.waitUntil("the profile", () -> "Hanako Suzuki".equals(((TextView) app.view(R.id.user_name)).getText().toString()));

        app.current = feed;
        openButtonOfRow(R.id.activity_list, "Sample Kitchen").performClick();
        assertEquals(GroupMemberListActivity.class, app.follow().getClass());
        app.waitUntil("the group's members", () -> AppDriver.texts(app.view(R.id.room_list_member)).containsAll(
                List.of("Taro Yamada", "Hanako Suzuki")));
        // The filter applies on the Enter key, so the key is sent after typing.
        app.type(R.id.edit_text_search_key, "Hana");
        EditText search = (EditText) app.view(R.id.edit_text_search_key);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        app.idle();
        assertTrue(AppDriver.texts(app.view(R.id.room_list_member)).contains("Hanako Suzuki"));
        assertFalse(AppDriver.texts(app.view(R.id.room_list_member)).contains("Taro Yamada"));
    }

    /**
     * Selects the edit-list tab, opens the filter picker, and applies the second sync filter.
     */
    @Test
    public void filterPickerOfTheEditListSetsTheSyncFilter() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        ((com.google.android.material.bottomnavigation.BottomNavigationView) app.view(R.id.bottom_navigation))
                .setSelectedItemId(R.id.editableManualListFragment);
        app.idle();
        app.click(R.id.edit_list_filter_button);
        assertEquals(EditFilterActivity.class, app.follow().getClass());
        ListView filters = (ListView) app.view(R.id.filter_list_view);
        int sync = 0;
        while (filters.getItemAtPosition(sync) != EditFilterType.SYNC_STATE) sync++;
        filters.performItemClick(filters.getChildAt(sync), sync, sync);
        assertEquals(EditFilterActivity.EditFilterSyncActivity.class, app.follow().getClass());
        ListView items = (ListView) app.view(R.id.itemList);
        // There is one row for each SyncFilterType value.
        assertEquals(SyncFilterType.values().length, items.getCount());
        items.performItemClick(items.getChildAt(1), 1, 1);
        app.idle();
        app.click(R.id.itemApplyButton);
        // After apply, the choice sits in the temporary filtering state, at index 1 of
        // SyncFilterType.
        assertEquals(SyncFilterType.values()[1], EditFilteringState.getTemporary().getSyncType());
    }

    /**
     * The group owner suspends, resumes and removes a member, and each change shows on the server
     * and in the returned member list.
     */
    @Test
    public void groupOwnerSuspendsResumesAndRemovesAMember() {
        Activity list = openGroupMemberList("taro", "taro-pass");
        app.clickText(app.view(R.id.room_list_member), "Taro Yamada");
        assertEquals(UserDetailViewActivity.class, app.follow().getClass()); // not on himself
        app.current = list;
        app.clickText(app.view(R.id.room_list_member), "Hanako Suzuki");
        assertEquals(ManageUserDetailActivity.class, app.follow().getClass());
        Button stop = (Button) app.view(R.id.stop_button);
        assertEquals(app.current.getString(R.string.stop_device), stop.getText().toString());
        app.click(R.id.stop_button);
        app.waitUntil("the suspension", () -> app.current.isFinishing());
        assertTrue(app.server.state().users.get(1002).stopped);
        // The result is delivered back to the member list, which then reloads; the test waits for
        // the new status.
        app.returnResultTo(list);
        ListView members = (ListView) app.view(R.id.room_list_member);
        app.waitUntil("her suspension in the list", () -> IntStream.range(0, members.getCount())
                .mapToObj(i -> (UserElement) members.getItemAtPosition(i))
                .anyMatch(u -> u.getId() == 1002 && Integer.valueOf(9).equals(u.getStatus())));

        app.clickText(app.view(R.id.room_list_member), "Hanako Suzuki");
        assertEquals(ManageUserDetailActivity.class, app.follow().getClass());
        // The same button now offers to resume, and a second press clears stopped.
        assertEquals(app.current.getString(R.string.start_device), ((Button) app.view(R.id.stop_button)).getText().toString());
        app.click(R.id.stop_button);
        app.waitUntil("the resumption", () -> app.current.isFinishing());
        assertFalse(app.server.state().users.get(1002).stopped);
        app.returnResultTo(list);

        app.clickText(app.view(R.id.room_list_member), "Hanako Suzuki");
        assertEquals(ManageUserDetailActivity.class, app.follow().getClass());
        app.click(R.id.remove_button);
        assertEquals(app.current.getString(R.string.remove_member_from_group_alert_message), app.dialogText());
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        app.waitUntil("the removal", () -> app.current.isFinishing());
        // Removal marks the user deleted on the server rather than dropping the entry.
        assertTrue(app.server.state().users.get(1002).deleted);
        app.returnResultTo(list);
        app.waitUntil("the list without her", () -> !AppDriver.texts(app.view(R.id.room_list_member)).contains("Hanako Suzuki"));
    }

    /**
     * A plain member opening another member gets the read-only profile, with the management
     * buttons hidden.
     */
    @Test
    public void aMemberOnlyViewsOtherMembers() {
        openGroupMemberList("hanako", "hanako-pass");
        app.clickText(app.view(R.id.room_list_member), "Taro Yamada");
        assertEquals(UserDetailViewActivity.class, app.follow().getClass());
        assertEquals(View.GONE, app.view(R.id.member_manage_button_layout).getVisibility());
    }

    // ---- helpers ----

    private static State.Activity feedItem(int id, String kind, int activeId, String activeName) {
        State.Activity a = new State.Activity();
        a.id = id;
        // Every item defaults to user 1001; the item kind goes in the group field, and the
        // activeId and activeName point at its target.
        a.userId = 1001;
        a.group = kind;
        a.activeId = activeId;
        a.activeName = activeName;
        a.timestampForOrder = "2026-12-02T09:00:00Z";
        return a;
    }

    /** signs in, opens the activity feed and from its group item the group's member list */
    private Activity openGroupMemberList(String account, String password) {
        State st = app.server.state();
        st.activities.clear();
        State.Activity joined = feedItem(6101, "parent_add_new_member", 1002, "Hanako Suzuki");
        // The item is attributed to the account that signs in, whose id is looked up by name;
        // get() fails the test if no user matches.
        joined.userId = st.users.values().stream().filter(u -> u.name.equals(account)).findFirst().get().id;
        st.activities.put(6101, joined);
        app.signIn("sample-kitchen", account, password);
        app.click(R.id.menu_item_activity);
        app.follow();
        // The feed row for the group join shows the group's name, which the test waits for before
        // opening it.
        app.waitUntil("the feed", () -> AppDriver.texts(app.view(R.id.activity_list)).contains("Sample Kitchen"));
        openButtonOfRow(R.id.activity_list, "Sample Kitchen").performClick();
        assertEquals(GroupMemberListActivity.class, app.follow().getClass());
        app.waitUntil("the group's members", () -> AppDriver.texts(app.view(R.id.room_list_member)).contains("Hanako Suzuki"));
        return app.current;
    }

    /** signs in, opens the user menu, settings, folder settings */
    private Activity openFolderSettings(String account, String password) {
        app.signIn("sample-kitchen", account, password);
        app.click(R.id.user_icon_view);
        // The user menu opens as a dialog, so its settings button is reached through the latest
        // dialog.
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.findViewById(R.id.menu_setting_button).performClick());
        app.follow();
        app.click(R.id.folder_setting_button);
        assertEquals(FolderListActivity.class, app.follow().getClass());
        return app.current;
    }

    private Activity openFolder(String account, String password, String name) {
        openFolderSettings(account, password);
        return openFolderAgain(name);
    }

    /** from the folder list in settings (the current screen) */
    private Activity openFolderAgain(String name) {
        RecyclerView list = (RecyclerView) app.view(R.id.folder_recycler_view);
        // Polls because the list fills after the server answers.
        app.waitUntil("the folder " + name, () -> AppDriver.texts(list).contains(name));
        app.clickText(list, name);
        Activity manage = app.follow();
        assertEquals(FolderManageActivity.class, manage.getClass());
        return manage;
    }

    private String text(int row, int id) {
        // Reads a text view inside a row container that the id points to.
        return ((TextView) app.view(row).findViewById(id)).getText().toString();
    }

    /** clicks the check box of the list row showing name */
    private void checkRow(String name) {
        // Starts at the view showing the name and climbs through its parents until one holds the
        // checkbox.
        View row = AppDriver.find(app.view(R.id.room_list_member), name);
        while (row.findViewById(R.id.checkBox1) == null) row = (View) row.getParent();
        assertTrue(row.findViewById(R.id.checkBox1).performClick());
        app.idle();
    }

    private View openButtonOfRow(int list, String text) {
        View row = AppDriver.find(app.view(list), text);
        while (row.findViewById(R.id.open_activity_button) == null) row = (View) row.getParent();
        return row.findViewById(R.id.open_activity_button);
    }

    private void clickItem(ListView list, String text) {
        View v = AppDriver.find(list, text);
        while (v.getParent() != list) v = (View) v.getParent();
        int position = list.getPositionForView(v);
        assertTrue(list.performItemClick(v, position, list.getItemIdAtPosition(position)));
        app.idle();
    }
}
