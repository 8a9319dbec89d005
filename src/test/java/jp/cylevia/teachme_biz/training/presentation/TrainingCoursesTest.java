/*
 * Tests the "My courses" tab and the course detail screen against course data held in
 * app.server.state(). openMyCourses signs in, selects the tab through the bottom navigation, waits
 * for the list's adapter and settles pending calls. row() lays the list out tall enough to bind
 * every row and returns the row that shows a given text; find() searches the whole window; all()
 * flattens a view tree. The tests cover the progress counts and chart, the card texts, the error
 * row for a manual that cannot be shown, completing the last manual, fetching the training token
 * and storing it encrypted, deadline labels, and the empty list. Where the app may be calling the
 * server at the same time, changes to server state happen inside synchronized(app.server.state()).
 */
package jp.cylevia.teachme_biz.training.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.stream.Collectors;

import jp.cylevia.teachme_biz.AppDriver;
import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.common_security.crypto.DataEncrypter;
import jp.cylevia.teachme_biz.presentation.NavigationActivity;
import jp.cylevia.teachme_biz.training.presentation.manual.AssignedManualActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Training courses from the "My courses" tab of the main screen, signed in, against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TrainingCoursesTest {
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void myCoursesShowsTheProgressChartTheUserAndTheCourseCards() {
        openMyCourses("taro", "taro-pass");

        assertEquals("Taro Yamada", text(R.id.user_name));
        // Kitchen opening is under way, Food safety not started, Welcome completed
        assertEquals("1", text(R.id.waiting_course_count));
        assertEquals("1", text(R.id.working_course_count));
        assertEquals("1", text(R.id.completion_course_count));
        // Only checks that the chart was given data, not what values it holds.
        assertNotNull(((com.github.mikephil.charting.charts.PieChart) app.view(R.id.pie_chart)).getData());
        assertNotNull(app.view(R.id.course_type_selection));

        View card = row("Kitchen opening");
        assertEquals("Open the kitchen on your own", text(card, R.id.course_description));
        // Reads as "done / total" manuals in the course.
        assertEquals("1 / 2 manuals", text(card, R.id.progress_text));
        assertEquals("In progress", text(card, R.id.course_progress));
        assertEquals("2030/03/31", text(card, R.id.expire_date));
        // The remaining-days label stays GONE when the deadline is far away.
        assertEquals(View.GONE, card.findViewById(R.id.remaining_days).getVisibility());
        assertEquals("Not started", text(row("Food safety"), R.id.course_progress));
        assertEquals("Completed", text(row("Welcome"), R.id.course_progress));
    }

    @Test
    public void courseDetailShowsTheCourseAndItsManualsWithAnErrorRowForOneThatCannotBeShown() {
        openMyCourses("taro", "taro-pass");
        // The detail screen shows course_detail_list, which row() falls back to when course_list
        // is absent.
        click(row("Food safety"));
        app.waitUntil("the course detail", () -> find("Knife safety") != null);

        assertEquals("Safe knives and storage", text(R.id.course_description));
        assertEquals("0 / 2 manuals", text(R.id.progress_text));
        assertEquals("Not started", text(row("Knife safety"), R.id.progress_text));
        // The expected row text is built from the same string resource with 5009 as its argument,
        // so it matches whatever the resource says.
        View error = row(app.current.getString(R.string.training_error_manual_cannot_display, 5009));
        click(error);
        // The click helper idles first, so the dialog is already showing when its text is read.
        assertEquals(app.current.getString(R.string.training_error_manual_not_found), app.dialogText());
    }

    @Test
    public void studyingTheLastManualOfACourseCompletesItAndShowsTheCongratulations() {
        openMyCourses("taro", "taro-pass");
        // Kept so the manual screen's result can be delivered back to the main screen later.
        NavigationActivity main = (NavigationActivity) app.current;
        click(row("Kitchen opening"));
        app.waitUntil("the course detail", () -> find("Knife safety") != null);
        click(row("Knife safety"));

        // The click must have started AssignedManualActivity, which becomes the current activity.
        assertEquals(AssignedManualActivity.class, app.follow().getClass());
        // Waits until the server records manual 5002 of assignment 9101 as "learning", the status
        // the app reports once the manual is open.
        app.waitUntil("the manual and its status",
                () -> "learning".equals(app.server.state().assignments.get(9101).manualStatus(5002)));
        app.waitUntil("the done button", () -> app.view(R.id.training_done_button).isEnabled());
        app.click(R.id.training_done_button);
        assertEquals(app.current.getString(R.string.training_manual_completion_confirm_message), app.dialogText());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog makes the manual screen finish.
        app.waitUntil("the screen to close", () -> app.current.isFinishing());

        // By now the server must record the manual as complete.
        assertEquals("complete", app.server.state().assignments.get(9101).manualStatus(5002));
        // Hands the finished screen's result to the main screen, which reloads the course.
        app.returnResultTo(main);
        // "2 / 2 manuals" appears once the course shows both of its manuals as done.
        app.waitUntil("the congratulations", () -> find("2 / 2 manuals") != null);
        boolean shown = false;
        // All views in the window are scanned because CongratulationsView is matched by type, not
        // by id; with |=, a single visible instance is enough.
        for (View v : all(app.current.getWindow().getDecorView())) {
            shown |= v instanceof CongratulationsView && v.getVisibility() == View.VISIBLE;
        }
        assertTrue(shown);
    }

    @Test
    public void theTrainingTokenIsFetchedOnTheFirstRejectionAndKeptEncrypted() throws Exception {
        openMyCourses("taro", "taro-pass");

        // the main screen's course count and the course list each call; the first leaves without a token and is
        // refused, the other leaves with or without the token the first refusal fetched: each refused call fetches a
        // token once and is retried with it
        List<String> log = app.server.state().requestLog;
        // Counts how many times a token was fetched.
        int fetches = Collections.frequency(log, "GET api/v2/jwt/refresh");
        // All training API calls, in the order they were sent.
        List<String> calls = log.stream().filter(r -> r.startsWith("GET api/training/")).collect(Collectors.toList());
        // indexOf gives the first occurrence, so this checks that the first training call went out
        // before any token fetch, that is, without a token; on failure the whole log is printed.
        assertTrue(String.join("\n", log), fetches >= 1 && log.indexOf(calls.get(0)) < log.indexOf("GET api/v2/jwt/refresh"));
        // Two first attempts plus one retry for each fetch: one fetch gives 3 training calls, two
        // fetches give 4.
        assertEquals(String.join("\n", log), 2 + fetches, calls.size());
        // The server keeps one entry per token it issued, so each fetch produced a distinct token.
        assertEquals(fetches, app.server.state().jwts.size());
        SharedPreferences account = app.current.getSharedPreferences("account", Context.MODE_PRIVATE);
        // The empty default makes a missing token fail the next assertion.
        String stored = account.getString("jwt", "");
        assertFalse(stored.isEmpty());
        // Decrypts with the app's DataEncrypter; both the stored ciphertext and the IV are kept as
        // Base64 with the DEFAULT flags.
        byte[] plain = DataEncrypter.Companion.newInstance(app.current, "teachme_biz").decrypt(
                Base64.decode(stored, Base64.DEFAULT), Base64.decode(account.getString("jwt_iv", ""), Base64.DEFAULT));
        String token = new String(plain);
        // The decrypted value must be a token the server actually issued.
        assertTrue(app.server.state().jwts.containsKey(token));
        // The token must not appear in plain text in the stored string.
        assertFalse(stored.contains(token));
    }

    @Test
    public void anExpiredTokenIsRefreshedOnceAndARefusedRefreshEndsInAnError() {
        openMyCourses("taro", "taro-pass");
        synchronized (app.server.state()) {
            // With no issued tokens left on the server, the token the app holds is refused.
            app.server.state().jwts.clear();
            // The log is cleared so the count below covers only this step.
            app.server.state().requestLog.clear();
        }
        click(row("Food safety"));
        app.waitUntil("the course detail", () -> find("Knife safety") != null);
        // Opening the detail caused exactly one token fetch.
        assertEquals(1, Collections.frequency(app.server.state().requestLog, "GET api/v2/jwt/refresh"));

        // Back returns from the detail screen to the course list.
        app.current.onBackPressed();
        app.waitUntil("the course list again", () -> find("Kitchen opening") != null);
        synchronized (app.server.state()) {
            // Clearing the sessions as well means the token fetch itself is refused, so the course
            // cannot load.
            app.server.state().jwts.clear();
            app.server.state().sessions.clear();
        }
        click(row("Kitchen opening"));
        app.waitUntil("the error", () -> app.dialogText() != null);
        // No shown view in the activity's window may carry the course description.
        assertEquals(null, find("Open the kitchen on your own"));
    }

    @Test
    public void deadlinesShowTheirDateAndWhetherFewDaysAreLeftOrTheyHavePassed() {
        // 86,400,000 ms; the L suffix makes the arithmetic long, so the 2 * day and subtraction
        // below stay in long.
        long day = 24 * 3600 * 1000L;
        // The deadlines are set before sign-in so that the first course load reads them.
        synchronized (app.server.state()) {
            // Two days ahead for the course expected to show "Deadline soon"; the other two
            // assignments are a day past.
            app.server.state().assignments.get(9101).deadlineAt = utc(System.currentTimeMillis() + 2 * day);
            app.server.state().assignments.get(9102).deadlineAt = utc(System.currentTimeMillis() - day);
            app.server.state().assignments.get(9103).deadlineAt = utc(System.currentTimeMillis() - day);
        }
        openMyCourses("taro", "taro-pass");

        View soon = row("Kitchen opening");
        // The expected date is formatted in the JVM's default time zone as yyyy/MM/dd, the form
        // the card shows.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date(System.currentTimeMillis() + 2 * day)),
                text(soon, R.id.expire_date));
        assertEquals("Deadline soon", text(soon, R.id.remaining_days));
        assertEquals(View.VISIBLE, soon.findViewById(R.id.remaining_days).getVisibility());
        assertEquals("Expired", text(row("Food safety"), R.id.remaining_days));
        // a completed course shows no remaining days, even past its deadline
        assertEquals(View.GONE, row("Welcome").findViewById(R.id.remaining_days).getVisibility());
    }

    @Test
    public void aUserWithoutCoursesSeesTheEmptyList() {
        // hanako has no assigned courses.
        openMyCourses("hanako", "hanako-pass");

        assertNotNull(find(app.current.getString(R.string.training_my_course_empty)));
        assertEquals("0", text(R.id.waiting_course_count));
        assertEquals("0", text(R.id.completion_course_count));
    }

    // ---- helpers ----

    private void openMyCourses(String account, String password) {
        app.signIn("sample-kitchen", account, password);
        ((BottomNavigationView) app.view(R.id.bottom_navigation)).setSelectedItemId(R.id.courseListFragment);
        // The list and its adapter exist at this point, but its rows may not be bound yet.
        app.waitUntil("the course list", () -> {
            RecyclerView list = app.current.findViewById(R.id.course_list);
            return list != null && list.getAdapter() != null;
        });
        // the main screen's course count and the list each called the training API (refused, a token fetched, retried):
        // both answered before the test reads or changes the stand-in's tokens and requests
        app.settle();
    }

    private static String utc(long millis) {
        // A new formatter is built on each call; for example, millis 0 gives
        // "1970-01-01T00:00:00Z".
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    private String text(int id) {
        // Looks the view up in the current activity; a view that is not a TextView throws
        // ClassCastException.
        return ((TextView) app.view(id)).getText().toString();
    }

    private static String text(View row, int id) {
        // Searches only within the given row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** the list row showing this text (the list laid out tall enough for all its rows) */
    private View row(String text) {
        // Prefers the course list and falls back to the detail list on the detail screen, calling
        // findViewById a second time for the chosen id.
        RecyclerView list = app.current.findViewById(R.id.course_list) != null
                ? app.current.findViewById(R.id.course_list) : app.current.findViewById(R.id.course_detail_list);
        // laid out, its rows bound on the next frame, laid out again as that frame may lay it out at screen size
        for (int pass = 0; pass < 2; pass++) {
            // An exact size of 480 by 8000 gives every row room to be laid out and receive a view
            // holder; a row left outside the laid-out area would have no holder and would be
            // missed.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 8000);
            if (pass == 0) {
                // After the first pass only, the main looper runs for 100 ms so that the frame
                // which binds the rows can run.
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
        }
        // Every adapter position is checked; positions without a holder are skipped.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && contains(holder.itemView, text)) {
                return holder.itemView;
            }
        }
        // Throwing here rather than returning null makes the test fail with the missing text in
        // its message.
        throw new AssertionError("no row showing " + text);
    }

    private static boolean contains(View v, String text) {
        for (View c : all(v)) {
            // Only visible TextViews whose text matches exactly count, so a GONE label such as
            // remaining_days never matches.
            if (c instanceof TextView && c.getVisibility() == View.VISIBLE && text.equals(((TextView) c).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    private View find(String text) {
        for (View c : all(app.current.getWindow().getDecorView())) {
            // isShown requires the view and all of its ancestors to be visible and attached to a
            // window.
            if (c instanceof TextView && text.equals(((TextView) c).getText().toString()) && c.isShown()) {
                return c;
            }
        }
        return null;
    }

    private static java.util.List<View> all(View v) {
        // Builds a pre-order list, depth first, that starts with the root; the recursion goes as
        // deep as the view tree.
        java.util.List<View> out = new java.util.ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    private void click(View row) {
        // Fails unless the row has a click listener; the idle that follows lets the screen react.
        assertTrue(row.performClick());
        app.idle();
    }
}
