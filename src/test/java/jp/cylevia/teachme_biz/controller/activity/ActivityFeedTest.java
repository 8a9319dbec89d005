/*
 * Checks the activity feed opened from the signed-in main screen. Tests add events to the test
 * server's activities map, open the feed and wait until its item list reaches the expected size.
 * They then build rows straight from the feed's adapter and click their buttons. Outcomes are read
 * from the intents the feed starts and from the event statuses on the server.
 */
package jp.cylevia.teachme_biz.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import jp.cylevia.teachme_biz.AppDriver;
import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.comment.CommentViewActivity;
import jp.cylevia.teachme_biz.controller.goodjob.GoodJobViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubs.server.State;

/** The activity feed, from the main screen's top bar signed in, against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ActivityFeedTest {
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    /**
     * Adds an event for user 1001, keyed by its id so a test can change its fields afterwards; the
     * expected row order assumes the feed sorts by timestampForOrder, newest first.
     */
    private State.Activity event(int id, String group, String time) {
        State.Activity a = new State.Activity();
        a.id = id;
        a.userId = 1001;
        a.group = group;
        a.timestampForOrder = time;
        a.contentFamilyId = 5002;
        a.contentTitle = "Knife safety";
        a.activeId = 1002;
        a.activeName = "Hanako Suzuki";
        app.server.state().activities.put(id, a);
        return a;
    }

    private ActivityListActivity openFeed(int rows) {
        app.click(R.id.menu_item_activity);
        app.follow();
        ActivityListActivity feed = (ActivityListActivity) app.current;
        // rows must be the exact item count after loading, or the wait times out after a minute.
        app.waitUntil("the feed", () -> feed.items.size() == rows);
        return feed;
    }

    private View row(ActivityListActivity feed, int position) {
        // A null convertView makes the adapter inflate a fresh row, whatever the ListView has laid
        // out.
        return feed.adapter.getView(position, null, feed.listView);
    }

    @Test
    public void feedOpensTheTargetOfAnEventAndMarksItRead() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        ActivityListActivity feed = openFeed(2);
        View comment = row(feed, 0);
        assertEquals("Opening checklist", ((TextView) comment.findViewById(R.id.activity_list_title)).getText().toString());
        assertTrue(comment.findViewById(R.id.open_activity_button).performClick());
        Intent target = Shadows.shadowOf(feed).getNextStartedActivity();
        assertEquals(CommentViewActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(5001, target.getIntExtra(CommentViewActivity.EXTRA_FAMILY_ID, 0));
        // Marking the event read is a separate request, so the test waits for event 6001's status
        // on the server to turn 1.
        app.waitUntil("read on the server", () -> app.server.state().activities.get(6001).status == 1);

        // a good job opens the manual's good jobs
        assertTrue(row(feed, 1).findViewById(R.id.open_activity_button).performClick());
        target = Shadows.shadowOf(feed).getNextStartedActivity();
        assertEquals(GoodJobViewActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(5002, target.getIntExtra(GoodJobViewActivity.EXTRA_FAMILY_ID, 0));
    }

    @Test
    public void feedPagesMarksAllReadAndShowsAnUnknownKind() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        // Twenty events a minute apart, so 8019 is the newest of them and 8018 the next.
        for (int i = 0; i < 20; i++) event(8000 + i, "parent_add_good_job_to_your_content", String.format("2026-12-05T10:%02d:00Z", i));
        app.server.state().activities.get(8019).contentFamilyId = 5003; // a manual without a picture
        app.server.state().activities.get(8018).contentTitle = "Sauce at $5";
        // A group kind the feed has no label for, on a later day, so it heads the feed with the
        // unknown-title label.
        event(8100, "some_future_kind", "2026-12-06T10:00:00Z");
        // Only the first page of 20 rows arrives here, although 23 events are expected in all: the
        // 21 added plus 2 already on the server.
        ActivityListActivity feed = openFeed(20);
        assertEquals(app.current.getString(R.string.activity_list_item_unknown_title_label),
                ((TextView) row(feed, 0).findViewById(R.id.activity_list_title)).getText().toString());
        assertEquals("Knife safety", ((TextView) row(feed, 1).findViewById(R.id.activity_list_title)).getText().toString());
        // The $ in the title must come through unchanged in the composed sentence.
        assertEquals("Your manual Sauce at $5 got a like.",
                ((TextView) row(feed, 2).findViewById(R.id.activity_list_abstract)).getText().toString());

        // the second page when the list is scrolled to its end
        ActivityListActivity.handleScrollingLoad(feed);
        app.waitUntil("the second page", () -> feed.items.size() == 23);
        assertEquals(false, feed.hasMoreItems);

        app.click(R.id.activity_read_all_button);
        // Read-all must leave every event of user 1001 read on the server, while event 6004 stays
        // at 0.
        app.waitUntil("all read", () -> app.server.state().activities.values().stream()
                .filter(a -> a.userId == 1001).allMatch(a -> a.status == 1));
        assertEquals(0, app.server.state().activities.get(6004).status);
    }
}
