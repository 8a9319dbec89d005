package jp.cylevia.teachme_biz.controller.edit;

import static org.junit.Assert.assertEquals;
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
import jp.cylevia.teachme_biz.controller.edit.content.EditContentsActivity;
import jp.cylevia.teachme_biz.controller.edit.element.ShiftableElementEditActivity;
import jp.cylevia.teachme_biz.controller.web.WebViewActivity;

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
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    /** signs in as taro and opens the manual of that title in the editor from the "My content" tab */
    private ListView openInEditor(String title) {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        ((BottomNavigationView) app.view(R.id.bottom_navigation)).setSelectedItemId(R.id.editableManualListFragment);
        app.idle();
        ListView list = (ListView) app.view(R.id.edit_list_view);
        app.waitUntil("my manuals", () -> list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (EditManualTest.texts(list.getChildAt(i)).contains(title)) {
                list.performItemClick(list.getChildAt(i), i, i);
                app.waitUntil("the editor", () -> Shadows.shadowOf(app.current).peekNextStartedActivity() != null);
                app.follow();
                assertTrue(app.current instanceof EditContentsActivity);
                return (ListView) app.view(R.id.editContentsList);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** the row of the list (as the list makes it) showing that text */
    private static int position(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (EditManualTest.texts(list.getAdapter().getView(i, null, list)).contains(text)) return i;
        }
        throw new AssertionError("no row " + text);
    }

    private static List<String> linkTitles(List<Manual.Link> links) {
        List<String> out = new ArrayList<>();
        for (Manual.Link l : links) out.add(l.title);
        return out;
    }

    @Test
    public void linksOfAStepAreAddedAndRemovedThenShownByTheViewer() {
        ListView editor = openInEditor("Opening checklist");
        Activity editorScreen = app.current;
        editor.performItemClick(editor.getChildAt(1), 1, 1);
        app.follow();
        assertTrue(app.current instanceof ShiftableElementEditActivity);
        Activity element = app.current;
        app.click(R.id.link_button);
        app.follow();
        assertTrue(app.current instanceof EditAttachmentActivity);
        Activity links = app.current;
        ListView list = (ListView) app.view(android.R.id.list);
        assertEquals(2, list.getAdapter().getCount());

        // a web page, through the page picker
        app.click(R.id.addWebLinkButton);
        app.follow();
        assertTrue(app.current instanceof WebViewActivity);
        app.type(R.id.url_text, "https://example.com/menu");
        View url = app.view(R.id.url_text);
        url.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        url.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        app.idle();
        app.click(R.id.add_link_button);
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        app.returnResultTo(links);
        assertEquals(3, list.getAdapter().getCount());

        // another manual, through the manual picker
        app.click(R.id.addManualLinkButton);
        app.follow();
        assertTrue(app.current instanceof ManualPickerActivity);
        ListView manuals = (ListView) app.view(R.id.pickerListView);
        app.waitUntil("the manuals", () -> manuals.getAdapter().getItem(0) != null);
        View row = manuals.getAdapter().getView(position(manuals, "Daily menu"), null, manuals);
        ((CheckBox) row.findViewById(R.id.bookmarkCheckBox)).performClick();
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

        app.click(R.id.add_contents_save_button);
        app.returnResultTo(editorScreen);
        app.follow();
        app.click(R.id.draft_save_button);
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Manual.Step step = app.server.state().manuals.get(5001).steps.get(0);
        app.waitUntil("the links on the server", () -> step.links.size() == 3 && !linkTitles(step.links).contains("Opening guide"));
        assertEquals(List.of("Knife safety", "https://example.com/menu", "Daily menu").size(), step.links.size());
        assertTrue(linkTitles(step.links).toString(), linkTitles(step.links).contains("Daily menu"));

        // the viewer lists them
        app.current.startActivity(BrowseContentsActivity.createIntent(app.current, 5001));
        app.follow();
        BrowseContentsActivity viewer = (BrowseContentsActivity) app.current;
        app.waitUntil("the manual", () -> viewer.mAdapter != null);
        ListView rows = (ListView) app.view(R.id.browseContentsListView);
        assertTrue(rows.getAdapter().getView(1, null, rows).findViewById(R.id.imageViewAttachment).performClick());
        app.follow();
        assertTrue(app.current instanceof AttachmentViewActivity);
        List<String> shown = EditManualTest.texts(app.view(R.id.attachmentListView));
        assertTrue(shown.toString(), shown.contains("Daily menu") && shown.contains("https://example.com/menu")
                && !shown.contains("Opening guide"));
    }
}
