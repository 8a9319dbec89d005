/*
 * Exercises the Tasks tab of the signed-in main screen and every screen reachable from it:
 * received, draft and sent tasks, manuals, messages, task creation, the progress dashboard and its
 * receiver lists. openTasksTab signs in and waits for the list, rows() turns each adapter item
 * into a title or a marker, and openRow clicks a row by that title and follows the started screen.
 * Results are checked in app.server.state(), where tasks are keyed by id and each task's receivers
 * by user id. Some tests change that state inside synchronized(app.server.state()) to force a
 * refusal, and created() and receiver() read it under the same lock. createActivity is shared
 * state: openRow fills it only for the "+" row, and the creation test then returns the folder
 * picker's result to it.
 */
package jp.cylevia.teachme_biz.controller.task;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.AppDriver;
import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.model.constant.ChildTaskStatus;
import jp.cylevia.teachme_biz.model.modelobject.Task;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;
import jp.cylevia.teachme_biz.presentation.NavigationActivity;
import stubs.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Tasks sent to members, from the Tasks tab of the signed-in main screen, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class TaskScreensTest {
    /**
     * JUnit 4 makes a new instance per test, so each test has its own driver and server state.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void tasksTabListsReceivedDraftAndSentTasksSortedWithBadge() {
        ListView list = openTasksTab("taro", "taro-pass");
        // same start date: the task with a deadline before the one without
        assertEquals(List.of("+", "#", "Learn the opening", "Closing duty", "#", "Menu draft", "#", "Knife week"),
                rows(list));
        BottomNavigationView nav = (BottomNavigationView) app.view(R.id.bottom_navigation);
        // The Tasks item of the bottom navigation must carry a badge with the number 1.
        assertEquals(1, nav.getBadge(R.id.taskListFragment).getNumber());
    }

    @Test
    public void pushAboutATaskOpensTheTabAndTheTask() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        // The main screen is started straight from an intent carrying task id 9501, as a
        // notification would start it. It must select the Tasks tab and start that task's screen
        // by itself.
        Activity main = app.start(NavigationActivity.Companion.createIntent(app.current, 9501));
        app.current = main;
        // peekNextStartedActivity leaves the intent queued, so follow() can still take it
        // afterwards.
        app.waitUntil("the task to open", () -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(R.id.taskListFragment,
                ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        assertTrue(app.follow() instanceof InboxTaskActivity);
        assertEquals("Learn the opening", ((TextView) app.view(R.id.tab_title_text)).getText().toString());
    }

    @Test
    public void openingAReceivedTaskMarksItOpenedAndShowsItsTabs() {
        openRow(openTasksTab("taro", "taro-pass"), "Learn the opening");
        assertTrue(app.current instanceof InboxTaskActivity);
        // Opening the task must make the server store status 2 for the receiver with user id 1001
        // on task 9501.
        app.waitUntil("the opened status", () -> receiver(9501, 1001).status == 2);
        assertTrue(AppDriver.texts(app.view(R.id.tab_container)).contains("Opening checklist"));
        ((ViewGroup) app.view(R.id.tab_bar)).getChildAt(1).performClick();
        app.idle();
        assertTrue(AppDriver.texts(app.view(R.id.tab_container)).contains("Hanako Suzuki"));
    }

    @Test
    public void finishingTheTasksManualReportsTheTaskFinished() {
        ListView list = openTasksTab("taro", "taro-pass");
        Activity main = app.current;
        openRow(list, "Learn the opening");
        InboxTaskActivity inbox = (InboxTaskActivity) app.current;
        ListView manuals = (ListView) app.view(R.id.listview);
        manuals.performItemClick(null, 0, 0);
        assertTrue(app.follow() instanceof TaskContentsActivity);
        // A missing entry for manual 5001 counts as 1, so the wait holds until the manual screen
        // has reported a higher value.
        app.waitUntil("the manual opened", () -> receiver(9501, 1001).contents.getOrDefault(5001, 1) >= 2);
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        app.click(R.id.task_finish_button);
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // After the finish button and its confirmation, both the task's receiver status and its
        // entry for manual 5001 must become 4.
        app.waitUntil("the task finished", () -> receiver(9501, 1001).status == 4);
        assertEquals(4, (int) receiver(9501, 1001).contents.get(5001));
        app.waitUntil("the manual screen to close", () -> app.current.isFinishing());
        // The manual screen closes with a result whose is_finished extra is true, and that result
        // is then handed back to the task screen.
        assertTrue(Shadows.shadowOf(app.current).getResultIntent().getBooleanExtra("is_finished", false));
        app.returnResultTo(inbox);
        // the task's screen was paused under the manual; shown again, it reloads the task
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(inbox);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(inbox);
        // mTask is read directly; the reload triggered by resuming must bring the FINISHED status
        // from the server.
        app.waitUntil("the task reloaded", () -> inbox.mTask.getStatus() == ChildTaskStatus.FINISHED.getCode());
        inbox.finish();
        app.returnResultTo(main);
        // The row's position is looked up by title on every poll, so the check does not rely on
        // the row staying where it was.
        app.waitUntil("the finished row", () -> ((Task) list.getAdapter().getItem(rows(list).indexOf("Learn the opening")))
                .getStatus() == ChildTaskStatus.FINISHED.getCode());
    }

    @Test
    public void messageToTheSender() {
        openRow(openTasksTab("taro", "taro-pass"), "Learn the opening");
        app.click(R.id.left_button);
        assertTrue(app.follow() instanceof MessageToSenderActivity);
        app.type(R.id.inputMeesage, "Will do it today");
        app.click(R.id.doneButton);
        // The message is stored on the task from user 1001 to user 1002, the task's sender.
        app.waitUntil("the message", () -> !task(9501).messages.isEmpty());
        State.TaskMessage m = task(9501).messages.get(0);
        assertEquals(1001, m.fromId);
        assertEquals(1002, m.toId);
        assertEquals("Will do it today", m.text);
    }

    @Test
    public void sentTaskOpensItsProgressDashboard() {
        openRow(openTasksTab("taro", "taro-pass"), "Knife week");
        assertTrue(app.current instanceof DashboardActivity);
        app.waitUntil("the progress", () -> ((DashboardActivity) app.current).taskProgress != null);
        assertEquals(2, ((DashboardActivity) app.current).taskProgress.getReceiversCount());
        assertEquals(1, ((DashboardActivity) app.current).taskProgress.getTaskFinishedCount());
    }

    @Test
    public void progressOfATaskNoLongerTheUsersIsRefused() {
        ListView list = openTasksTab("taro", "taro-pass");
        synchronized (app.server.state()) {
            // The sender is switched to another user under the state's lock, so the dashboard's
            // progress request for task 9503 is refused.
            task(9503).senderId = 1002;
        }
        openRow(list, "Knife week");
        app.waitUntil("the progress request", () -> app.server.state().requestLog.stream()
                .anyMatch(s -> s.startsWith("GET api/v1/task-progresses/task-9503/task.json")));
        app.waitUntil("the warning", () -> app.current.getString(R.string.warning_no_task_progress).equals(app.dialogText()));
        // After the warning dialog, the dashboard holds no progress.
        assertEquals(null, ((DashboardActivity) app.current).taskProgress);
    }

    @Test
    public void emptyMessageIsRefusedAndTheScreenStaysOpen() {
        openRow(openTasksTab("taro", "taro-pass"), "Learn the opening");
        app.click(R.id.left_button);
        app.follow();
        app.click(R.id.doneButton);
        // An empty message is refused before anything is stored; the screen shows a toast and
        // stays open.
        app.waitUntil("the refusal", () -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.current.getString(R.string.message_failure_message),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(app.current.isFinishing());
        assertTrue(task(9501).messages.isEmpty());
    }

    @Test
    public void createTaskPicksFolderManualsReceiversAndDelivers() {
        ListView list = openTasksTab("taro", "taro-pass");
        Activity main = app.current;
        // Clicking the "+" row starts the creation screen, which opens the folder picker at once;
        // see openRow.
        openRow(list, "+");
        assertTrue(app.current instanceof TaskFolderListActivity);
        RecyclerView folders = (RecyclerView) app.view(R.id.folder_recycler_view);
        app.waitUntil("the folders", () -> AppDriver.texts(folders).contains("Kitchen basics"));
        app.clickText(folders, "Kitchen basics");
        app.click(R.id.next_button);
        // The folder picker's result goes back to the creation screen kept in createActivity,
        // which then shows the manuals of the chosen folder.
        app.returnResultTo(createActivity);
        ListView manuals = (ListView) app.view(R.id.contents_list);
        app.waitUntil("the manuals", () -> position(manuals, "Opening checklist") >= 0);
        manuals.performItemClick(null, position(manuals, "Opening checklist"), 0);
        app.click(R.id.header_right_button);
        ListView members = (ListView) app.view(R.id.member_list);
        app.waitUntil("the members", () -> AppDriver.texts(members).contains("Hanako Suzuki"));
        View row = AppDriver.find(members, "Hanako Suzuki");
        while (row.getParent() != members) row = (View) row.getParent();
        // performClick returns true only when a click listener ran, so this also proves the check
        // box reacts.
        assertTrue(checkBox(row).performClick());
        app.click(R.id.header_right_button);
        app.type(R.id.task_title_edit, "Fridge check");
        app.type(R.id.task_description_text, "Every morning");
        app.click(R.id.deadline_button);
        ((android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).updateDate(2030, 2, 15);
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        app.click(R.id.header_right_button);
        // Item 1 of the send dialog delivers the task; the draft test picks item 0 instead, and
        // its task ends with status 10 where this one reaches 20.
        Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        app.idle();
        app.waitUntil("the delivered task", () -> created("Fridge check") != null && created("Fridge check").status == 20);
        State.Task t = created("Fridge check");
        assertEquals(List.of(5001), t.contentFamilyIds);
        assertEquals(List.of(1002), new ArrayList<>(t.receivers.keySet()));
        assertEquals(3001, t.roomId);
        assertEquals("Every morning", t.text);
        assertEquals("2030-03-15", t.deadline);
        // After delivery the creation screen closes itself, and its result makes the main list
        // show the new task.
        app.waitUntil("the screen to close", () -> app.current.isFinishing());
        app.returnResultTo(main);
        app.waitUntil("the new task in the list", () -> rows(list).contains("Fridge check"));
    }

    @Test
    public void draftIsOpenedAndDelivered() {
        openRow(openTasksTab("taro", "taro-pass"), "Menu draft");
        assertTrue(app.current instanceof DraftTaskActivity);
        ((ViewGroup) app.view(R.id.tab_bar)).getChildAt(1).performClick();
        app.idle();
        assertTrue(AppDriver.texts(app.view(R.id.tab_container)).contains("Daily menu"));
        ((ViewGroup) app.view(R.id.tab_bar)).getChildAt(2).performClick();
        app.idle();
        assertTrue(AppDriver.texts(app.view(R.id.tab_container)).contains("Hanako Suzuki"));
        app.click(R.id.right_button);
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        app.waitUntil("the delivery", () -> task(9504).status == 20);
        app.waitUntil("the screen to close", () -> app.current.isFinishing());
    }

    @Test
    public void draftIsEditedAndSavedWithAnotherManual() {
        openRow(openTasksTab("taro", "taro-pass"), "Menu draft");
        app.click(R.id.left_button);
        // The draft's left button opens its editor. The manuals, members and title steps follow in
        // the same order as for a new task.
        assertTrue(app.follow() instanceof EditDraftTaskActivity);
        ListView manuals = (ListView) app.view(R.id.contents_list);
        app.waitUntil("the manuals", () -> position(manuals, "Closing the kitchen") >= 0);
        manuals.performItemClick(null, position(manuals, "Closing the kitchen"), 0);
        app.click(R.id.header_right_button);
        ListView members = (ListView) app.view(R.id.member_list);
        app.waitUntil("the members", () -> AppDriver.texts(members).contains("Hanako Suzuki"));
        app.click(R.id.header_right_button);
        app.type(R.id.task_title_edit, "Menu of the week");
        app.click(R.id.header_right_button);
        Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        app.idle();
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        app.waitUntil("the saved draft", () -> "Menu of the week".equals(task(9504).title));
        // After the edit the draft must hold manual 5004 followed by the newly picked 5003.
        assertEquals(List.of(5004, 5003), task(9504).contentFamilyIds);
        assertEquals(List.of(1002), new ArrayList<>(task(9504).receivers.keySet()));
        assertEquals(10, task(9504).status);
    }

    @Test
    public void finishedReceiverIsListedAndAccepted() {
        openFinishedReceiver();
        app.click(R.id.accept_button);
        // Accepting must move the finished receiver (user 1002 on task 9503) to status 5 and close
        // the detail screen.
        app.waitUntil("the acceptance", () -> receiver(9503, 1002).status == 5);
        app.waitUntil("the screen to close", () -> app.current.isFinishing());
    }

    @Test
    public void acceptingATaskNoLongerFinishedIsRefused() {
        openFinishedReceiver();
        synchronized (app.server.state()) {
            // The receiver is set back to status 3 under the state's lock after the screen has
            // loaded, so the server refuses the accept request that follows.
            receiver(9503, 1002).status = 3;
        }
        app.click(R.id.accept_button);
        app.waitUntil("the refusal", () -> app.server.state().requestLog.stream()
                .anyMatch(s -> s.startsWith("PUT api/v1/tasks/9503/accept")));
        app.waitUntil("the error toast", () -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertFalse(app.current.isFinishing());
        assertEquals(3, receiver(9503, 1002).status);
    }

    @Test
    public void receiversOfAStatusAreSearchedAndMessagedAll() {
        openReceivers(ChildTaskStatus.OPENED);
        app.type(R.id.edit_text_search_key, "Hanako");
        // The search runs when ENTER is released in the key field; the typed key matches no row in
        // this list, and cancelling the search brings back the single receiver.
        app.view(R.id.edit_text_search_key).dispatchKeyEvent(
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        app.idle();
        assertEquals(0, ((ListView) app.view(R.id.member_list)).getCount());
        app.click(R.id.search_cancel_button);
        assertEquals(1, ((ListView) app.view(R.id.member_list)).getCount());
        // The message button of the receiver list sends to every listed receiver; here that is the
        // one receiver, user 1003.
        app.click(R.id.message_button);
        assertTrue(app.follow() instanceof MessageToRecieverActivity);
        app.type(R.id.inputMeesage, "Please go on");
        app.click(R.id.doneButton);
        app.waitUntil("the message", () -> !task(9503).messages.isEmpty());
        assertEquals(1, task(9503).messages.size());
        assertEquals(1003, task(9503).messages.get(0).toId);
        assertEquals("Please go on", task(9503).messages.get(0).text);
    }

    @Test
    public void oneReceiversProgressAndAMessageToThem() {
        openReceivers(ChildTaskStatus.OPENED);
        ((ListView) app.view(R.id.member_list)).performItemClick(null, 0, 0);
        assertTrue(app.follow() instanceof RecieverDetailActivity);
        // The detail screen asks the server for that receiver's own progress, which is seen in the
        // request log.
        app.waitUntil("the progress request", () -> app.server.state().requestLog.stream()
                .anyMatch(s -> s.startsWith("GET api/v1/task-progresses/task-9503/task_user_id_1003.json")));
        app.click(R.id.message_button);
        assertTrue(app.follow() instanceof MessageToRecieverActivity);
        app.type(R.id.inputMeesage, "How is it going?");
        app.click(R.id.doneButton);
        app.waitUntil("the message", () -> !task(9503).messages.isEmpty());
        assertEquals(1003, task(9503).messages.get(0).toId);
    }

    @Test
    public void sentTaskInfoAndEditFromTheDashboardMenu() {
        openRow(openTasksTab("taro", "taro-pass"), "Knife week");
        Activity dashboard = app.current;
        // clickMenuItem returns true only when the activity handled the item; the info screen's
        // second and third tabs show the manuals and the members.
        assertTrue(Shadows.shadowOf(dashboard).clickMenuItem(R.id.menu_task_info));
        assertTrue(app.follow() instanceof TaskInfoActivity);
        assertEquals("Knife week", ((TextView) app.view(R.id.tab_title_text)).getText().toString());
        ((ViewGroup) app.view(R.id.tab_bar)).getChildAt(1).performClick();
        app.idle();
        assertTrue(AppDriver.texts(app.view(R.id.tab_container)).contains("Knife sharpening"));
        ((ViewGroup) app.view(R.id.tab_bar)).getChildAt(2).performClick();
        app.idle();
        assertTrue(AppDriver.texts(app.view(R.id.tab_container)).contains("Ken Guest"));

        // follow() moved app.current to the info screen, so the dashboard is made current again
        // before its menu is used.
        app.current = dashboard;
        assertTrue(Shadows.shadowOf(dashboard).clickMenuItem(R.id.menu_task_edit));
        assertTrue(app.follow() instanceof EditSentTaskActivity);
        ListView manuals = (ListView) app.view(R.id.contents_list);
        app.waitUntil("the manuals", () -> position(manuals, "Closing the kitchen") >= 0);
        manuals.performItemClick(null, position(manuals, "Closing the kitchen"), 0);
        app.click(R.id.header_right_button);
        ListView members = (ListView) app.view(R.id.member_list);
        app.waitUntil("the members", () -> AppDriver.texts(members).contains("Hanako Suzuki"));
        app.click(R.id.header_right_button);
        // A sent task's title cannot be edited; only its manuals and members change.
        assertFalse(app.view(R.id.task_title_edit).isEnabled());
        app.click(R.id.header_right_button);
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        app.waitUntil("the saved task", () -> task(9503).contentFamilyIds.contains(5003));
        // The picked manual 5003 is appended after the task's existing 5001 and 5007, and the task
        // keeps status 20.
        assertEquals(List.of(5001, 5007, 5003), task(9503).contentFamilyIds);
        assertEquals(20, task(9503).status);
    }

    @Test
    public void sentTaskIsStoppedAndRestartedFromTheDashboardMenu() {
        openRow(openTasksTab("taro", "taro-pass"), "Knife week");
        Activity dashboard = app.current;
        assertTrue(Shadows.shadowOf(dashboard).clickMenuItem(R.id.menu_task_stop));
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Stopping sets status 30 on the server. The same menu item with a second confirmation
        // restarts the task, back to status 20.
        app.waitUntil("the stop", () -> ((DashboardActivity) dashboard).isStopped());
        assertEquals(30, task(9503).status);
        assertTrue(Shadows.shadowOf(dashboard).clickMenuItem(R.id.menu_task_stop));
        app.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        app.waitUntil("the restart", () -> task(9503).status == 20);
    }

    /**
     * Opens the list of finished receivers of "Knife week" and the detail of its first row.
     */
    private void openFinishedReceiver() {
        openReceivers(ChildTaskStatus.FINISHED);
        ListView members = (ListView) app.view(R.id.member_list);
        members.performItemClick(null, 0, 0);
        assertTrue(app.follow() instanceof RecieverDetailActivity);
    }

    /** the dashboard of "Knife week", its member groups, the receivers of one status (one each) */
    private void openReceivers(ChildTaskStatus status) {
        // The member button is clicked only after the progress has loaded, because the member
        // groups are built from it.
        openRow(openTasksTab("taro", "taro-pass"), "Knife week");
        app.waitUntil("the progress", () -> ((DashboardActivity) app.current).taskProgress != null);
        app.click(R.id.member_button);
        ListView groups = (ListView) app.view(R.id.dashboard_list);
        int pos = -1;
        for (int i = 0; i < groups.getCount(); i++) {
            Object item = groups.getItemAtPosition(i);
            // The loop keeps the last group row with the wanted status; if none matches, pos stays
            // -1 and that position is clicked.
            if (item instanceof DashboardActivity.MemberItem && ((DashboardActivity.MemberItem) item).status == status) {
                pos = i;
            }
        }
        groups.performItemClick(null, pos, 0);
        assertTrue(app.follow() instanceof TaskMemberListActivity);
        ListView members = (ListView) app.view(R.id.member_list);
        // Each status used by these tests has exactly one receiver, so the wait ends when the list
        // holds one row.
        app.waitUntil("the receivers", () -> members.getAdapter() != null && members.getAdapter().getCount() == 1);
    }

    // ---- helpers ----

    private Activity createActivity;

    /**
     * Scans all server tasks under the state's lock and returns the first whose title matches, or
     * null while none does.
     */
    private State.Task created(String title) {
        synchronized (app.server.state()) {
            for (State.Task t : app.server.state().tasks.values()) if (t.title.equals(title)) return t;
        }
        return null;
    }

    /**
     * Only TeachmeContents items are matched by title; header or other rows are skipped, and -1
     * means no match.
     */
    private static int position(ListView list, String title) {
        for (int i = 0; i < list.getCount(); i++) {
            Object o = list.getItemAtPosition(i);
            if (o instanceof TeachmeContents && title.equals(((TeachmeContents) o).getTitle())) return i;
        }
        return -1;
    }

    /**
     * Depth-first search returning the first CheckBox under the root, or null when there is none.
     */
    private static View checkBox(View root) {
        if (root instanceof CheckBox) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = checkBox(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private ListView openTasksTab(String account, String password) {
        app.signIn("sample-kitchen", account, password);
        ((BottomNavigationView) app.view(R.id.bottom_navigation)).setSelectedItemId(R.id.taskListFragment);
        app.idle();
        // The view is fetched again on every poll, and the wait holds until it is a ListView whose
        // adapter has more than two items.
        app.waitUntil("the task list", () -> {
            View v = app.current.findViewById(R.id.task_list);
            return v instanceof ListView && ((ListView) v).getAdapter() != null && ((ListView) v).getAdapter().getCount() > 2;
        });
        return (ListView) app.view(R.id.task_list);
    }

    /** task titles of the list; "+" the new-task row, "#" a header, "-" a message row */
    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            Object o = a.getItem(i);
            // Anything that is not one of the three marker types is cast to Task, so a new row
            // type would throw ClassCastException here.
            out.add(o instanceof TaskListAdapter.AddNewTask ? "+" : o instanceof TaskListAdapter.HeaderTask ? "#"
                    : o instanceof TaskListAdapter.MessageTask ? "-" : ((Task) o).getTitle());
        }
        return out;
    }

    private Activity openRow(ListView list, String title) {
        int pos = rows(list).indexOf(title);
        // The title is the assertion message, so a missing row names itself in the failure.
        assertFalse(title, pos < 0);
        list.performItemClick(null, pos, 0);
        app.idle();
        if (title.equals("+")) {
            // the new-task screen opens the folder picker at once
            createActivity = app.start(Shadows.shadowOf(app.current).getNextStartedActivity());
            app.current = createActivity;
        }
        return app.follow();
    }

    /**
     * Reads the task map without the lock that created() and receiver() take.
     */
    private State.Task task(int id) {
        return app.server.state().tasks.get(id);
    }

    /**
     * Reads the receiver under the lock so it is not seen partway through a server update; a
     * missing task throws NullPointerException here.
     */
    private State.Receiver receiver(int taskId, int userId) {
        synchronized (app.server.state()) {
            return task(taskId).receivers.get(userId);
        }
    }
}
