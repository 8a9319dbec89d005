/*
 * Drives the app through AppDriver as a signed-in user and checks both what the main screen shows
 * and what reached the server. Views are found by id through app.view, and actions are clicks or
 * menu selections. After each action the test calls app.idle, app.settle or app.waitUntil before
 * it asserts. The server's state is read to check requests: requestLog holds lines of the form
 * "GET path?query". Tests that need other data edit that state before signing in.
 */
package jp.cylevia.teachme_biz.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.AppDriver;
import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsActivity;
import jp.cylevia.teachme_biz.controller.setting.SettingsActivity;
import jp.cylevia.teachme_biz.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Manual;
import stubs.server.State;

/** The signed-in main screen (navigation shell, home, manual lists, user menu), from the launcher, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MainScreenTest {
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void shellShowsTabsAndTopBarOfEachRootScreen() {
        // signIn returns the main activity; the final assert compares it with app.current to show
        // that switching tabs stays inside this one activity.
        Activity main = app.signIn("sample-kitchen", "taro", "taro-pass");
        BottomNavigationView nav = (BottomNavigationView) app.view(R.id.bottom_navigation);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < nav.getMenu().size(); i++) tabs.add(nav.getMenu().getItem(i).getTitle().toString());
        assertEquals(List.of("Home", "All folders", "My manuals", "Tasks", "My courses"), tabs);
        assertEquals("Home", title());
        // The search bar belongs to the home screen only: it is expected VISIBLE here, GONE on My
        // manuals, and visible again on returning home.
        assertEquals(View.VISIBLE, app.view(R.id.search_bar).getVisibility());

        // Selecting the item by id navigates as a tap would, and app.idle() comes before the title
        // is read.
        nav.setSelectedItemId(R.id.editableManualListFragment);
        app.idle();
        assertEquals("My manuals", title());
        assertEquals(View.GONE, app.view(R.id.search_bar).getVisibility());

        nav.setSelectedItemId(R.id.home_fragment);
        app.idle();
        assertEquals("Home", title());
        assertEquals(View.VISIBLE, app.view(R.id.search_bar).getVisibility());
        assertEquals(main, app.current);
    }

    @Test
    public void badgesCountUnreadActivitiesAndNotCompletedCourses() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        BottomNavigationView nav = (BottomNavigationView) app.view(R.id.bottom_navigation);
        // The badge is added only once the course count arrives, and getBadge returns null until
        // then, so the number is read only after this wait.
        app.waitUntil("the course badge", () -> nav.getBadge(R.id.courseListFragment) != null);
        // ready + learning of taro's three assigned courses, fetched with a token from api/v2/jwt/refresh
        assertEquals(2, nav.getBadge(R.id.courseListFragment).getNumber());
        assertTrue(app.server.state().requestLog.contains("GET api/v2/jwt/refresh"));

        ImageView activityBadge = (ImageView) app.view(R.id.activity_menu_badge);
        // The activity badge is not on the navigation bar but is an ImageView whose drawable
        // becomes a BadgeDrawable carrying the count.
        app.waitUntil("the activity badge", () -> activityBadge.getDrawable() instanceof BadgeDrawable);
        assertEquals(1, ((BadgeDrawable) activityBadge.getDrawable()).getNumber());
        // A null badge on the task tab means no count is shown there.
        assertNull(nav.getBadge(R.id.taskListFragment));
    }

    @Test
    public void homeListsRecentlyViewedAndUpdatedManualsAndOpensOne() {
        Activity main = app.signIn("sample-kitchen", "taro", "taro-pass");
        // Both home lists are read only once the updated list shows "Daily menu".
        app.waitUntil("the home lists", () -> AppDriver.texts(app.view(R.id.home_list)).contains("Daily menu"));

        assertEquals(List.of("Knife safety", "Opening checklist"), titles(app.view(R.id.recently_viewed_manual_grid_view)));
        List<String> home = titles(app.view(R.id.home_list));
        // then the published manuals of taro's folders, last updated first; the draft is left out
        assertEquals(List.of("Knife safety", "Opening checklist", "Daily menu", "Knife safety", "Knife sharpening",
                "Opening checklist", "Owner budget notes", "Closing the kitchen"), home);

        // A click on the title starts BrowseContentsActivity; the family id extra defaults to 0
        // here, so a missing extra fails the assert.
        app.clickText(app.view(R.id.home_list), "Daily menu");
        Intent viewer = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(BrowseContentsActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(5004, viewer.getIntExtra(BrowseContentsActivity.EXTRA_FAMILY_ID, 0));
    }

    @Test
    public void seeMoreOpensFullListsRecentlyUpdatedPagedTwentyAPage() {
        State st = app.server.state();
        // Adds 24 manuals, family ids 5201 to 5224, in group 101 and folder 3001. Each is
        // published and viewed by user 1001 on 2026-10-01 to 2026-10-24 (%02d pads the day). Both
        // see-more lists therefore outgrow one page.
        for (int i = 1; i <= 24; i++) {
            Manual m = new Manual();
            m.familyId = 5200 + i;
            m.groupId = 101;
            m.folderId = 3001;
            m.title = "Step card " + i;
            m.realLastpublish = String.format("2026-10-%02dT00:00:00Z", i);
            st.manuals.put(m.familyId, m);
            State.ManualView v = new State.ManualView();
            v.userId = 1001;
            v.familyId = m.familyId;
            v.viewedAt = String.format("2026-10-%02dT00:00:00Z", i);
            st.manualViews.add(v);
        }
        app.signIn("sample-kitchen", "taro", "taro-pass");
        app.waitUntil("the home lists", () -> AppDriver.texts(app.view(R.id.home_list)).contains("Daily menu"));

        app.click(R.id.recently_updated_manual_see_more);
        RecyclerView list = (RecyclerView) app.view(R.id.manual_list_view);
        // the first page of 20 with the loading row after it; scrolled to that row, the next page: 30 in all, no third page
        app.waitUntil("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 21);
        // Before scrolling, exactly one published-list request carries per_page=20.
        assertEquals(1, st.requestLog.stream().filter(r -> r.contains("type=published&page=")).filter(r -> r.contains("per_page=20")).count());
        // Position 20 is the loading row after the first 20 items; scrolling to it is what asks
        // for page 2.
        list.scrollToPosition(20);
        app.waitUntil("both pages", () -> list.getAdapter().getItemCount() == 30);
        assertTrue(st.requestLog.contains("GET api/v2/contents?type=published&page=2&per_page=20&sort_key=date&sort_order=desc"));
        list.scrollToPosition(29);
        app.settle();
        // After the 10-item second page (30 in all) and a settle, no request for page 3 appears in
        // the joined log.
        assertFalse(String.join(",", st.requestLog).contains("page=3"));
        list.scrollToPosition(0);
        app.idle();
        // The newest manual, "Daily menu", heads the list again after scrolling back to the top.
        assertEquals("Daily menu", titles(list).get(0));

        // Back returns to home, where the viewed list's see-more is then opened.
        app.current.onBackPressed();
        app.idle();
        app.click(R.id.recently_viewed_manual_see_more);
        RecyclerView viewed = (RecyclerView) app.view(R.id.manual_list_view);
        // 26 = the 24 views added above plus the two already shown under recently viewed, all
        // fetched in one request of per_page=50.
        app.waitUntil("the viewed list", () -> viewed.getAdapter() != null && viewed.getAdapter().getItemCount() == 26);
        assertTrue(st.requestLog.contains("GET api/v2/contents?type=history&page=1&per_page=50"));
    }

    @Test
    public void userMenuShowsTheUserAndOpensHelpSettingsAndAbout() {
        Activity main = app.signIn("sample-kitchen", "taro", "taro-pass");

        Dialog menu = openUserMenu();
        // The picture comes from GET images/user-1001.png, so the wait needs both the drawable and
        // that request in the log.
        app.waitUntil("the user picture", () -> ((ImageView) menu.findViewById(R.id.user_image_icon)).getDrawable() != null
                && app.server.state().requestLog.contains("GET images/user-1001.png"));
        assertEquals("Version : 1.0.0", ((TextView) menu.findViewById(R.id.app_version)).getText().toString());

        // performClick returns true only when a click listener ran. The menu is opened again
        // before each of the next buttons.
        assertTrue(menu.findViewById(R.id.menu_help_button).performClick());
        Intent help = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals(main.getString(R.string.help_manual_url), help.getDataString());

        assertTrue(openUserMenu().findViewById(R.id.menu_setting_button).performClick());
        assertEquals(SettingsActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        assertTrue(openUserMenu().findViewById(R.id.about_teachme).performClick());
        // The about screen starts inside the app, so app.follow() is called and app.current is
        // checked, rather than reading only the started intent.
        app.follow();
        assertEquals(AboutAppActivity.class, app.current.getClass());
        app.click(R.id.terms_of_service);
        assertEquals(main.getString(R.string.terms_of_service_url),
                Shadows.shadowOf(app.current).getNextStartedActivity().getDataString());
    }

    @Test
    public void signOutEndsTheSessionClearsLocalDataAndReturnsToLogin() {
        Activity main = app.signIn("sample-kitchen", "taro", "taro-pass");
        // Signing in creates exactly one server session for user 1001; logging out must remove it
        // before the waits below finish.
        assertEquals(1, app.server.state().sessionsOf(1001).size());

        assertTrue(openUserMenu().findViewById(R.id.menu_logout_button).performClick());
        app.waitUntil("the session's end", () -> app.server.state().sessionsOf(1001).isEmpty());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class, app.follow().getClass());
        assertEquals(main.getString(R.string.logout_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // the next start is signed out
        assertEquals(LoginActivity.class, app.launch().getClass());
    }

    @Test
    public void homeShowsEmptyListsAndTheServerError() {
        // With all manuals removed, both home lists are empty for hanako.
        app.server.state().manuals.clear();
        app.signIn("sample-kitchen", "hanako", "hanako-pass");
        app.waitUntil("the empty updated list",
                () -> AppDriver.texts(app.view(R.id.home_list)).contains(app.current.getString(R.string.no_published_content)));
        assertEquals(View.VISIBLE, app.view(R.id.recently_viewed_manual_empty_view).getVisibility());

        // the lists load again each time a tab shows; now the server refuses the device (once the
        // main screen's other calls have been answered). The editable list's session check meets
        // it first and signs out, so home, shown again, sends nothing that could answer otherwise.
        app.settle();
        // Marking group 101 as device-restricted makes the server refuse the next calls, and the
        // error dialog is expected to show the white-list message.
        app.server.state().groups.get(101).deviceRestricted = true;
        BottomNavigationView nav = (BottomNavigationView) app.view(R.id.bottom_navigation);
        nav.setSelectedItemId(R.id.editableManualListFragment);
        app.settle();
        nav.setSelectedItemId(R.id.home_fragment);
        app.waitUntil("the error", () -> app.dialogText() != null);
        assertEquals(app.current.getString(R.string.access_forbidden_message_for_white_list), app.dialogText());
    }

    /**
     * Waits for the name "Taro Yamada" before returning, so it only suits tests signed in as taro;
     * the dialog it returns is the latest one shown.
     */
    private Dialog openUserMenu() {
        app.click(R.id.user_icon_view);
        Dialog menu = ShadowDialog.getLatestDialog();
        app.waitUntil("the user's name", () -> "Taro Yamada".equals(
                ((TextView) menu.findViewById(R.id.user_name)).getText().toString()));
        return menu;
    }

    private String title() {
        return ((TextView) app.view(R.id.title_view)).getText().toString();
    }

    /** the manual titles (as the server knows them) shown under root, in layout order */
    private List<String> titles(View root) {
        // Keeps only texts that match a server manual's title, so labels and headings are dropped
        // while repeats such as "Knife safety" in two sections are kept.
        List<String> out = new ArrayList<>();
        for (String t : AppDriver.texts(root)) {
            if (app.server.state().manuals.values().stream().anyMatch(m -> m.title.equals(t))) out.add(t);
        }
        return out;
    }
}
