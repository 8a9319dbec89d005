/*
 * Robolectric tests of the main screen's left pane on a tablet-sized configuration, each signed in
 * first and stopped after against the AppDriver's test server. The helpers find tree rows by text,
 * read the manual list beside the pane, pick a sort order and open the first manual. The tests tap
 * rows and then check the visible result, the server's request log, or the intents that were
 * started. The AppDriver's current activity is what most helpers read, so a test that leaves the
 * main screen sets it back before tapping the pane again.
 */
package jp.cylevia.teachme_biz.ui.manual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.AppDriver;
import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.bookmark.BookmarkListFragment;
import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsActivity;
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The tablet's left pane on the main screen: the folder tree, what a choice shows, and library manuals. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp")
public class TabletFolderPaneTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own driver and server
     * state.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void signIn() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
    }

    @After
    public void stop() {
        app.stop();
    }

    /**
     * The id is looked up inside the left pane's view, so the result is the pane's tree and not
     * some other list with the same id.
     */
    private RecyclerView tree() {
        return (RecyclerView) app.view(R.id.left_side_folder_list).findViewById(R.id.browse_folder_recycler_view);
    }

    /** the row of the tree that shows the text, after scrolling it into view; null if none */
    private View row(String text) {
        RecyclerView tree = tree();
        // Only rows that are laid out have view holders, so each position is scrolled into view
        // and idled before it is read. Each call walks from position 0 and returns the first row
        // that matches.
        for (int i = 0; i < tree.getAdapter().getItemCount(); i++) {
            tree.scrollToPosition(i);
            app.idle();
            RecyclerView.ViewHolder holder = tree.findViewHolderForAdapterPosition(i);
            if (holder != null && AppDriver.find(holder.itemView, text) != null) return holder.itemView;
        }
        return null;
    }

    /** the titles of the manual list shown beside the pane */
    private List<String> shownTitles() {
        List<String> titles = new ArrayList<>();
        RecyclerView list = app.current.findViewById(R.id.manual_list_view);
        // The list is null when the current screen has none, which gives an empty result. Only
        // attached children are read, so rows scrolled out of view are not listed.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.browse_list_title);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    private void sortBy(int item) {
        app.click(R.id.sort_text);
        // The item is the index in the sort dialog's list; the tests below use 1 for by name and 0
        // for newest first.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        app.idle();
    }

    /** taps the first row of the manual list and follows to the viewer */
    private BrowseContentsActivity openFirstManual() {
        ((RecyclerView) app.view(R.id.manual_list_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        app.follow();
        // follow moves app.current to the started activity, so the viewer is read from there. The
        // wait on its adapter makes sure the manual's content has loaded before the caller checks
        // it.
        BrowseContentsActivity viewer = (BrowseContentsActivity) app.current;
        app.waitUntil("the manual", () -> viewer.mAdapter != null);
        return viewer;
    }

    @Test
    public void paneShowsAllManualsBookmarkTheFoldersAndASubFolderOnTap() {
        // The tree fills in asynchronously, so the test waits for more than three rows before it
        // looks for the ones it needs.
        app.waitUntil("the tree", () -> tree().getAdapter() != null && tree().getAdapter().getItemCount() > 3);
        assertTrue(row(app.current.getString(R.string.all_manuals_title)) != null);
        assertTrue(row("Kitchen basics") != null);
        assertTrue(row("Hygiene library") != null);

        row("Kitchen basics").performClick();
        // Tapping a folder shows its sub-folders only after it updates, so the test waits for the
        // new row.
        app.waitUntil("the sub-folder", () -> row("Opening") != null);
        row("Opening").performClick();
        // The chosen sub-folder is recorded in the shared filter state; 3101 is the id the test
        // expects for "Opening".
        assertEquals(3101, jp.cylevia.teachme_biz.controller.browse.list.filter.BrowseFilteringState.getInstance()
                .getSubFolder().getId());
    }

    @Test
    public void libraryManualsAreSearchedFromThePaneAndOpenInLibraryMode() {
        app.waitUntil("the tree", () -> tree().getAdapter() != null && row("Hygiene library") != null);
        row("Hygiene library").performClick();

        TextView field = app.view(R.id.left_side_folder_list).findViewById(R.id.edit_text_search_key);
        field.setText("hand");
        // Both key down and key up of Enter are sent, as a real key press would deliver them.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        app.follow();
        assertEquals(ManualSearchResultActivity.class, app.current.getClass());

        RecyclerView found = (RecyclerView) app.view(R.id.found_manual_list);
        // The wait needs at least one bound row, and the next line requires exactly one, so an
        // extra result fails the test.
        app.waitUntil("the library manual", () -> found.getAdapter() != null && found.getAdapter().getItemCount() >= 1
                && found.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, found.getAdapter().getItemCount());
        // The search request must carry both the keyword and the library's id (3501), which shows
        // it was scoped to the library.
        assertTrue(app.server.state().requestLog.stream().anyMatch(r -> r.startsWith("GET api/v1/top/index.json?")
                && r.contains("keyword=hand") && r.contains("showroom_id=3501")));

        found.findViewHolderForAdapterPosition(0).itemView.performClick();
        app.follow();
        assertEquals(BrowseContentsActivity.class, app.current.getClass());
        assertTrue(app.current.getIntent().getBooleanExtra(BrowseContentsActivity.EXTRA_IN_LIBRARY, false));
        assertEquals(5008, app.current.getIntent().getIntExtra("family_id", -1));
    }

    @Test
    public void aChoiceShowsItsManualsSortedAndTheBookmarkRowTheBookmarks() {
        app.waitUntil("the tree", () -> tree().getAdapter() != null && row("Kitchen basics") != null);
        row("Kitchen basics").performClick();
        app.waitUntil("the folder's manuals", () -> shownTitles().size() == 3);
        sortBy(1);
        app.waitUntil("by name", () -> shownTitles().equals(List.of("Closing the kitchen", "Knife sharpening", "Opening checklist")));
        sortBy(0);
        app.waitUntil("newest first", () -> shownTitles().equals(List.of("Knife sharpening", "Opening checklist", "Closing the kitchen")));

        app.waitUntil("the sub-folder", () -> row("Opening") != null);
        row("Opening").performClick();
        app.waitUntil("its manual", () -> shownTitles().equals(List.of("Opening checklist")));
        // openFirstManual moves app.current to the viewer, so the main screen is kept here and
        // restored afterwards, so the Bookmarks tap goes to it.
        Activity main = app.current;
        assertEquals(5001, openFirstManual().getFamilyId());

        app.current = main;
        row("Bookmarks").performClick();
        app.idle();
        // The Bookmarks row swaps the primary navigation fragment inside the content container
        // instead of starting a new activity.
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.app_contents_container)
                .getChildFragmentManager().getPrimaryNavigationFragment() instanceof BookmarkListFragment);
    }

    @Test
    public void aLibraryManualIsReadAndSharedThroughItsLibrary() {
        app.waitUntil("the tree", () -> tree().getAdapter() != null && row("Hygiene library") != null);
        row("Hygiene library").performClick();
        app.waitUntil("the library's manual", () -> shownTitles().equals(List.of("Hand washing")));
        BrowseContentsActivity viewer = openFirstManual();
        assertEquals("Hand washing", ((TextView) app.view(R.id.manual_title_view)).getText().toString());
        // The content is fetched through the library clone path, with library 3501 and manual
        // 5008.
        assertTrue(app.server.state().requestLog.stream().anyMatch(r -> r.startsWith("GET api/v1/library_clones/3501/contents/5008")));

        app.click(R.id.browseMenuButton);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The first menu item starts a chooser, and the shared URL is the text of the intent
        // wrapped inside it.
        Intent chooser = Shadows.shadowOf(viewer).getNextStartedActivity();
        assertEquals(app.server.baseUrl() + "/101/purchased_libraries/3501/manuals/5008",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }
}
