/*
 * Drives the signed-in app through the "All folders" tab under Robolectric and checks each screen
 * against the data that app.server serves. Each test signs in first and stops the driver
 * afterwards. Small helpers find a list by its view id, read a row's text (scrolling the row into
 * place first), wait for an adapter to reach a row count, and click a row. The tests walk from
 * folder to sub-folder to manual list to the viewer, re-sort through the bottom sheet, and check
 * the dialogs shown when the session is refused or the account is stopped during a rotation.
 * Entries in app.server.state().requestLog confirm which API calls the screens made.
 */
package jp.cylevia.teachme_biz.presentation.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.cylevia.teachme_biz.AppDriver;
import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** "All folders" tab, signed in from the launcher: folders, sub-folders, published manuals, sort. */
@RunWith(RobolectricTestRunner.class)
public class FolderListTest {
    /**
     * JUnit 4 builds a new test instance for each test method, so each test gets its own driver
     * and shares no screen state with the others.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void signIn() {
        // Runs before every test, so each test begins signed in as taro of sample-kitchen.
        app.signIn("sample-kitchen", "taro", "taro-pass");
    }

    @After
    public void stop() {
        // Runs after every test, including failed ones.
        app.stop();
    }

    private RecyclerView list(int id) {
        // The cast assumes the id names a RecyclerView; any other view type throws
        // ClassCastException here.
        return (RecyclerView) app.view(id);
    }

    private String text(RecyclerView list, int position, int id) {
        // A RecyclerView keeps view holders only for rows it has laid out, so an off-screen
        // position returns null; the helper scrolls to that position and idles so the row is bound
        // before it reads it.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            app.idle();
        }
        // If the row is still unbound, or has no view with this id, this line throws a
        // NullPointerException rather than returning a value.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private void waitForItems(int id, int count) {
        // The checks run in order (view present, adapter set, then count) so none of them
        // dereferences null; the count uses >=, so extra rows also satisfy the wait and tests
        // assert exact counts separately.
        app.waitUntil("rows of " + id, () -> app.current.findViewById(id) != null && list(id).getAdapter() != null
                && list(id).getAdapter().getItemCount() >= count);
    }

    private void clickItem(int id, int position) {
        // performClick returns true only when a click listener ran, so a row with no listener
        // fails the assertion here.
        assertTrue(list(id).findViewHolderForAdapterPosition(position).itemView.performClick());
        // Lets the work posted by the click run before the caller reads the next screen.
        app.idle();
    }

    @Test
    public void allFoldersTabListsTheUsersFoldersWithTheirManualCounts() {
        app.click(R.id.folder_fragment);
        // Waits for at least three rows; the next line then requires exactly three, so an extra
        // folder fails the test.
        waitForItems(R.id.fragment_folder_list, 3);

        RecyclerView folders = list(R.id.fragment_folder_list);
        assertEquals(3, folders.getAdapter().getItemCount());
        assertEquals("Kitchen basics", text(folders, 0, R.id.item_folder_title));
        // The count is always written as "N manuals" with no singular form, as the "1 manuals"
        // sub-folder row below also shows.
        assertEquals("3 manuals", text(folders, 0, R.id.item_folder_published_count));
        assertEquals("Menu showroom", text(folders, 1, R.id.item_folder_title));
        assertEquals("Owner notes", text(folders, 2, R.id.item_folder_title));
        // Opening the tab must have sent a session check.
        assertTrue(app.server.state().requestLog.stream().anyMatch(r -> r.startsWith("GET api/v1/check_session")));
    }

    @Test
    public void folderOpensItsSubFoldersThenManualsAndAManualOpensTheViewer() {
        app.click(R.id.folder_fragment);
        waitForItems(R.id.fragment_folder_list, 1);
        // Opens the first folder, "Kitchen basics".
        clickItem(R.id.fragment_folder_list, 0);

        waitForItems(R.id.fragment_subfolder_list, 2);
        RecyclerView subfolders = list(R.id.fragment_subfolder_list);
        assertEquals("Opening", text(subfolders, 0, R.id.subfolder_title));
        assertEquals("1 manuals", text(subfolders, 0, R.id.subfolder_published_count));
        assertEquals("2 manuals", text(subfolders, 1, R.id.subfolder_published_count));
        // Opens the second sub-folder, the one whose row shows "2 manuals".
        clickItem(R.id.fragment_subfolder_list, 1);

        // row 0 is the sort row; the manuals without a sub-folder, newest first
        waitForItems(R.id.manual_list_view, 3);
        RecyclerView manuals = list(R.id.manual_list_view);
        assertEquals("Knife sharpening", text(manuals, 1, R.id.title_view));
        assertEquals("Closing the kitchen", text(manuals, 2, R.id.title_view));
        // The exact query is expected: page 1 of 20 published items in room 3001 with
        // category_id=none, sorted by date descending.
        assertTrue(app.server.state().requestLog.contains(
                "GET api/v2/contents?type=published&page=1&per_page=20&room_id=3001&category_id=none&sort_key=date&sort_order=desc"));

        // Row 1 is the first manual ("Knife sharpening"), since row 0 is the sort row.
        clickItem(R.id.manual_list_view, 1);
        // getNextStartedActivity returns the intent the click started, without launching it, and
        // removes it from the queue.
        Intent viewer = Shadows.shadowOf(app.current).getNextStartedActivity();
        assertEquals(BrowseContentsActivity.class.getName(), viewer.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the assertion.
        assertEquals(5007, viewer.getIntExtra(BrowseContentsActivity.EXTRA_FAMILY_ID, 0));
    }

    @Test
    public void sortChoiceOfTheBottomSheetReloadsTheManualsInThatOrder() {
        app.click(R.id.folder_fragment);
        waitForItems(R.id.fragment_folder_list, 1);
        clickItem(R.id.fragment_folder_list, 0);
        waitForItems(R.id.fragment_subfolder_list, 2);
        clickItem(R.id.fragment_subfolder_list, 1);
        waitForItems(R.id.manual_list_view, 3);

        // Row 0 is the sort row; clicking it opens the bottom sheet of sort choices.
        clickItem(R.id.manual_list_view, 0);
        // getLatestDialog is the most recently created dialog; if that dialog is not the sort
        // sheet, findViewById returns null and the next assertion fails.
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.sort_type_list_contents);
        assertNotNull(choices);
        // the first choice sorts by title
        assertTrue(choices.findViewHolderForAdapterPosition(0).itemView.performClick());
        app.idle();

        // The reload is asynchronous, so the test waits for row 2 to be bound with the new order.
        // In date order, row 1 was "Knife sharpening" and row 2 "Closing the kitchen"; by title
        // ascending, C comes before K and the two swap.
        app.waitUntil("the list by title", () -> list(R.id.manual_list_view).findViewHolderForAdapterPosition(2) != null
                && "Knife sharpening".equals(text(list(R.id.manual_list_view), 2, R.id.title_view)));
        assertEquals("Closing the kitchen", text(list(R.id.manual_list_view), 1, R.id.title_view));
        // The reload keeps category_id=none and changes only the sort key and order.
        assertTrue(app.server.state().requestLog.stream().anyMatch(r -> r.contains("category_id=none&sort_key=title&sort_order=asc")));
    }

    @Test
    public void aStoppedAccountFoundWhileTheScreenTurnsIsShownOnTheTurnedScreen() {
        // the main screen again, started so that the test can turn it
        org.robolectric.android.controller.ActivityController<? extends android.app.Activity> shell =
                org.robolectric.Robolectric.buildActivity(app.current.getClass(), app.current.getIntent()).setup();
        // The driver's helpers act on app.current, so it is pointed at the controlled activity;
        // setup() has already taken that activity through create, start and resume.
        app.current = shell.get();
        // Lets the new screen's own requests finish before the lock below is taken.
        app.settle();
        // the tab's session check is answered only once the device has turned
        synchronized (app.server.state()) {
            // Marking user 1001 as stopped while the state is locked means the session check, once
            // answered, finds the account stopped.
            app.server.state().users.get(1001).stopped = true;
            app.click(R.id.folder_fragment);
            // recreate() destroys the activity and builds a new one as a configuration change
            // does; shell.get() then returns the new instance, so app.current must be reassigned.
            shell.recreate();
            app.current = shell.get();
        }
        // The message is read from the new activity's resources.
        String message = app.current.getString(R.string.access_forbidden_message);
        // The search covers every dialog that is still showing and looks through each one's window
        // for a view with the message; AppDriver.find returns null when it finds none.
        app.waitUntil("the stop message", () -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                && AppDriver.find(dialog.getWindow().getDecorView(), message) != null));
    }

    @Test
    public void refusedSessionOnOpeningTheTabShowsTheSessionMessage() {
        // With no sessions on the server, the tab's session check is refused.
        app.server.state().sessions.clear();
        app.click(R.id.folder_fragment);

        app.waitUntil("an error message", () -> app.dialogText() != null);
        // Requires an exact match, where SessionTest only checks the start of the dialog text.
        assertEquals(app.current.getString(R.string.session_confirm_message), app.dialogText());
    }
}
