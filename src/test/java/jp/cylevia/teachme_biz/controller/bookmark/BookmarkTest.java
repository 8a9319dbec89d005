/*
 * Checks bookmarks and their offline copies from the signed-in main screen. Tests open the
 * bookmark list through home's quick access or a manual's viewer, and edit it through the
 * fragment's adapter and the dialogs. They then compare the adapter's titles with the bookmarks in
 * the test server's state. Offline cases stop the server, which keeps its state for serverUp(),
 * and may also clear the active network, so only the copies on the device can serve.
 */
package jp.cylevia.teachme_biz.controller.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.AppDriver;
import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsActivity;
import jp.cylevia.teachme_biz.controller.browse.content.BrowseLocalContentsActivity;
import jp.cylevia.teachme_biz.model.modelobject.BookmarkContents;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubs.server.State;

/** Bookmarks and offline copies, from the main screen signed in, against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    /**
     * The server's bookmarks of user 1001 in list order: by position, with ties broken by id, so
     * two bookmarks at position 1 with ids 3 and 2 list id 2 first.
     */
    private List<String> serverTitles() {
        List<String> titles = new ArrayList<>();
        List<State.Bookmark> list = new ArrayList<>(app.server.state().bookmarks.values());
        list.removeIf(b -> b.userId != 1001);
        list.sort((x, y) -> x.position != y.position ? Integer.compare(x.position, y.position) : Integer.compare(x.id, y.id));
        for (State.Bookmark b : list) titles.add(b.title);
        return titles;
    }

    /**
     * The titles as the adapter holds them, which can differ from the server while edits wait on
     * the device.
     */
    private List<String> listTitles(BookmarkListFragment list) {
        List<String> titles = new ArrayList<>();
        for (BookmarkContents b : list.adapter.getBookmarks()) titles.add(b.getTitle());
        return titles;
    }

    /** Home's quick access "Bookmark", then waits for the list synced with the server. */
    private BookmarkListFragment openList(int count) {
        // The quick-access button lives in a home RecyclerView item that may not be bound yet, so
        // each poll scrolls to position 1 and looks again. If app.view finds no list, it throws
        // and ends the wait at once instead of retrying.
        app.waitUntil("quick access", () -> {
            ((androidx.recyclerview.widget.RecyclerView) app.view(R.id.home_list)).scrollToPosition(1);
            return app.current.findViewById(R.id.bookmark_button) != null;
        });
        app.click(R.id.bookmark_button);
        BookmarkListFragment list = bookmarkList();
        // count must match the synced list exactly, or the wait times out.
        app.waitUntil("the bookmarks", () -> list.adapter.getBookmarks().size() == count);
        return list;
    }

    private BookmarkListFragment bookmarkList() {
        // The list is a child fragment of the activity's primary navigation fragment, found by
        // type.
        Fragment host = ((FragmentActivity) app.current).getSupportFragmentManager().getPrimaryNavigationFragment();
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof BookmarkListFragment) return (BookmarkListFragment) f;
        }
        throw new AssertionError("no bookmark list");
    }

    private void confirm() {
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void bookmarksTheOpenManualFromTheViewer() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        // Under Robolectric, startActivity only records the intent; follow() builds the viewer.
        app.current.startActivity(BrowseContentsActivity.createIntent(app.current, 5002));
        app.follow();
        BrowseContentsActivity viewer = (BrowseContentsActivity) app.current;
        app.waitUntil("the manual", () -> viewer.mAdapter != null);
        // The test reads the bookmark button as enabled when it has a click listener: on before
        // bookmarking, off after.
        assertTrue(viewer.bookmarkButton.hasOnClickListeners());
        app.click(R.id.browseBookmarkButton);
        confirm();
        app.waitUntil("the bookmark", () -> viewer.hasBookmark == 1);
        assertTrue(serverTitles().contains("Knife safety"));
        assertFalse(viewer.bookmarkButton.hasOnClickListeners());

        // opened again, a bookmarked manual comes with its button already off
        app.current.startActivity(BrowseContentsActivity.createIntent(app.current, 5002));
        app.follow();
        BrowseContentsActivity again = (BrowseContentsActivity) app.current;
        app.waitUntil("the manual", () -> again.mAdapter != null);
        assertFalse(again.bookmarkButton.hasOnClickListeners());
    }

    @Test
    public void bookmarkListIsSyncedDeletedAndReordered() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        BookmarkListFragment list = openList(2);
        // openList(2) expects two bookmarks, and the adapter must list them in this order.
        assertEquals(List.of("Opening checklist", "Hanako Suzuki"), listTitles(list));

        // drag the second row to the top: the new positions go to the server
        app.click(R.id.bookmark_edit_button);
        // The adapter's drag callbacks run in drag order: start on row 1, move it over row 0, stop
        // there. The server's order is checked only after the stop.
        list.adapter.onStartDrag(1);
        list.adapter.onDuringDrag(1, 0);
        list.adapter.onStopDrag(1, 0);
        app.waitUntil("the new order", () -> serverTitles().equals(List.of("Hanako Suzuki", "Opening checklist")));

        // delete the first row
        ListView rows = list.listView;
        // A fresh view of row 0, which after the reorder is the moved bookmark.
        View row = list.adapter.getView(0, null, rows);
        assertTrue(row.findViewById(R.id.deleteBookmarkButton).performClick());
        confirm();
        // Both the server and the adapter must end with the one remaining title.
        app.waitUntil("the deletion", () -> serverTitles().equals(List.of("Opening checklist"))
                && listTitles(list).equals(List.of("Opening checklist")));
    }

    @Test
    public void editsMadeOfflineAreSentOnTheNextSync() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        BookmarkListFragment list = openList(2);
        // Stopping the server keeps its state and port, so the deletion below can change only the
        // list on the device.
        app.serverDown();
        app.click(R.id.bookmark_edit_button);
        View row = list.adapter.getView(1, null, list.listView);
        assertTrue(row.findViewById(R.id.deleteBookmarkButton).performClick());
        confirm();
        app.waitUntil("the local deletion", () -> list.adapter.getBookmarks().size() == 1);
        assertEquals(2, serverTitles().size());

        // the server is back: the next sync sends the deletion, and the list stays as the user left it
        app.serverUp();
        // The sync is started by hand here rather than waited for.
        list.syncBookmarks();
        app.waitUntil("the queued deletion", () -> serverTitles().equals(List.of("Opening checklist")));
        // Waits until the list is filled again before comparing its titles.
        app.waitUntil("the synced list", () -> !list.adapter.getBookmarks().isEmpty());
        assertEquals(List.of("Opening checklist"), listTitles(list));
    }

    /** the device has no network and the server is stopped */
    private void offline() {
        // Both paths fail: the app's connectivity check sees no active network, and any request
        // finds no server.
        app.serverDown();
        Shadows.shadowOf((android.net.ConnectivityManager) app.current.getSystemService(
                android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** taps the first bookmark and answers whether to save its videos; the offline viewer is started */
    private void openFirstOnline(BookmarkListFragment list, int answer) {
        // Clicks item 0 with a freshly built row view and id 0, as a tap on the list would.
        list.listView.performItemClick(list.adapter.getView(0, null, list.listView), 0, 0);
        app.waitUntil("the video question", () -> app.current.getString(R.string.cache_video_confirm).equals(app.dialogText()));
        app.clickDialogButton(answer);
        // peekNextStartedActivity leaves the intent queued, so the caller decides whether to open
        // the viewer or drop it.
        app.waitUntil("the offline viewer", () -> Shadows.shadowOf(app.current).peekNextStartedActivity() != null);
    }

    @Test
    public void bookmarkedManualOpensOfflineFromTheList() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        BookmarkListFragment list = openList(2);
        openFirstOnline(list, DialogInterface.BUTTON_NEGATIVE);
        // Takes the started viewer's intent without opening it, so a later follow() does not open
        // this viewer.
        Shadows.shadowOf(app.current).getNextStartedActivity();

        // offline, a tap opens the copy kept in bookmark.db
        offline();
        list.listView.performItemClick(list.adapter.getView(0, null, list.listView), 0, 0);
        assertEquals(BrowseLocalContentsActivity.class, app.follow().getClass());
        BrowseLocalContentsActivity viewer = (BrowseLocalContentsActivity) app.current;
        app.waitUntil("the manual", () -> viewer.mAdapter != null);
        assertEquals("Opening checklist", ((TextView) app.view(R.id.manual_title_view)).getText().toString());
        // Four entries in the local viewer's list, read from the copy on the device.
        assertEquals(4, ((ListView) app.view(R.id.browseContentsListView)).getAdapter().getCount());
    }

    @Test
    public void savedVideoPlaysFromItsFileOffline() throws Exception {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        // The positive answer saves the videos along with the copy.
        openFirstOnline(openList(2), DialogInterface.BUTTON_POSITIVE);
        app.follow();
        BrowseLocalContentsActivity viewer = (BrowseLocalContentsActivity) app.current;
        app.waitUntil("the manual", () -> viewer.mAdapter != null);
        offline();
        app.click(R.id.browseSlideshowButton);
        app.follow();
        assertEquals("BrowseLocalFlowViewActivity", app.current.getClass().getSimpleName());
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) app.view(R.id.torvaRenViewPager);
        // The pager's adapter builds the slideshow's pages, so the test waits for it.
        app.waitUntil("the pages", () -> pager.getAdapter() != null);
        // Moves to page 2; idling lets the pager lay it out, and its root is then found by the tag
        // root_view2.
        pager.setCurrentItem(2);
        app.idle();
        assertTrue(pager.findViewWithTag("root_view2").findViewById(R.id.imageViewPlayVideo).performClick());
        app.follow();

        // the player plays the saved file, which holds what the server sent
        android.net.Uri played = ((com.google.android.exoplayer2.ui.PlayerView) app.view(R.id.player_view)).getPlayer()
                .getCurrentMediaItem().playbackProperties.uri;
        // The played URI must point at a local file whose bytes, read as text, are exactly
        // hands.mp4.
        assertEquals("file", played.getScheme());
        assertEquals("hands.mp4", new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(played.getPath()))));
    }

    /**
     * Reads the state label from a freshly built row at position in the copies list.
     */
    private String cacheState(int position) {
        ListView rows = (ListView) app.view(R.id.bookmark_cache_list);
        return ((TextView) rows.getAdapter().getView(position, null, rows).findViewById(R.id.bookmark_cache_state))
                .getText().toString();
    }

    /**
     * Each call starts a new copies screen and waits until both its items and its adapter hold
     * exactly one copy.
     */
    private BookmarkCacheActivity openCaches() {
        app.current.startActivity(BookmarkCacheActivity.createIntent(app.current));
        app.follow();
        BookmarkCacheActivity caches = (BookmarkCacheActivity) app.current;
        app.waitUntil("the copies", () -> caches.mItems.size() == 1 && caches.adapter.getCount() == 1);
        return caches;
    }

    @Test
    public void offlineCopiesShowTheirStateAndSaveTheVideos() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        BookmarkListFragment list = openList(2);
        // Kept because openCaches makes the copies screen current.
        android.app.Activity home = app.current;
        BookmarkCacheActivity caches = openCaches();
        assertEquals(caches.getString(R.string.cache_state_uncached), cacheState(0));

        // opened from the list without its videos
        app.current = home;
        list.listView.performItemClick(list.adapter.getView(0, null, list.listView), 0, 0);
        app.waitUntil("the video question", () -> home.getString(R.string.cache_video_confirm).equals(app.dialogText()));
        app.clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        // The local viewer's intent is taken without opening it.
        assertEquals(BrowseLocalContentsActivity.class.getName(),
                Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        caches = openCaches();
        assertEquals(caches.getString(R.string.cache_state_video_uncached), cacheState(0));

        // checked and saved: the videos are downloaded
        ListView rows = (ListView) app.view(R.id.bookmark_cache_list);
        // Saving stays disabled until a row is checked.
        assertFalse(app.view(R.id.bookmark_cache_save_button).isEnabled());
        assertTrue(rows.getAdapter().getView(0, null, rows).findViewById(R.id.bookmarkCheckBox).performClick());
        assertTrue(app.view(R.id.bookmark_cache_save_button).isEnabled());
        app.click(R.id.bookmark_cache_save_button);
        String cached = caches.getString(R.string.cache_state_cached);
        app.waitUntil("the saved copy", () -> cached.equals(cacheState(0)));
        // The save fetched the video from the server.
        assertTrue(app.server.state().requestLog.contains("GET media/hands.mp4"));

        // the manual is published again: after a sync the copy is out of date
        app.server.state().manuals.get(5001).realLastpublish =
                java.time.Instant.now().plusSeconds(3600).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
        // Manual 5001's publish time was set above to an hour ahead, truncated to whole seconds,
        // so the server reports a publish newer than the copy. Home becomes current again for the
        // sync.
        app.current = home;
        list.syncBookmarks();
        String outOfDate = caches.getString(R.string.cache_state_unsync);
        // Each poll finishes whatever screen sits above home and opens a new copies screen, so the
        // label is read from a screen built after the latest sync.
        app.waitUntil("the sync", () -> {
            if (app.current != home) app.current.finish();
            openCaches();
            return outOfDate.equals(cacheState(0));
        });
    }
}
