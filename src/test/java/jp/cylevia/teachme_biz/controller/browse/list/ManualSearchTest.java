/*
 * Robolectric tests of keyword search, driven through AppDriver. Before each test the driver signs
 * in and clicks the folder_fragment item. The search helper then types a keyword into the search
 * field of top_navigation, presses Enter, follows the started activity and checks that it is
 * ManualSearchResultActivity. The tests check the result list, the count label and the empty
 * state, and they read the server's request log to see which query parameters reached the contents
 * request. The detailed-search test goes from the result screen to the criteria screen and its two
 * pickers, and each picker's result is handed back with returnResultTo before the next step.
 */
package jp.cylevia.teachme_biz.controller.browse.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.cylevia.teachme_biz.AppDriver;
import jp.cylevia.teachme_biz.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Keyword search from the search bar of the main screen, signed in from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ManualSearchTest {
    /**
     * JUnit 4 builds a new test instance for each test method, so each test gets its own driver.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void signIn() {
        // Runs before each test, so every test starts from the same signed-in screen with the
        // folder_fragment item clicked.
        app.signIn("sample-kitchen", "taro", "taro-pass");
        app.click(R.id.folder_fragment);
    }

    @After
    public void stop() {
        // Runs after each test, whether it passed or failed, so the driver is stopped every time.
        app.stop();
    }

    /**
     * Sends a full Enter press, down and then up, as a hardware key would. It then follows the
     * activity the search started, so every caller reads results from the result screen.
     */
    private void search(String keyword) {
        TextView field = app.current.findViewById(R.id.top_navigation).findViewById(R.id.edit_text_search_key);
        field.setText(keyword);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        app.follow();
        assertEquals(ManualSearchResultActivity.class, app.current.getClass());
    }

    /**
     * Callers compare this text with search_result_count formatted with the expected number, so
     * the check does not depend on the wording of that string.
     */
    private String count() {
        return ((TextView) app.view(R.id.search_result_count)).getText().toString();
    }

    @Test
    public void keywordFromTheSearchBarListsTheMatchingManualsWithTheirCount() {
        search("daily");

        RecyclerView found = (RecyclerView) app.view(R.id.found_manual_list);
        // Waits for at least 3 items and also for a bound view holder at position 1. Without the
        // second condition, title(found, 1) and the row lookup below could get a null holder.
        app.waitUntil("the results", () -> found.getAdapter() != null && found.getAdapter().getItemCount() >= 3
                && found.findViewHolderForAdapterPosition(1) != null);
        // title, tag or text holds the keyword; newest first
        assertEquals(app.current.getString(R.string.search_result_count, 3), count());
        assertEquals("Daily menu", title(found, 0));
        assertEquals("Opening checklist", title(found, 1));
        // a row shows the manual's step count and its label from the server's state
        View row = found.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("3", ((TextView) row.findViewById(R.id.browse_step_num_text)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tm_label_update).getVisibility());
        // Each log entry is the method and path followed by the query. The check needs some
        // contents GET that carries both the keyword and the full_text kind, in any order.
        assertTrue(app.server.state().requestLog.stream().anyMatch(r -> r.startsWith("GET api/v2/contents?")
                && r.contains("keyword=daily") && r.contains("keyword_kind=full_text")));
    }

    @Test
    public void keywordWithoutResultsShowsTheEmptyState() {
        // A keyword that none of the server's manuals holds, so the list comes back empty.
        search("nothing-like-this");

        // The walk starts at the decor view, so the no_data text is found wherever the screen
        // places it. The count must also read the formatted 0.
        app.waitUntil("the empty state", () -> visibleText(app.current.getWindow().getDecorView(),
                app.current.getString(R.string.no_data))
                && count().equals(app.current.getString(R.string.search_result_count, 0)));
        // Passes when the list is either INVISIBLE or GONE, not merely empty.
        assertTrue(app.view(R.id.found_manual_list).getVisibility() != View.VISIBLE);
    }

    @Test
    public void detailedConditionsPickedOnTheirScreensReachTheSearchRequest() {
        search("daily");
        // Kept so that the criteria screen's outcome can be returned to this screen once Search is
        // pressed.
        android.app.Activity results = app.current;
        app.click(R.id.detailed_search_button);
        app.follow();
        assertEquals(ManualSearchCriteriaActivity.class, app.current.getClass());
        android.app.Activity criteria = app.current;
        // Title-only matching should change the request's keyword_kind from full_text to title.
        app.click(R.id.keyword_only_title_button);

        app.click(R.id.folder_button);
        app.follow();
        pick("Kitchen basics");
        // The folder pick is handed back to the criteria screen before the subfolder picker opens,
        // so both choices are held when Search is pressed.
        app.returnResultTo(criteria);
        app.click(R.id.subfolder_button);
        app.follow();
        pick("Opening");
        app.returnResultTo(criteria);

        // The button is located by its "Search" text under the decor view. Its result is then
        // delivered to the result screen, which must send a fresh request.
        AppDriver.find(app.current.getWindow().getDecorView(), "Search").performClick();
        app.returnResultTo(results);
        // 3001 and 3101 are the room and category ids that the test expects for the folder and
        // subfolder picked above.
        app.waitUntil("the new request", () -> app.server.state().requestLog.stream().anyMatch(r ->
                r.startsWith("GET api/v2/contents?") && r.contains("keyword_kind=title")
                        && r.contains("room_id=3001") && r.contains("category_id=3101")));
    }

    /** taps the row of the picker's list that shows the text, then OK */
    private void pick(String text) {
        RecyclerView list = (RecyclerView) app.view(R.id.folder_list);
        // The picker's list may fill after it opens, so this waits for both an adapter and the row
        // text.
        app.waitUntil(text, () -> list.getAdapter() != null && AppDriver.find(list, text) != null);
        View row = AppDriver.find(list, text);
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
        app.click(R.id.ok_button);
    }

    /**
     * Returns the title of the row bound at that position. If no holder is bound there, it fails
     * with a NullPointerException, so callers wait for the row first.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.browse_list_title)).getText().toString();
    }

    /**
     * A depth-first search in which a view that is not VISIBLE prunes its whole subtree. Only text
     * inside a fully visible chain of views counts, and contentEquals compares the characters of
     * the CharSequence directly.
     */
    private static boolean visibleText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (visibleText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
