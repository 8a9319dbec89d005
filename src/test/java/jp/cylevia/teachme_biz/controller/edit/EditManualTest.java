/*
 * Robolectric end-to-end tests of making manuals: the "My content" list, the EditContentsActivity
 * editor, element screens, pickers, the annotation editor, saving, publishing, approval and
 * revisions. Each test signs in through AppDriver and acts on screens with clicks, typing, dialog
 * buttons and activity results. returnResultTo carries a child screen's result back to a parent
 * screen the test kept in a local variable. The server's state is changed before a screen opens,
 * for example folders that need approval, manual statuses or an extra revision, and it is read
 * afterwards to check what the app sent, with waitUntil polling until background work lands.
 * Helpers walk view trees for rows and texts, write JPEG files where the media store points, and
 * run the quick-save sequence. The tall screen qualifier gives the lists room to lay out their
 * rows, which the tests rely on when they pass getChildAt(n) together with position n.
 */
package jp.cylevia.teachme_biz.controller.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.AppDriver;
import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.edit.content.EditContentsActivity;
import jp.cylevia.teachme_biz.controller.edit.element.ContentsElementEditActivity;
import jp.cylevia.teachme_biz.controller.edit.element.ShiftableElementEditActivity;
import jp.cylevia.teachme_biz.controller.edit.property.room.FolderSelectActivity;
import jp.cylevia.teachme_biz.controller.edit.property.revision.ApprovalApplicationActivity;
import jp.cylevia.teachme_biz.controller.markee.MarkeeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.Manual;

/** Making manuals: the "My content" tab, the editor, saving, publishing and revisions, from the launcher signed in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class EditManualTest {
    /**
     * A new driver for each test instance, so no screen or server change carries over to another
     * test.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        // Runs after every test, passed or failed.
        app.stop();
    }

    /** signs in as taro and opens the "My content" tab, once its list came from the server */
    private ListView myContent() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        ((BottomNavigationView) app.view(R.id.bottom_navigation)).setSelectedItemId(R.id.editableManualListFragment);
        // Lets the tab switch run, so that edit_list_view is in the window before it is looked up.
        app.idle();
        ListView list = (ListView) app.view(R.id.edit_list_view);
        // The list is filled from the server, so this waits until it holds at least one manual
        // before any row is read.
        app.waitUntil("my manuals", () -> list.getAdapter().getCount() > 0);
        return list;
    }

    /**
     * Searches only the rows currently laid out, through getChildCount, and not every adapter
     * item. A row matches when any of its visible texts equals the title. On a miss, the error
     * lists every visible text in the list.
     */
    private static View row(ListView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title + " in " + texts(list));
    }

    /** opens the manual of that title in the editor from the "My content" tab */
    private ListView openInEditor(String title) {
        ListView list = myContent();
        View row = row(list, title);
        // Converts the laid-out child to its adapter position, and that position is passed both as
        // the position and as the id of the click.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, position);
        // Polls the main screen until it has recorded a started activity, and only then follows
        // it. Following earlier would find nothing to open.
        app.waitUntil("the editor", () -> Shadows.shadowOf(app.current).peekNextStartedActivity() != null);
        app.follow();
        assertTrue(app.current instanceof EditContentsActivity);
        return (ListView) app.view(R.id.editContentsList);
    }

    /**
     * Collects the texts of visible TextViews depth-first in child order, including typed EditText
     * content. Only the TextView's own visibility is checked, so a visible TextView inside a
     * hidden parent is still listed.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void myManualsListsTheUsersManualsAndDeletesOne() {
        ListView list = myContent();
        List<String> shown = texts(list);
        // The three manuals the test expects in this user's list.
        assertTrue(shown.toString(), shown.containsAll(List.of("Opening checklist", "Knife sharpening", "Owner budget notes")));
        // A manual that the test expects not to be listed for this user.
        assertFalse(shown.contains("Knife safety"));

        row(list, "Knife sharpening").findViewById(R.id.contentDeleteButton).performClick();
        // The delete button first asks for confirmation, and the positive button confirms it.
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // 5007 is the server id that the test expects for "Knife sharpening".
        app.waitUntil("the deletion", () -> app.server.state().manuals.get(5007).deleted);
        // The list must also drop the row, not just the server.
        app.waitUntil("the row to go", () -> !texts(list).contains("Knife sharpening"));
    }

    @Test
    public void openingAManualShowsCoverStepsAndTheAddRow() {
        ListView editor = openInEditor("Opening checklist");
        List<String> shown = texts(editor);
        System.out.println("EDITOR " + shown);
        // Five rows: the cover, the three steps (see the size check in the quick-save test) and
        // the add row.
        assertEquals(5, editor.getAdapter().getCount());
        assertTrue(shown.toString(), shown.contains("Opening checklist"));
        assertTrue(shown.toString(), shown.contains(app.current.getString(R.string.add_new_step)));
    }

    @Test
    public void editingAStepThenQuickSaveUpdatesTheServer() {
        ListView editor = openInEditor("Opening checklist");
        android.app.Activity editorScreen = app.current;
        // Row 2 is the second step, "Wash hands". Row 0 is the cover and row 1 is "Unlock the
        // doors".
        editor.performItemClick(editor.getChildAt(2), 2, 2);
        app.follow();
        assertTrue(app.current instanceof ShiftableElementEditActivity);
        assertEquals("Wash hands", ((TextView) app.view(R.id.added_title)).getText().toString());
        app.type(R.id.added_title, "Wash hands well");
        app.click(R.id.add_contents_save_button);
        // The element screen's result goes back to the editor, which then applies the new title to
        // its list.
        app.returnResultTo(editorScreen);
        app.follow();
        assertTrue(texts(editor).toString(), texts(editor).contains("Wash hands well"));

        app.click(R.id.draft_save_button);
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Manual manual = app.server.state().manuals.get(5001);
        // Index 1 is the second step, the same one edited at row 2 above.
        app.waitUntil("the step on the server", () -> "Wash hands well".equals(manual.steps.get(1).title));
        app.waitUntil("the saved toast", () -> app.current.getString(R.string.quick_save_success)
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The edit changes a step's title but not the number of steps, and after the save
        // publishStatus reads 2.
        assertEquals(3, manual.steps.size());
        assertEquals(2, manual.publishStatus);
    }

    private String doneLabel() {
        // The done button's label shows which action it will take next: publish, approval request
        // or cancel request, depending on the server state a test sets.
        return ((TextView) app.view(R.id.done_button)).getText().toString();
    }

    @Test
    public void publishingADraftPublishesItOnTheServer() {
        Manual manual = app.server.state().manuals.get(5007);
        // Set before the editor opens, so it loads the manual as an unpublished draft and offers
        // publishing.
        manual.status = "draft";
        manual.publishStatus = 0;
        openInEditor("Knife sharpening");
        assertEquals(app.current.getString(R.string.publish_button_in_group), doneLabel());
        app.click(R.id.done_button);
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // In these tests publishStatus 1 means published and 0 means unpublished.
        app.waitUntil("the publication", () -> manual.publishStatus == 1);
        app.waitUntil("the published toast", () -> app.current.getString(R.string.edit_contents_publish_success)
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("published", manual.revisions.get(0).status);
        // the footer menu follows: Unpublish now, and gone once unpublished
        footerItem(R.string.unpublish_button);
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        app.waitUntil("the manual unpublished", () -> manual.publishStatus == 0);
        app.waitUntil("the unpublished toast", () -> app.current.getString(R.string.edit_contents_unpublish_success)
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Opens the menu again so its items are read after the unpublishing.
        List<String> items = footerItems();
        assertFalse(items.toString(), items.contains(app.current.getString(R.string.unpublish_button)));
    }

    @Test
    public void aFolderNeedingApprovalTakesAnApprovalRequest() {
        // Set before the editor opens, so the manual's folder needs approval and the done button
        // asks for approval instead of publishing.
        app.server.state().folders.get(3001).requiredApproval = true;
        Manual manual = app.server.state().manuals.get(5007);
        openInEditor("Knife sharpening");
        android.app.Activity editorScreen = app.current;
        assertEquals(app.current.getString(R.string.approval_request), doneLabel());
        app.click(R.id.done_button);
        // Here the done button opens the approval form instead of a dialog.
        app.follow();
        assertTrue(app.current.getClass().getSimpleName(), app.current instanceof ApprovalApplicationActivity);
        // The form's input may appear after the screen opens, so this waits for it.
        app.waitUntil("the revision form", () -> app.current.findViewById(R.id.revision_edit_text) != null);
        app.type(R.id.revision_edit_text, "New stone angle");
        app.click(R.id.done_button);
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The request moves the manual to in_review on the server.
        app.waitUntil("the request", () -> "in_review".equals(manual.approvalStatus));
        assertEquals("New stone angle", manual.revisions.get(0).description);
        app.waitUntil("the form to close", () -> app.current.isFinishing());
        // The form's result must reach the editor before its done label can change to
        // cancel_request.
        app.returnResultTo(editorScreen);
        app.follow();
        assertEquals(app.current.getString(R.string.cancel_request), doneLabel());
    }

    @Test
    public void aRequestInReviewIsWithdrawnFromTheDoneButton() {
        app.server.state().folders.get(3001).requiredApproval = true;
        Manual manual = app.server.state().manuals.get(5007);
        // A request already under review when the editor opens turns the done button into its
        // withdrawal.
        manual.approvalStatus = "in_review";
        openInEditor("Knife sharpening");
        assertEquals(app.current.getString(R.string.cancel_request), doneLabel());
        app.click(R.id.done_button);
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Withdrawal puts approvalStatus back to normal, and the button returns to asking for
        // approval.
        app.waitUntil("the withdrawal", () -> "normal".equals(manual.approvalStatus));
        app.waitUntil("the done button", () -> app.current.getString(R.string.approval_request).equals(doneLabel()));
    }

    /** the view showing that text under root, or null */
    private static View withText(View root, String text) {
        // Unlike texts, this ignores visibility and returns the first match depth-first. The match
        // is the TextView itself, which callers may need to climb from to reach a clickable row.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aNewManualIsADraftInTheFolderPicked() {
        newManual();
        assertTrue(texts(app.view(R.id.editContentsList)).contains("Knife storage"));
        // a local draft in the folder picked
        jp.cylevia.teachme_biz.model.modelobject.TeachmeContents draft = ((EditContentsActivity) app.current).manualCover;
        // 3003 is the id that the test expects for the "Owner notes" folder picked in newManual.
        assertEquals(3003, draft.getRoomId());
        assertEquals("Blades covered", draft.getText());
        // NO_SYNC: the draft exists only on the device until it is saved.
        assertEquals(jp.cylevia.teachme_biz.model.modelobject.SyncStatus.NO_SYNC, draft.getSyncStatus());
    }

    @Test
    public void quickSavingANewManualCreatesItOnTheServer() {
        newManual();
        app.click(R.id.draft_save_button);
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        app.waitUntil("the saved toast", () -> app.current.getString(R.string.quick_save_success)
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        jp.cylevia.teachme_biz.model.modelobject.TeachmeContents cover = ((EditContentsActivity) app.current).manualCover;
        // After the save, the cover's family id is the key of the manual on the server.
        Manual manual = app.server.state().manuals.get(cover.getFamilyId());
        assertEquals("Knife storage", manual.title);
        assertEquals("Blades covered", manual.text);
        assertEquals(3003, manual.folderId);
        // The cover is marked SYNCED once the server has the manual.
        assertEquals(jp.cylevia.teachme_biz.model.modelobject.SyncStatus.SYNCED, cover.getSyncStatus());
    }

    /** a new manual typed from the "My content" tab, its folder picked: the editor is open on it */
    private void newManual() {
        myContent();
        android.app.Activity main = app.current;
        // The new button opens the cover form. Its result goes to the main screen, which then
        // opens the folder picker, and that result in turn opens the editor.
        app.click(R.id.edit_list_new_button);
        app.follow();
        assertTrue(app.current instanceof ContentsElementEditActivity);
        app.type(R.id.added_title, "Knife storage");
        app.type(R.id.added_text, "Blades covered");
        app.click(R.id.add_contents_save_button);
        app.returnResultTo(main);
        app.follow();
        assertTrue(app.current.getClass().getSimpleName(), app.current instanceof FolderSelectActivity);
        android.app.Activity folders = app.current;
        app.waitUntil("the folders", () -> withText(app.view(R.id.privateRoomListView), "Owner notes") != null);
        View folder = withText(app.view(R.id.privateRoomListView), "Owner notes");
        while (!folder.isClickable()) folder = (View) folder.getParent();
        folder.performClick();
        // Lets the selection take effect before the select button reads it.
        app.idle();
        app.click(R.id.room_select_button);
        app.returnResultTo(main);
        app.follow();
        assertTrue(app.current.getClass().getSimpleName(), app.current instanceof EditContentsActivity);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editingAStepImageInTheAnnotationEditorReplacesIt() throws Exception {
        ListView editor = openInEditor("Opening checklist");
        android.app.Activity editorScreen = app.current;
        editor.performItemClick(editor.getChildAt(2), 2, 2);
        app.follow();
        android.app.Activity element = app.current;
        assertEquals("Wash hands", ((TextView) app.view(R.id.added_title)).getText().toString());
        app.click(R.id.edit_button);
        // Polls the element screen, not app.current, because that screen is the one that starts
        // the annotation editor.
        app.waitUntil("the annotation editor", () -> Shadows.shadowOf(element).peekNextStartedActivity() != null);
        app.follow();
        assertTrue(app.current instanceof MarkeeActivity);
        // the step's image as served (16x12), turned a quarter and saved
        app.click(R.id.markee_rotate_button);
        // Rotating right turns the 16x12 image into 12x16, which the width and height checks after
        // saving expect.
        app.click(R.id.markee_rotate_right_button);
        app.click(R.id.markee_save_button);
        app.waitUntil("the saved image", app.current::isFinishing);
        app.returnResultTo(element);
        android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable)
                ((android.widget.ImageView) app.view(R.id.added_image)).getDrawable()).getBitmap();
        assertEquals(12, shown.getWidth());
        assertEquals(16, shown.getHeight());
        // editing again starts from the original image with the marks saved
        app.click(R.id.edit_button);
        app.waitUntil("the annotation editor again", () -> Shadows.shadowOf(element).peekNextStartedActivity() != null);
        // getNextStartedActivity also consumes this intent, so the next peek only sees activities
        // started later.
        String marks = Shadows.shadowOf(element).getNextStartedActivity().getStringExtra(MarkeeActivity.EXTRA_MARKEE);
        // The marks are JSON text. They must hold a rotate entry that is not 0, which shows the
        // turn was saved with them.
        assertTrue(marks, marks.contains("\"rotate\":") && !marks.contains("\"rotate\":0"));
        // a new photo is a new original: the annotation editor opens it without the old marks and saves it
        app.installPictureApps();
        app.click(R.id.add_image_button);
        // Item 0 of the image dialog is the camera, the same choice that starts
        // ACTION_IMAGE_CAPTURE in the camera test.
        Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        app.takePicture(android.graphics.Color.RED);
        // Consumes the camera's intent, so the wait below sees only the annotation editor.
        Shadows.shadowOf(element).getNextStartedActivity();
        app.click(R.id.edit_button);
        app.waitUntil("the annotation editor on the photo", () -> Shadows.shadowOf(element).peekNextStartedActivity() != null);
        MarkeeActivity markee = (MarkeeActivity) app.follow();
        // 40 is the width of the new photo, unrotated, which shows that the old quarter turn was
        // not applied to it.
        assertEquals(40, markee.drawView.image.getWidth());
        app.click(R.id.markee_save_button);
        app.waitUntil("the saved photo", markee::isFinishing);
        app.returnResultTo(element);
        shown = ((android.graphics.drawable.BitmapDrawable)
                ((android.widget.ImageView) app.view(R.id.added_image)).getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
        // the annotated image goes up on quick save
        app.click(R.id.add_contents_save_button);
        app.returnResultTo(editorScreen);
        quickSave();
        String image = app.server.state().manuals.get(5001).steps.get(1).image;
        // The server names uploaded media with the upload- prefix, so this shows the annotated
        // image was sent rather than the original path kept.
        assertTrue(String.valueOf(image), image != null && image.startsWith("upload-"));
        // The step's video is left as it was when only the image changes.
        assertEquals("hands.mp4", app.server.state().manuals.get(5001).steps.get(1).video);
        // the stand-in serves the annotated photo as sent
        java.awt.image.BufferedImage sent = AppDriver.servedPicture(app.server.baseUrl() + "/media/" + image);
        assertEquals(40, sent.getWidth());
        assertEquals(30, sent.getHeight());
        // The centre pixel must be red, the colour the picture was taken with.
        assertTrue(AppDriver.centreIs(sent, java.awt.Color.RED.getRGB()));
    }

    /** quick save, confirmed, until its toast */
    private void quickSave() {
        // Confirms the quick save, then waits for its success toast, by which time the server
        // should hold the result.
        app.click(R.id.draft_save_button);
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        app.waitUntil("the saved toast", () -> app.current.getString(R.string.quick_save_success)
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Step titles in the server's step order, so tests can compare both the content and the order.
     */
    private static List<String> stepTitles(Manual manual) {
        List<String> out = new ArrayList<>();
        for (Manual.Step step : manual.steps) out.add(step.title);
        return out;
    }

    @Test
    public void aStepAddedFromTheAddRowIsCreatedOnTheServer() {
        ListView editor = openInEditor("Opening checklist");
        // Row 4 is the add row, after the cover and the three steps.
        addStep(editor, 4, "Turn on the lights");
        // 5 + 1: the new step sits in the list before the add row.
        assertEquals(6, editor.getAdapter().getCount());
        assertTrue(texts(editor).toString(), texts(editor).contains("Turn on the lights"));
        quickSave();
        // The new step is stored last, after the three existing ones.
        assertEquals(List.of("Unlock the doors", "Wash hands", "Check the fridge", "Turn on the lights"),
                stepTitles(app.server.state().manuals.get(5001)));
    }

    /** a new step of that title from the add row (at row) of the editor */
    private void addStep(ListView editor, int row, String title) {
        // Kept before the click so the element screen's result can be returned to the editor.
        android.app.Activity editorScreen = app.current;
        editor.performItemClick(editor.getChildAt(row), row, row);
        // the add row's choice: one new step
        Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        app.follow();
        assertTrue(app.current instanceof ContentsElementEditActivity);
        app.type(R.id.added_title, title);
        app.click(R.id.add_contents_save_button);
        app.returnResultTo(editorScreen);
    }

    @Test
    public void aStepDeletedFromItsRowIsDeletedOnTheServer() {
        ListView editor = openInEditor("Opening checklist");
        // Child 1 is the first step, "Unlock the doors".
        editor.getChildAt(1).findViewById(R.id.stepDeleteButton).performClick();
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // 5 - 1 rows after the confirmed deletion, before any save.
        assertEquals(4, editor.getAdapter().getCount());
        assertFalse(texts(editor).contains("Unlock the doors"));
        quickSave();
        assertEquals(List.of("Wash hands", "Check the fridge"), stepTitles(app.server.state().manuals.get(5001)));
        // deleted once
        assertEquals(1, java.util.Collections.frequency(new ArrayList<>(app.server.state().requestLog), "DELETE api/v1/steps/51011"));
    }

    /**
     * Sends one touch event in the list's own coordinates and recycles it. Passing the same down
     * time for every event of a gesture makes them one drag, and idle lets the list handle each
     * event before the next.
     */
    private void touch(ListView list, long down, long time, int action, float x, float y) {
        android.view.MotionEvent event = android.view.MotionEvent.obtain(down, time, action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
        app.idle();
    }

    @Test
    public void aStepDraggedByItsHandleMovesOnTheServer() {
        ListView editor = openInEditor("Opening checklist");
        // the last step's handle dragged up onto the first step's row
        View handle = editor.getChildAt(3).findViewById(R.id.stepSortButton);
        int[] list = new int[2];
        int[] at = new int[2];
        editor.getLocationInWindow(list);
        handle.getLocationInWindow(at);
        // The handle's window position minus the list's, plus half the handle's size, is the
        // handle's centre in list coordinates.
        float x = at[0] - list[0] + handle.getWidth() / 2f;
        float y = at[1] - list[1] + handle.getHeight() / 2f;
        // getTop is already relative to the list, so this is the centre of row 1, the first step,
        // in list coordinates.
        float target = editor.getChildAt(1).getTop() + editor.getChildAt(1).getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        touch(editor, t, t, android.view.MotionEvent.ACTION_DOWN, x, y);
        // The drag moves in two steps, to the midpoint and then to the target, 50 ms apart.
        touch(editor, t, t + 50, android.view.MotionEvent.ACTION_MOVE, x, (y + target) / 2);
        touch(editor, t, t + 100, android.view.MotionEvent.ACTION_MOVE, x, target);
        touch(editor, t, t + 150, android.view.MotionEvent.ACTION_UP, x, target);
        List<String> shown = texts(editor);
        assertTrue(shown.toString(), shown.indexOf("Check the fridge") < shown.indexOf("Unlock the doors"));
        quickSave();
        // The last step moved to the front, and the other two keep their order.
        assertEquals(List.of("Check the fridge", "Unlock the doors", "Wash hands"),
                stepTitles(app.server.state().manuals.get(5001)));
    }

    /** a large 1440x1920 photo of noise: its upload takes longer than a small one's */
    private static void largePhoto(java.io.File file) throws Exception {
        // Random is seeded with 1, so the noise is the same on every run. The noise keeps JPEG
        // from shrinking the file, and the image is 1440 wide by 1920 high, upright.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(1440, 1920, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.util.Random noise = new java.util.Random(1);
        for (int x = 0; x < 1440; x++) for (int y = 0; y < 1920; y++) image.setRGB(x, y, noise.nextInt());
        javax.imageio.ImageIO.write(image, "jpg", file);
    }

    /** a 40x30 red JPEG file, as the camera app writes it */
    private static void photo(java.io.File file) throws Exception {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // TYPE_INT_RGB keeps only the colour bits, so 0xff0000 is stored as opaque red.
        for (int x = 0; x < 40; x++) for (int y = 0; y < 30; y++) image.setRGB(x, y, 0xff0000);
        javax.imageio.ImageIO.write(image, "jpg", file);
    }

    @Test
    public void aPhotoTakenForAStepLandsInItAndIsUploaded() throws Exception {
        ListView editor = openInEditor("Opening checklist");
        android.app.Activity editorScreen = app.current;
        // Granted up front, so picking the camera goes straight to the camera intent.
        Shadows.shadowOf(app.current.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Row 3 is the third step, "Check the fridge".
        editor.performItemClick(editor.getChildAt(3), 3, 3);
        app.follow();
        android.app.Activity element = app.current;
        assertEquals("Check the fridge", ((TextView) app.view(R.id.added_title)).getText().toString());
        app.click(R.id.add_image_button);
        Shadows.shadowOf((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).clickOnItem(0);
        app.idle();
        // The intent the element screen started for a result, which carries the output uri the app
        // chose.
        android.content.Intent camera = Shadows.shadowOf(element).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera app writes its photo to the media store's file for the uri the app gave
        try (android.database.Cursor media = element.getContentResolver().query(
                camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT, android.net.Uri.class),
                new String[] {android.provider.MediaStore.MediaColumns.DATA}, null, null, null)) {
            // Looks up the file behind that uri in the media store and writes the photo there, as
            // a camera app would.
            assertTrue(media.moveToFirst());
            java.io.File file = new java.io.File(media.getString(0));
            file.getParentFile().mkdirs();
            photo(file);
        }
        // The camera returns no data intent, so the app must read the photo from the uri it
        // supplied.
        Shadows.shadowOf(element).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        app.idle();
        android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable)
                ((android.widget.ImageView) app.view(R.id.added_image)).getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());

        app.click(R.id.add_contents_save_button);
        app.returnResultTo(editorScreen);
        quickSave();
        // Index 2 is the third step, the one given the photo.
        String image = app.server.state().manuals.get(5001).steps.get(2).image;
        assertTrue(String.valueOf(image), image != null && image.startsWith("upload-"));
        // the stand-in serves the red photo sent
        assertTrue(AppDriver.centreIs(AppDriver.servedPicture(app.server.baseUrl() + "/media/" + image), 0xffff0000));
    }

    @Test
    public void anImagePickedFromTheGalleryLandsInTheCoverAndIsUploaded() throws Exception {
        ListView editor = openInEditor("Opening checklist");
        android.app.Activity editorScreen = app.current;
        Shadows.shadowOf(app.current.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a gallery app is installed, and holds a 40x30 photo in the media store
        android.content.pm.ResolveInfo gallery = new android.content.pm.ResolveInfo();
        gallery.activityInfo = new android.content.pm.ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.Pick";
        Shadows.shadowOf(app.current.getPackageManager()).addResolveInfoForIntent(
                new android.content.Intent(android.content.Intent.ACTION_PICK).setType("image/*"), gallery);
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, "picked.jpg");
        values.put(android.provider.MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // Inserts an image row into the media store and then writes a real JPEG to the path the
        // row reports.
        android.net.Uri picked = app.current.getContentResolver().insert(
                android.provider.MediaStore.Images.Media.getContentUri(android.provider.MediaStore.VOLUME_EXTERNAL), values);
        try (android.database.Cursor media = app.current.getContentResolver().query(picked,
                new String[] {android.provider.MediaStore.MediaColumns.DATA}, null, null, null)) {
            assertTrue(media.moveToFirst());
            java.io.File file = new java.io.File(media.getString(0));
            file.getParentFile().mkdirs();
            photo(file);
        }

        // Row 0 is the cover, whose element screen shows "Cover" in its footer.
        editor.performItemClick(editor.getChildAt(0), 0, 0);
        app.follow();
        android.app.Activity element = app.current;
        assertEquals("Cover", ((TextView) app.view(R.id.footer_text)).getText().toString());
        app.click(R.id.add_image_button);
        // Item 1 of the image dialog is the gallery, which the test checks by the intent's action.
        Shadows.shadowOf((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).clickOnItem(1);
        app.idle();
        android.content.Intent pick = Shadows.shadowOf(element).getNextStartedActivityForResult().intent;
        assertEquals(android.content.Intent.ACTION_PICK, pick.getAction());
        // The gallery's answer carries the picked uri as its data.
        Shadows.shadowOf(element).receiveResult(pick, android.app.Activity.RESULT_OK, new android.content.Intent().setData(picked));
        app.idle();
        android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable)
                ((android.widget.ImageView) app.view(R.id.added_image)).getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());

        app.click(R.id.add_contents_save_button);
        app.returnResultTo(editorScreen);
        quickSave();
        // The cover's image is stored on the manual itself, not on a step.
        String image = app.server.state().manuals.get(5001).image;
        assertTrue(String.valueOf(image), image != null && image.startsWith("upload-"));
    }

    @Test
    public void aFailedUploadShowsItsAlertAndPutsTheFolderBack() {
        ListView editor = openInEditor("Opening checklist");
        android.app.Activity editorScreen = app.current;
        // the manual moved to another folder
        editor.getChildAt(0).findViewById(R.id.folder_button).performClick();
        app.follow();
        assertTrue(app.current instanceof FolderSelectActivity);
        app.waitUntil("the folders", () -> withText(app.view(R.id.privateRoomListView), "Owner notes") != null);
        View folder = withText(app.view(R.id.privateRoomListView), "Owner notes");
        while (!folder.isClickable()) folder = (View) folder.getParent();
        folder.performClick();
        app.idle();
        app.click(R.id.room_select_button);
        app.returnResultTo(editorScreen);
        // The move is local only, until the save.
        assertEquals(3003, ((EditContentsActivity) app.current).manualCover.getRoomId());
        // and its title emptied: the server refuses the cover
        editor.performItemClick(editor.getChildAt(0), 0, 0);
        app.follow();
        // An emptied title makes the server refuse the cover, which fails the save.
        app.type(R.id.added_title, "");
        app.click(R.id.add_contents_save_button);
        app.returnResultTo(editorScreen);

        app.click(R.id.draft_save_button);
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The failure is reported with the synchronize_content_failed alert.
        app.waitUntil("the alert", () -> app.current.getString(R.string.synchronize_content_failed).equals(app.dialogText()));
        // After the failure the cover goes back to its previous folder, 3001.
        app.waitUntil("the folder put back", () -> ((EditContentsActivity) app.current).manualCover.getRoomId() == 3001);
        Manual manual = app.server.state().manuals.get(5001);
        // The server keeps both the old title and the old folder.
        assertEquals("Opening checklist", manual.title);
        assertEquals(3001, manual.folderId);
    }

    /** opens the editor's footer menu: its items */
    private List<String> footerItems() {
        // Opens the menu on every call, and reads its items from the latest alert dialog.
        app.click(R.id.footer_menu);
        List<String> items = new ArrayList<>();
        for (CharSequence item : Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getItems()) {
            items.add(item.toString());
        }
        return items;
    }

    /** picks the item of that label in the editor's footer menu */
    private void footerItem(int label) {
        // Fails with the list of items shown when the label is missing, and otherwise clicks the
        // item at that label's index.
        List<String> items = footerItems();
        assertTrue(items.toString(), items.contains(app.current.getString(label)));
        Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog())
                .clickOnItem(items.indexOf(app.current.getString(label)));
        app.idle();
    }

    @Test
    public void anApprovedManualHasItsApprovalCancelledAndIsUnpublishedFromTheMenu() {
        app.server.state().folders.get(3001).requiredApproval = true;
        Manual manual = app.server.state().manuals.get(5007);
        // An approved and published manual in a folder that needs approval.
        manual.approvalStatus = "approved";
        manual.status = "published";
        manual.publishStatus = 1;
        openInEditor("Knife sharpening");
        // an approved manual is published from the done button
        assertEquals(app.current.getString(R.string.publish_button_in_group), doneLabel());
        // Cancelling approval puts approvalStatus back to normal, and the done button back to
        // asking for approval.
        footerItem(R.string.cancel_approval);
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        app.waitUntil("the approval cancelled", () -> "normal".equals(manual.approvalStatus));
        app.waitUntil("the done button", () -> app.current.getString(R.string.approval_request).equals(doneLabel()));
        // The manual is still published at this point, so the menu still offers unpublishing.
        footerItem(R.string.unpublish_button);
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        app.waitUntil("the manual unpublished", () -> manual.publishStatus == 0);
        app.waitUntil("the unpublished toast", () -> app.current.getString(R.string.edit_contents_unpublish_success)
                .equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theRevisionHistoryListsRevisionsAndSavesADraft() {
        // the folder needs no approval: the button is there for the published revision
        Manual manual = app.server.state().manuals.get(5007);
        Manual.Revision earlier = new Manual.Revision();
        earlier.id = 9901;
        earlier.status = "published";
        earlier.description = "First cut";
        earlier.applicant = "Taro 100% Yamada";
        earlier.updatedAt = "2026-11-30T09:00:00+0000";
        // Added before the editor opens, so the history screen lists this published revision.
        manual.revisions.add(earlier);
        ListView editor = openInEditor("Knife sharpening");
        android.app.Activity editorScreen = app.current;
        View button = editor.getChildAt(0).findViewById(R.id.revision_history_button);
        // The history button shows on the cover row.
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        app.follow();
        assertTrue(app.current instanceof ApprovalApplicationActivity);
        app.waitUntil("the revisions", () -> texts(app.view(R.id.revision_recycler_view)).contains("First cut"));
        // The applicant line is matched through the applicant format string, filled with the
        // revision's applicant.
        assertTrue(texts(app.view(R.id.revision_recycler_view)).contains(app.current.getString(R.string.applicant, "Taro 100% Yamada")));
        app.type(R.id.revision_edit_text, "Finer stone");
        app.click(R.id.done_button);
        // Saving here appends a second revision, and the test waits for it.
        app.waitUntil("the draft", () -> manual.revisions.size() == 2);
        // The new revision is appended after the earlier one, with draft status.
        assertEquals("draft", manual.revisions.get(1).status);
        assertEquals("Finer stone", manual.revisions.get(1).description);
        app.waitUntil("the form to close", () -> app.current.isFinishing());
        app.returnResultTo(editorScreen);
    }

    @Test
    public void aLocalManualIsPreviewedWithItsSlideshow() {
        newManual();
        // Previews the unsaved local manual from the footer menu.
        footerItem(R.string.preview_button);
        app.follow();
        assertTrue(app.current.getClass().getSimpleName(),
                app.current instanceof jp.cylevia.teachme_biz.controller.browse.content.BrowsePreviewContentsActivity);
        app.waitUntil("the preview", () -> texts(app.view(R.id.browseContentsListView)).contains("Knife storage"));
        app.click(R.id.browseSlideshowButton);
        app.follow();
        assertTrue(app.current.getClass().getSimpleName(),
                app.current instanceof jp.cylevia.teachme_biz.controller.browse.flowview.PreviewFlowViewActivity);
        // The slide text is searched from the decor view because it sits in the slideshow window
        // and not in a known list.
        app.waitUntil("the slide", () -> texts(app.current.getWindow().getDecorView()).contains("Knife storage"));
    }

    @Test
    public void aDuplicatedManualOpensAsALocalCopy() {
        openInEditor("Opening checklist");
        EditContentsActivity original = (EditContentsActivity) app.current;
        app.click(R.id.header_menu_button);
        org.robolectric.shadows.ShadowAlertDialog menu = Shadows.shadowOf(
                (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog());
        // Item 0 of the header menu duplicates the manual, and the copy opens in a new editor.
        menu.clickOnItem(0);
        app.idle();
        app.follow();
        EditContentsActivity copy = (EditContentsActivity) app.current;
        assertTrue(copy != original);
        assertEquals("Opening checklist", copy.manualCover.getTitle());
        // The copy has its own local id, is NO_SYNC, and holds the original's 3 steps.
        assertTrue(copy.manualCover.getLocalId() != original.manualCover.getLocalId());
        assertEquals(jp.cylevia.teachme_biz.model.modelobject.SyncStatus.NO_SYNC, copy.manualCover.getSyncStatus());
        assertEquals(3, copy.manualSteps.size());
    }

    @Test
    public void aStepVideoPlaysInThePlayer() {
        ListView editor = openInEditor("Opening checklist");
        // Row 2 is "Wash hands", which has a video.
        editor.performItemClick(editor.getChildAt(2), 2, 2);
        app.follow();
        assertEquals("Wash hands", ((TextView) app.view(R.id.added_title)).getText().toString());
        app.click(R.id.play_video_button);
        android.content.Intent player = Shadows.shadowOf(app.current).getNextStartedActivity();
        assertEquals(jp.cylevia.teachme_biz.controller.media.VideoPlayerActivity.class.getName(),
                player.getComponent().getClassName());
        // The player gets the video's address built from the server's base url, /media/ and the
        // file name.
        assertEquals(app.server.baseUrl() + "/media/hands.mp4", player.getStringExtra("url"));
    }

    @Test
    public void aRejectedManualIsAppliedForAgain() {
        app.server.state().folders.get(3001).requiredApproval = true;
        Manual manual = app.server.state().manuals.get(5007);
        // A rejected request puts the manual back to asking for approval.
        manual.approvalStatus = "rejected";
        openInEditor("Knife sharpening");
        // a rejected manual is applied for again
        assertEquals(app.current.getString(R.string.approval_request), doneLabel());
    }

    @Test
    public void imagesCheckedInTheGalleryBecomeNewStepsUploadedByQuickSave() throws Exception {
        ListView editor = openInEditor("Opening checklist");
        android.app.Activity editorScreen = app.current;
        app.installPictureApps();
        // three photos in the device's media store, the first one large
        List<java.io.File> photos = new ArrayList<>();
        // Inserts three empty media-store rows, reads the file path each one reports, and writes a
        // small photo there.
        for (int i = 0; i < 3; i++) {
            android.net.Uri uri = editorScreen.getContentResolver().insert(
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new android.content.ContentValues());
            try (android.database.Cursor media = editorScreen.getContentResolver().query(uri, null, null, null, null)) {
                assertTrue(media.moveToFirst());
                photos.add(new java.io.File(media.getString(0)));
            }
            photo(photos.get(i));
        }
        // Overwrites the first photo with the large one.
        largePhoto(photos.get(0));
        editor.performItemClick(editor.getChildAt(4), 4, 4);
        // Item 2 of the add-row dialog opens the app's gallery grid.
        Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        app.follow();
        android.widget.GridView gallery = (android.widget.GridView) app.view(R.id.gallery_grid);
        assertEquals(3, gallery.getAdapter().getCount());
        // Photos 2 and then 0 are checked.
        gallery.getChildAt(2).findViewById(R.id.gallery_item_check).performClick();
        gallery.getChildAt(0).findViewById(R.id.gallery_item_check).performClick();
        app.click(R.id.gallery_ok_button);
        app.returnResultTo(editorScreen);
        // 5 + 2 rows: two new steps before the add row.
        app.waitUntil("two new steps", () -> editor.getAdapter().getCount() == 7);
        List<jp.cylevia.teachme_biz.model.modelobject.ContentsStep> steps = ((EditContentsActivity) editorScreen).manualSteps;
        // The new steps follow the gallery's order, photo 0 then photo 2, not the order they were
        // checked in.
        assertEquals(photos.get(0).getPath(), steps.get(3).getImage().getUrl());
        assertEquals(photos.get(2).getPath(), steps.get(4).getImage().getUrl());
        // The add row is now at 6.
        addStep(editor, 6, "Turn on the lights");

        // sent at once, the typed step arrives first and the large photo's step last: stored in the editor's order
        quickSave();
        List<Manual.Step> saved = app.server.state().manuals.get(5001).steps;
        // 3 + 2 + 1 steps.
        assertEquals(6, saved.size());
        assertEquals("Turn on the lights", saved.get(5).title);
        // the large photo (upright) and the small one (wide), read back from the stand-in
        java.awt.image.BufferedImage large = AppDriver.servedPicture(app.server.baseUrl() + "/media/" + saved.get(3).image);
        java.awt.image.BufferedImage small = AppDriver.servedPicture(app.server.baseUrl() + "/media/" + saved.get(4).image);
        // The large photo is stored upright (taller than wide) and the small one wide, read back
        // as served.
        assertTrue(large.getHeight() > large.getWidth() && small.getWidth() > small.getHeight());
    }
}
