/*
 * Drives the editor's side screens end to end under Robolectric through one AppDriver. Each test
 * signs in, usually opens a manual from the editable list with openInEditor, and moves between
 * screens with follow and returnResultTo. It then checks the widgets and the stub server's state.
 * Checks that depend on background loading or saving poll with app.waitUntil, and quickSave is the
 * shared step that pushes edits to the server. The device clipboard is the local clip database
 * behind DBClipOpenHelper, which clip, clipTitles and the tests read or write directly. Helpers
 * such as position and rows build rows through the adapters, so rows outside the laid-out area
 * count too.
 */
package jp.cylevia.teachme_biz.controller.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.AppDriver;
import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.attachment.AttachmentViewActivity;
import jp.cylevia.teachme_biz.controller.attachment.EditAttachmentActivity;
import jp.cylevia.teachme_biz.controller.attachment.ManualPickerActivity;
import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsActivity;
import jp.cylevia.teachme_biz.controller.clipboard.ClipboardActivity;
import jp.cylevia.teachme_biz.controller.edit.content.EditContentsActivity;
import jp.cylevia.teachme_biz.controller.edit.content.ExportClipActivity;
import jp.cylevia.teachme_biz.controller.edit.content.ImportClipActivity;
import jp.cylevia.teachme_biz.controller.edit.content.ImportSingleClipActivity;
import jp.cylevia.teachme_biz.controller.edit.element.ShiftableElementEditActivity;
import jp.cylevia.teachme_biz.controller.edit.property.editor.EditorListActivity;
import jp.cylevia.teachme_biz.controller.edit.property.editor.EditorManageActivity;
import jp.cylevia.teachme_biz.controller.edit.property.room.FolderSelectActivity;
import jp.cylevia.teachme_biz.controller.edit.property.tag.EditTagActivity;
import jp.cylevia.teachme_biz.controller.setting.group.UserSetDetailActivity;
import jp.cylevia.teachme_biz.controller.web.WebViewActivity;
import jp.cylevia.teachme_biz.model.database.DBClipOpenHelper;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsStep;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubs.server.Manual;

/** The editor's side screens: links, clipboard, tags, co-editors, folders; from the launcher signed in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class EditorScreensTest {
    /**
     * One driver per test instance, holding the current activity and the stub server; every helper
     * below acts through it.
     */
    private final AppDriver app = new AppDriver();

    /**
     * Stops the driver after each test so the next test starts from a fresh sign-in and fresh
     * server state.
     */
    @After
    public void stop() {
        app.stop();
    }

    /** signs in as taro and opens the manual of that title in the editor from the "My content" tab */
    private ListView openInEditor(String title) {
        // Every editor test starts here: sign in, switch the bottom navigation to the editable
        // list, and wait for that list's adapter to report at least one manual.
        app.signIn("sample-kitchen", "taro", "taro-pass");
        ((BottomNavigationView) app.view(R.id.bottom_navigation)).setSelectedItemId(R.id.editableManualListFragment);
        app.idle();
        ListView list = (ListView) app.view(R.id.edit_list_view);
        app.waitUntil("my manuals", () -> list.getAdapter().getCount() > 0);
        // Only rows laid out as children are scanned, so a title lower down than the visible rows
        // would end in the AssertionError below; the 2000dp-high screen from @Config gives the
        // list room.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (EditManualTest.texts(list.getChildAt(i)).contains(title)) {
                list.performItemClick(list.getChildAt(i), i, i);
                // The click only schedules the launch, so the helper waits until an activity has
                // been started before follow makes it current.
                app.waitUntil("the editor", () -> Shadows.shadowOf(app.current).peekNextStartedActivity() != null);
                app.follow();
                assertTrue(app.current instanceof EditContentsActivity);
                // The returned list is the editor's rows, where row 0 carries the cover's buttons
                // (tag, folder, editor) and the steps follow from row 1.
                return (ListView) app.view(R.id.editContentsList);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** the row of the list (as the list makes it) showing that text */
    private static int position(ListView list, String text) {
        // Unlike openInEditor, each row is built by the adapter with no recycled view, so rows
        // that are not on screen are found too; the first matching index wins.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (EditManualTest.texts(list.getAdapter().getView(i, null, list)).contains(text)) return i;
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Keeps the server's link order so the assertion messages show the links as stored.
     */
    private static List<String> linkTitles(List<Manual.Link> links) {
        List<String> out = new ArrayList<>();
        for (Manual.Link l : links) out.add(l.title);
        return out;
    }

    @Test
    public void linksOfAStepAreAddedAndRemovedThenShownByTheViewer() {
        ListView editor = openInEditor("Opening checklist");
        Activity editorScreen = app.current;
        // Row 1 is the first step, which is steps.get(0) on the server further down.
        editor.performItemClick(editor.getChildAt(1), 1, 1);
        app.follow();
        assertTrue(app.current instanceof ShiftableElementEditActivity);
        Activity element = app.current;
        app.click(R.id.link_button);
        app.follow();
        assertTrue(app.current instanceof EditAttachmentActivity);
        Activity links = app.current;
        ListView list = (ListView) app.view(android.R.id.list);
        // The step starts with two links, one of them "Opening guide"; the count then goes 2, 3
        // after the web page, 4 after the manual, and back to 3 after the deletion.
        assertEquals(2, list.getAdapter().getCount());

        // a web page, through the page picker
        app.click(R.id.addWebLinkButton);
        app.follow();
        assertTrue(app.current instanceof WebViewActivity);
        app.type(R.id.url_text, "https://example.com/menu");
        View url = app.view(R.id.url_text);
        // Enter is sent as a down and an up event so the typed address is submitted before the add
        // button is pressed.
        url.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        url.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        app.idle();
        app.click(R.id.add_link_button);
        // The add button asks for confirmation; the positive button accepts it, and returnResultTo
        // hands the picker's result back to the links screen.
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        app.returnResultTo(links);
        assertEquals(3, list.getAdapter().getCount());

        // another manual, through the manual picker
        app.click(R.id.addManualLinkButton);
        app.follow();
        assertTrue(app.current instanceof ManualPickerActivity);
        ListView manuals = (ListView) app.view(R.id.pickerListView);
        app.waitUntil("the manuals", () -> manuals.getAdapter().getItem(0) != null);
        // The row is built off screen and its check box is clicked directly; this box on the
        // "Daily menu" row is what turns that manual into the new link checked at the end.
        View row = manuals.getAdapter().getView(position(manuals, "Daily menu"), null, manuals);
        ((CheckBox) row.findViewById(R.id.bookmarkCheckBox)).performClick();
        // the bookmarks tab lists the bookmarked manuals, not the bookmarked user
        app.click(R.id.pickerBookmarkTab);
        // The bookmarks tab reloads the same list view, so the wait polls its rows until the
        // fixture's bookmarked manual appears.
        app.waitUntil("the bookmarks", () -> rows(manuals).contains("Opening checklist"));
        assertFalse(rows(manuals).toString(), rows(manuals).contains("Hanako Suzuki"));
        app.click(R.id.pickerDoneButton);
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        app.returnResultTo(links);
        assertEquals(4, list.getAdapter().getCount());

        // the web page the step had is removed
        app.click(R.id.attachmentEditButton);
        list.getAdapter().getView(position(list, "Opening guide"), null, list)
                .findViewById(R.id.attachmentDeleteButton).performClick();
        app.idle();
        assertEquals(3, list.getAdapter().getCount());
        app.click(R.id.attachmentDoneButton);
        app.returnResultTo(element);

        // The element screen is saved back to the editor, and the editor's result goes through
        // follow before quickSave sends the manual.
        app.click(R.id.add_contents_save_button);
        app.returnResultTo(editorScreen);
        app.follow();
        quickSave();
        // The step is read once, so the wait only ends if the stub server updates this object's
        // links: three links (the kept fixture link, the web page and the manual) and no "Opening
        // guide".
        Manual.Step step = app.server.state().manuals.get(5001).steps.get(0);
        app.waitUntil("the links on the server", () -> step.links.size() == 3 && !linkTitles(step.links).contains("Opening guide"));
        assertTrue(linkTitles(step.links).toString(), linkTitles(step.links).contains("Daily menu"));

        // the viewer lists them
        app.current.startActivity(BrowseContentsActivity.createIntent(app.current, 5001));
        app.follow();
        BrowseContentsActivity viewer = (BrowseContentsActivity) app.current;
        // The viewer's adapter stays null until the manual has loaded, so the rows below are only
        // read after that.
        app.waitUntil("the manual", () -> viewer.mAdapter != null);
        ListView rows = (ListView) app.view(R.id.browseContentsListView);
        // View.performClick returns true only when a click listener ran, so this also asserts that
        // the first step row has a live attachment button.
        assertTrue(rows.getAdapter().getView(1, null, rows).findViewById(R.id.imageViewAttachment).performClick());
        app.follow();
        assertTrue(app.current instanceof AttachmentViewActivity);
        List<String> shown = EditManualTest.texts(app.view(R.id.attachmentListView));
        assertTrue(shown.toString(), shown.contains("Daily menu") && shown.contains("https://example.com/menu")
                && !shown.contains("Opening guide"));
    }

    /** picks an entry of the list dialog shown last */
    private void chooseItem(String label) {
        // Reads the most recent AlertDialog and its items through its shadow; contentEquals
        // compares characters, so styled CharSequence items still match a plain label.
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = Shadows.shadowOf(dialog).getItems();
        for (int i = 0; i < items.length; i++) {
            if (label.contentEquals(items[i])) {
                Shadows.shadowOf(dialog).clickOnItem(i);
                // Idles after the click so whatever the item starts is queued before the caller
                // follows it.
                app.idle();
                return;
            }
        }
        throw new AssertionError("no item " + label + " in " + java.util.Arrays.toString(items));
    }

    /** the clips on the device's clipboard, by title */
    private List<String> clipTitles() {
        // Opens its own helper on the current activity and reads every stored clip in the order
        // getClips returns them; the database is closed before returning.
        android.database.sqlite.SQLiteDatabase db = new DBClipOpenHelper(app.current).getReadableDatabase();
        List<String> out = new ArrayList<>();
        for (ContentsElement clip : DBClipOpenHelper.getClips(db)) out.add(clip.getTitle());
        db.close();
        return out;
    }

    /** taps the rows of the clipping list (once it is loaded) at those positions */
    private void checkClips(int... positions) {
        ListView clips = (ListView) app.view(R.id.clippingList);
        // Waits for a non-empty adapter, so every position passed in must lie within the loaded
        // clips.
        app.waitUntil("the clips", () -> clips.getAdapter().getCount() > 0);
        // Each row is built by the adapter and passed to performItemClick, which runs the list's
        // item listener just as a tap would.
        for (int p : positions) clips.performItemClick(clips.getAdapter().getView(p, null, clips), p, p);
        app.idle();
    }

    @Test
    public void coverAndAStepAreCopiedToTheClipboard() {
        openInEditor("Opening checklist");
        // The header menu is a list dialog, so the copy entry is chosen by its label through
        // chooseItem.
        app.click(R.id.header_menu_button);
        chooseItem(app.current.getString(R.string.clipping_button));
        app.follow();
        assertTrue(app.current instanceof ExportClipActivity);
        // made again after a turn of the device before its list had loaded, so no marks were saved yet
        android.os.Bundle turned = new android.os.Bundle();
        ((ExportClipActivity) app.current).onSaveInstanceState(turned);
        turned.putBooleanArray("check_state", null);
        app.current = org.robolectric.Robolectric.buildActivity(ExportClipActivity.class, app.current.getIntent()).setup(turned).get();
        // Rows 0 and 2 are the cover and the second row; the expected titles show that row 1 is
        // left out.
        checkClips(0, 2);
        app.click(R.id.clippingSelectedButton);
        // The copy screen finishes once the clips are written, and only then is the database read.
        app.waitUntil("the copy", () -> app.current.isFinishing());
        assertEquals(List.of("Opening checklist", "Wash hands"), clipTitles());
    }

    @Test
    public void stepsAreInsertedFromTheClipboardSeveralOrOne() throws Exception {
        ListView editor = openInEditor("Knife sharpening");
        Activity editorScreen = app.current;
        // "Hone" carries a video not uploaded yet, a sound and the marks of its image
        java.io.File video = new java.io.File(app.current.getCacheDir(), "hone.mp4");
        // The video file holds the 11 bytes of "hone frames", which is why each upload recorded
        // later has size 11.
        java.nio.file.Files.write(video.toPath(), "hone frames".getBytes());
        ContentsStep hone = new ContentsStep();
        hone.setTitle("Hone");
        hone.setText("Hone the blade");
        hone.setMarking("{\"rotate\":90}");
        hone.getVideo().setUrl(video.getPath(), jp.cylevia.teachme_biz.model.modelobject.TMVideo.TMVideoFormat.MP4);
        // The sound already lives on the stub server, so its URL points at the server's base; the
        // step later stores just the file name "hands.mp3".
        hone.getAudio().setId(51012);
        hone.getAudio().setUrl(app.server.baseUrl() + "/media/hands.mp3",
                jp.cylevia.teachme_biz.model.modelobject.TMAudio.TMAudioFormat.MP3);
        android.database.sqlite.SQLiteDatabase db = new DBClipOpenHelper(app.current).getWritableDatabase();
        // Hone is stored first, then Rinse and Dry by clip, giving clipboard rows Hone, Rinse and
        // Dry.
        DBClipOpenHelper.execInsert(db, hone);
        db.close();
        clip("Rinse", "Dry");

        // several, from the editor's menu: appended as new steps
        int before = editor.getAdapter().getCount();
        app.click(R.id.header_menu_button);
        chooseItem(app.current.getString(R.string.import_from_clipboard));
        app.follow();
        assertTrue(app.current instanceof ImportClipActivity);
        // Positions 0 and 2 pick Hone and Dry and skip Rinse, so the editor grows by exactly two
        // rows.
        checkClips(0, 2);
        app.click(R.id.clippingSelectedButton);
        app.returnResultTo(editorScreen);
        app.waitUntil("the new steps", () -> editor.getAdapter().getCount() == before + 2);
        List<String> shown = EditManualTest.texts(editor);
        assertTrue(shown.toString(), shown.contains("Hone") && shown.contains("Dry") && !shown.contains("Rinse"));

        // one, into the element editor ("Dry"): it takes the clip's title, text and media
        editor.performItemClick(editor.getChildAt(2), 2, 2);
        app.follow();
        Activity element = app.current;
        app.click(R.id.other_button);
        chooseItem(app.current.getString(R.string.content_element_add_from_clipboard));
        app.follow();
        assertTrue(app.current instanceof ImportSingleClipActivity);
        checkClips(0);
        app.click(R.id.clippingSelectedButton);
        app.returnResultTo(element);
        assertEquals("Hone", ((android.widget.TextView) app.view(R.id.added_title)).getText().toString());
        assertEquals("Hone the blade", ((android.widget.TextView) app.view(R.id.added_text)).getText().toString());
        app.click(R.id.add_contents_save_button);
        app.returnResultTo(editorScreen);

        // quick save uploads the clip's video and sound for both steps, and the marks with the clip's image
        quickSave();
        List<Manual.Step> steps = app.server.state().manuals.get(5007).steps;
        assertEquals(2, steps.size());
        // Two uploads of 11 bytes each: both steps carry Hone's file, one from the bulk import and
        // one from the single import.
        assertEquals(List.of(11, 11), new ArrayList<>(app.server.state().videoFiles.values()));
        for (Manual.Step step : steps) assertTrue(String.valueOf(step.video), step.video != null);
        for (Manual.Step step : steps) assertEquals("hands.mp3", step.audio);
        // Only the first step is checked for the marks because it is the step appended straight
        // from the Hone clip.
        assertEquals("{\"rotate\":90}", steps.get(0).marking);
    }

    /** saves the manual open in the editor to the server, until the editor says it is saved */
    private void quickSave() {
        // Resetting the toasts first keeps a toast from an earlier save from ending the wait
        // early.
        org.robolectric.shadows.ShadowToast.reset();
        app.click(R.id.draft_save_button);
        // The save button asks for confirmation, and the positive button starts the upload that
        // ends with the success toast.
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        app.waitUntil("the saved toast", () -> app.current.getString(R.string.quick_save_success)
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tagsAreEditedWithoutDuplicates() {
        ListView editor = openInEditor("Knife sharpening");
        Activity editorScreen = app.current;
        // The tag button lives on row 0, the cover row, built here through the adapter.
        editor.getAdapter().getView(0, null, editor).findViewById(R.id.tag_button).performClick();
        app.follow();
        assertTrue(app.current instanceof EditTagActivity);
        assertEquals("safety", ((android.widget.TextView) app.view(R.id.editTag)).getText().toString());
        // The typed text has a space, a repeated "sharpening" and a trailing comma; the server
        // must end with "safety,sharpening", with each tag once and in that order rather than the
        // typed order.
        app.type(R.id.editTag, "sharpening, safety,sharpening,");
        app.click(R.id.update_button);
        app.returnResultTo(editorScreen);
        quickSave();
        Manual manual = app.server.state().manuals.get(5007);
        // The manual object is read before the save, so the wait depends on its tag field being
        // updated in place.
        app.waitUntil("the tags on the server", () -> "safety,sharpening".equals(manual.tag));
    }

    /** the view showing that text under root, or null */
    private static View withText(View root, String text) {
        // Depth-first search that returns the first TextView whose whole text equals the given
        // text; partial matches do not count.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void tapText(int listId, String text) {
        // Waits until the text appears, because a folder's sub-folders only show after the tap on
        // their parent.
        app.waitUntil(text, () -> withText(app.view(listId), text) != null);
        View view = withText(app.view(listId), text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        app.idle();
    }

    @Test
    public void aManualMovesToAnotherFolderAndSubFolder() {
        ListView editor = openInEditor("Knife sharpening");
        Activity editorScreen = app.current;
        Manual manual = app.server.state().manuals.get(5007);
        // The folder button also sits on the cover row.
        editor.getAdapter().getView(0, null, editor).findViewById(R.id.folder_button).performClick();
        app.follow();
        assertTrue(app.current instanceof FolderSelectActivity);
        tapText(R.id.privateRoomListView, "Owner notes");
        app.click(R.id.room_select_button);
        app.returnResultTo(editorScreen);
        quickSave();
        // 3003 is the folder id of "Owner notes" in the stub's data.
        app.waitUntil("the move", () -> manual.folderId == 3003);

        // back into Kitchen basics, sub-folder Opening
        editor.getAdapter().getView(0, null, editor).findViewById(R.id.folder_button).performClick();
        app.follow();
        tapText(R.id.privateRoomListView, "Kitchen basics");
        // Tapping "Kitchen basics" opens it, and the wait inside tapText covers the sub-folder
        // "Opening" appearing.
        tapText(R.id.privateRoomListView, "Opening");
        app.click(R.id.room_select_button);
        app.returnResultTo(editorScreen);
        quickSave();
        // Integer.valueOf(3101).equals(...) compares the sub-folder id without unboxing it, so a
        // still-null id keeps the wait going instead of throwing.
        app.waitUntil("the move to the sub-folder", () -> manual.folderId == 3001 && Integer.valueOf(3101).equals(manual.subfolderId));
    }

    /** the texts of a list's rows, as the list makes them */
    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        // An adapter that is not set yet yields an empty list, which lets waitUntil poll screens
        // that are still loading.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) out.addAll(EditManualTest.texts(list.getAdapter().getView(i, null, list)));
        return out;
    }

    /** checks the box of the row showing that text */
    private static void check(ListView list, String text) {
        // Relies on the row's check box having the id checkBox1; the row is built through the
        // adapter, so it need not be on screen.
        View row = list.getAdapter().getView(position(list, text), null, list);
        ((CheckBox) row.findViewById(R.id.checkBox1)).performClick();
    }

    @Test
    public void coEditorsUsersAndUserSetsAreManagedByTheOwner() {
        ListView editor = openInEditor("Opening checklist");
        Manual manual = app.server.state().manuals.get(5001);
        editor.getAdapter().getView(0, null, editor).findViewById(R.id.editor_button).performClick();
        app.follow();
        assertTrue(app.current instanceof EditorListActivity);
        Activity editors = app.current;
        ListView editorList = (ListView) app.view(R.id.editor_list);
        app.waitUntil("the editors", () -> rows(editorList).contains("Taro Yamada"));
        // settle is used instead of waitUntil because no widget shows when both loads have ended.
        app.settle(); // the editor sets load beside the editors, behind the same progress dialog; add hands both on

        app.click(R.id.button_2_1);
        app.follow();
        assertTrue(app.current instanceof EditorManageActivity);
        ListView members = (ListView) app.view(R.id.member_list);
        ListView sets = (ListView) app.view(R.id.member_set_list);
        // Both lists load separately, so the wait requires each adapter to exist and hold its
        // expected row before either is touched.
        app.waitUntil("the folder's members", () -> members.getAdapter() != null && rows(members).contains("Hanako Suzuki")
                && sets.getAdapter() != null && rows(sets).contains("Morning crew"));
        // The member is checked on the first tab and the user set on the second, and button_1_1
        // submits both together.
        check(members, "Hanako Suzuki");
        app.click(R.id.tab_button_2);
        check(sets, "Morning crew");
        app.click(R.id.button_1_1);
        app.waitUntil("the update", () -> app.current.isFinishing());
        // Asserted right after the screen finishes, with no wait, so the update must reach the
        // server before the screen closes: editor 1002 and editor set 7001.
        assertEquals(List.of(1002), manual.editors);
        assertEquals(List.of(7001), manual.editorSets);
        app.returnResultTo(editors);
        app.waitUntil("the new editor", () -> rows(editorList).contains("Hanako Suzuki"));

        // the user set's members
        app.click(R.id.tab_button_2);
        ListView setList = (ListView) app.view(R.id.editor_set_list);
        app.waitUntil("the editor sets", () -> rows(setList).contains("Morning crew"));
        // The first editor set row opens that set's detail screen, whose users load
        // asynchronously.
        setList.performItemClick(setList.getAdapter().getView(0, null, setList), 0, 0);
        app.follow();
        assertTrue(app.current instanceof UserSetDetailActivity);
        ListView users = (ListView) app.view(R.id.user_set_user_listview);
        app.waitUntil("the set's users", () -> users.getAdapter() != null && rows(users).containsAll(List.of("Hanako Suzuki", "Ken Guest")));
    }

    @Test
    public void anEmptyClipboardAddsNothingAndOnlyTheOwnerManagesCoEditors() {
        // taro co-edits hanako's manual
        app.server.state().manuals.get(5003).editors.add(1001);
        ListView editor = openInEditor("Closing the kitchen");
        Activity editorScreen = app.current;
        int before = editor.getAdapter().getCount();
        app.click(R.id.header_menu_button);
        chooseItem(app.current.getString(R.string.import_from_clipboard));
        app.follow();
        assertTrue(app.current instanceof ImportClipActivity);
        app.waitUntil("the empty clipboard", () -> app.view(R.id.empty_view).getVisibility() == View.VISIBLE);
        // The empty view can appear before the load has finished, so the test settles before
        // pressing the button.
        app.settle(); // the empty view shows before the clip load has ended too
        app.click(R.id.clippingSelectedButton);
        app.returnResultTo(editorScreen);
        // Confirming with no clips returns to the editor without adding a row.
        assertEquals(before, editor.getAdapter().getCount());

        editor.getAdapter().getView(0, null, editor).findViewById(R.id.editor_button).performClick();
        app.follow();
        ListView editorList = (ListView) app.view(R.id.editor_list);
        app.waitUntil("the editors", () -> rows(editorList).containsAll(List.of("Hanako Suzuki", "Taro Yamada")));
        app.click(R.id.button_2_1);
        // A co-editor who is not the owner gets the no-authority alert instead of the management
        // screen.
        assertEquals(app.current.getString(R.string.manage_editor_failure_alert_without_authority), app.dialogText());
        assertEquals(null, Shadows.shadowOf(app.current).getNextStartedActivity());
    }

    /** puts clips of those titles on the device's clipboard */
    private void clip(String... titles) {
        // Each clip is a bare step whose text is its title plus " the blade", for example "Rinse
        // the blade".
        android.database.sqlite.SQLiteDatabase db = new DBClipOpenHelper(app.current).getWritableDatabase();
        for (String title : titles) {
            ContentsStep clip = new ContentsStep();
            clip.setTitle(title);
            clip.setText(title + " the blade");
            DBClipOpenHelper.execInsert(db, clip);
        }
        db.close();
    }

    @Test
    public void theClipboardListsDeletesAndTakesAPhoto() throws Exception {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        ((BottomNavigationView) app.view(R.id.bottom_navigation)).setSelectedItemId(R.id.editableManualListFragment);
        app.idle();
        // The clips are stored before the clipboard screen opens, so its first load shows them.
        clip("Hone", "Rinse");
        app.click(R.id.edit_list_clipboard_button);
        app.follow();
        assertTrue(app.current instanceof ClipboardActivity);
        ListView list = (ListView) app.view(R.id.clipboard_list);
        assertTrue(rows(list).containsAll(List.of("Hone", "Rinse")));

        app.click(R.id.clipboard_edit_button);
        // Edit mode shows each row's delete button; deleting "Rinse" must change both the database
        // and the list.
        list.getAdapter().getView(position(list, "Rinse"), null, list).findViewById(R.id.delete_clip_button).performClick();
        app.idle();
        assertEquals(List.of("Hone"), clipTitles());
        assertEquals(1, list.getAdapter().getCount());

        // the test plays the camera and the media store: the photo is a file it made
        java.io.File photo = new java.io.File(app.current.getCacheDir(), "photo.jpg");
        // The fake "media" provider gives every insert the id 1 and answers every query with one
        // row whose _data column is the photo's path, so the app's lookup of the inserted image
        // leads to the file below.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", new android.content.ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
                return android.net.Uri.withAppendedPath(uri, "1");
            }
            @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection,
                                                           String[] args, String order) {
                android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[] {"_data"});
                cursor.addRow(new Object[] {photo.getPath()});
                return cursor;
            }
            @Override public String getType(android.net.Uri uri) { return "image/jpeg"; }
            @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
        });
        // Both permissions are granted up front so the camera button goes straight to the capture
        // intent.
        Shadows.shadowOf(app.current.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.click(R.id.clipboard_camera_button);
        org.robolectric.shadows.ShadowActivity.IntentForResult capture =
                Shadows.shadowOf(app.current).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The JPEG (40 by 30 pixels, quality 90) is written after the capture was requested and
        // before the result arrives, as a camera would do.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries an empty intent, so the image can only come from the file found
        // through the fake provider.
        Shadows.shadowOf(app.current).receiveResult(capture.intent, Activity.RESULT_OK, new android.content.Intent());
        app.idle();
        // Two rows again: the remaining "Hone" clip plus the new photo clip, and only the photo
        // clip is required to hold image bytes.
        assertEquals(2, list.getAdapter().getCount());
        android.database.sqlite.SQLiteDatabase db = new DBClipOpenHelper(app.current).getReadableDatabase();
        List<ContentsElement> clips = DBClipOpenHelper.getClips(db);
        db.close();
        assertEquals(2, clips.size());
        assertTrue(clips.stream().anyMatch(c -> c.getImage().getBinary() != null && c.getImage().getBinary().length > 0));
    }
}
