/*
 * Runs the manual viewer end to end under Robolectric, one scenario per test. Each test signs in
 * through the shared AppDriver, opens a manual by family id, then drives the viewer and the
 * screens it launches: slideshow, video player, links, good jobs, comments, embed code and the
 * share menu. It checks both the widgets and the server's recorded state. The private helpers wrap
 * the recurring steps: open waits for the manual, row builds list rows that are not laid out,
 * nextStarted reads intents Robolectric recorded instead of launching them, and the dialog helpers
 * act on the latest AlertDialog and then drain the main looper. The gesture helpers build raw
 * MotionEvents by hand.
 */
package jp.cylevia.teachme_biz.controller.browse.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.time.Duration;

import jp.cylevia.teachme_biz.AppDriver;
import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.attachment.AttachmentViewActivity;
import jp.cylevia.teachme_biz.controller.browse.flowview.TorvaRenViewActivity;
import jp.cylevia.teachme_biz.controller.comment.CommentViewActivity;
import jp.cylevia.teachme_biz.controller.goodjob.GoodJobViewActivity;
import jp.cylevia.teachme_biz.controller.media.VideoPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.server.Manual;

/** Reading a manual, from the main screen signed in, against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReadManualTest {
    /**
     * JUnit 4 makes a new instance of the class for every test method, so each test gets a fresh
     * driver.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        // Runs after every test, including failed ones, so a broken test does not leave the driver
        // running for the next one.
        app.stop();
    }

    /** Opens the viewer with the intent a manual list builds, and waits for the manual. */
    private BrowseContentsActivity open(Intent intent) {
        // Under Robolectric this start is only recorded. follow is relied on to make the started
        // screen app.current, because the cast below expects the viewer there.
        app.current.startActivity(intent);
        app.follow();
        BrowseContentsActivity viewer = (BrowseContentsActivity) app.current;
        // Either outcome ends the wait. A set mAdapter means the manual loaded, and isFinishing
        // means the viewer closed itself, so callers must check which one happened.
        app.waitUntil("the manual", () -> viewer.mAdapter != null || viewer.isFinishing());
        return viewer;
    }

    /**
     * Covers the plain case of a family id alone. Callers that need the token form call the
     * three-argument createIntent themselves.
     */
    private BrowseContentsActivity open(int familyId) {
        return open(BrowseContentsActivity.createIntent(app.current, familyId));
    }

    /** A row of the viewer's list as the list makes it (rows below the screen are not laid out). */
    private View row(int position) {
        ListView list = (ListView) app.view(R.id.browseContentsListView);
        // A null convertView makes the adapter inflate a new row on every call. The row is never
        // attached to the list, and a later call returns another object, so state changes do not
        // appear on a row fetched earlier. Clicks on its child views still reach any listeners the
        // adapter set.
        return list.getAdapter().getView(position, null, list);
    }

    private String text(View parent, int id) {
        // Throws if the id is absent from parent or is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private Intent nextStarted() {
        // Each call removes one intent from Robolectric's queue of started activities. A second
        // call for the same start gets the next intent or null, which is what the guest test
        // relies on.
        return Shadows.shadowOf(app.current).getNextStartedActivity();
    }

    private void chooseItem(int index) {
        // Always acts on the dialog shown last, so successive calls can walk down a chain of list
        // menus. Indexes count from 0 in the order the dialog lists its items.
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        app.idle();
    }

    private void confirmDialog() {
        // The idle runs whatever the positive button's handler queued, for example a finish or a
        // new request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle();
    }

    /** Lets a page turn run to its end, frame by frame (the host draws the frames that scroll the pager). */
    private void settle(ViewPager pager) {
        // 60 frames of 16 ms move simulated time forward about one second. computeScroll is called
        // by hand after each frame; without it the scroller's time would pass but the pager would
        // never move to, or report, its new page.
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            pager.computeScroll();
        }
    }

    /** two fingers on the view, moved from spanFrom to spanTo apart, then lifted one after the other */
    private static void pinch(View view, float spanFrom, float spanTo) {
        // The gesture is centred horizontally and a quarter of the way down the view, the same
        // point that tap uses.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 4f;
        // The first finger goes down where twoFingers later places finger 0. For a view 400 wide
        // and spanFrom 300, x is 200 and finger 0 starts at 50.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x - spanFrom / 2, y, 0));
        // The pointer index 1, shifted into the action's index bits, marks the second finger as
        // the one going down.
        view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, spanFrom));
        for (int step = 1; step <= 5; step++) {
            // Five moves spread the span evenly. From 300 to 100 the spans are 260, 220, 180, 140
            // and 100.
            view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, x, y, spanFrom + (spanTo - spanFrom) * step / 5));
        }
        // Finger 1 lifts while both pointers are still reported. The single remaining finger then
        // ends the gesture with ACTION_UP at its final position.
        view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, spanTo));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x - spanTo / 2, y, 0));
    }

    /**
     * Pointer ids 0 and 1 equal their indexes. Finger 0 sits span/2 left of x and finger 1 sits
     * span/2 right of it, so their distance is exactly span.
     */
    private static MotionEvent twoFingers(int action, float x, float y, float span) {
        MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            fingers[i] = new MotionEvent.PointerProperties();
            fingers[i].id = i;
            fingers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = x + (i == 0 ? -span : span) / 2;
            at[i].y = y;
            at[i].pressure = 1;
            at[i].size = 1;
        }
        // The arguments after the coords are meta state, button state, x and y precision 1, device
        // id, edge flags, a touchscreen source and no flags.
        return MotionEvent.obtain(0, 0, action, 2, fingers, at, 0, 0, 1, 1, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /** a tap, and the wait that tells it from a double tap */
    private static void tap(View view) {
        // The finger is up 50 ms after it went down, which keeps the press short of a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 4f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 4f, 0));
        // One simulated second passes the platform double-tap timeout, so a pending single-tap
        // confirmation fires before the caller reads any state.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    private Manual manual(int familyId) {
        // Returns the server's live record. Tests read counters from it and can also change it, as
        // with deleted, before the app asks for that manual.
        return app.server.state().manuals.get(familyId);
    }

    @Test
    public void readsCoverAndStepsWithCountsTagsImagesAndFooter() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        open(5001);

        assertEquals("Opening checklist", text(app.current.getWindow().getDecorView(), R.id.manual_title_view));
        // The list has four rows: the cover at position 0, then the steps, so row 3 is the last
        // step.
        assertEquals(4, ((ListView) app.view(R.id.browseContentsListView)).getAdapter().getCount());
        View cover = row(0);
        assertEquals("What to do before the doors open", text(cover, R.id.contentsAbstract));
        assertEquals("41 Views", text(cover, R.id.detail_view_count));
        // The label keeps the plural word even for a count of 1.
        assertEquals("1 Points", text(cover, R.id.detail_goodjob_count));
        assertEquals("opening,daily", text(cover, R.id.detail_tag));
        View step = row(3);
        assertEquals("Check the fridge", text(step, R.id.contentsElementTitle));
        assertEquals(View.VISIBLE, step.findViewById(R.id.tm_label_new_step).getVisibility());
        app.click(R.id.open_detail);
        assertEquals(View.VISIBLE, app.view(R.id.contentsDetailLayout).getVisibility());
        assertEquals(View.VISIBLE, app.view(R.id.browse_footerbar_layout).getVisibility());
        // Whether the cover image was fetched is read from the server's request log, not from the
        // image view.
        app.waitUntil("the cover image", () -> app.server.state().requestLog.contains("GET media/opening.png"));
        assertEquals(41, manual(5001).accessCount);
    }

    @Test
    public void guestLimitsOtherGroupAndDeletedManual() {
        app.signIn("sample-kitchen", "ken", "ken-pass");
        BrowseContentsActivity viewer = open(5001);
        app.click(R.id.browseGoodJobButton);
        // This sign-in account is a guest. Each footer press only shows a refusal dialog.
        assertEquals("Guests cannot send likes.", app.dialogText());
        app.click(R.id.browseCommentButton);
        assertEquals("Guests cannot post comments.", app.dialogText());
        // An empty intent queue shows that neither press launched the good-job or comment screen.
        assertNull(nextStarted());

        // a manual of another group, opened by its limited token: no footer
        open(BrowseContentsActivity.createIntent(viewer, 5301, "line-startup-key"));
        assertEquals("Line start-up", text(app.current.getWindow().getDecorView(), R.id.manual_title_view));
        assertEquals(View.GONE, app.view(R.id.browse_footerbar_layout).getVisibility());

        // a deleted manual: told, and the viewer closes
        manual(5002).deleted = true;
        // This does not go through open, because that helper casts and waits. The activity that
        // follow returns is kept so that its finishing can be checked after the dialog is
        // confirmed.
        app.current.startActivity(BrowseContentsActivity.createIntent(app.current, 5002));
        Activity lost = app.follow();
        app.waitUntil("the message", () -> "This manual is no longer available.".equals(app.dialogText()));
        confirmDialog();
        assertTrue(lost.isFinishing());
    }

    @Test
    public void slideshowSwipesTurnsByItselfGoesFullScreenAndPlaysAudio() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        open(5001);
        app.click(R.id.browseSlideshowButton);
        app.follow();
        TorvaRenViewActivity show = (TorvaRenViewActivity) app.current;
        // The page label is checked too, because a set adapter alone does not prove the first page
        // is drawn.
        app.waitUntil("the pages", () -> show.adapter != null && "1 / 4".equals(text(show.getWindow().getDecorView(), R.id.torvaRenPageText)));

        ViewPager pager = (ViewPager) app.view(R.id.torvaRenViewPager);
        pager.setCurrentItem(1);
        settle(pager);
        assertEquals("2 / 4", text(show.getWindow().getDecorView(), R.id.torvaRenPageText));
        // Each slideshow page is tagged "root_view" plus its position. The page at position 1
        // carries two links.
        assertEquals("Links(2)", text(pager.findViewWithTag("root_view1"), R.id.torvaRenViewLinkText));

        app.click(R.id.torvaRenAutoPlayButton);
        // Five simulated seconds of auto-play must turn exactly one page, taking the show from 2 /
        // 4 to 3 / 4.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        settle(pager);
        assertEquals("3 / 4", text(show.getWindow().getDecorView(), R.id.torvaRenPageText));
        // Auto-play is switched off again so that later steps do not race a page turn.
        app.click(R.id.torvaRenAutoPlayButton);

        app.click(R.id.torvaRenFullscreenButton);
        assertEquals(View.GONE, app.view(R.id.torvaRenHeaderLayout).getVisibility());
        app.click(R.id.torvaRenFullscreenButton);
        // a pinch inward stays at the fitted size; a tap after it goes full screen too
        View picture = pager.findViewWithTag("root_view" + pager.getCurrentItem()).findViewById(R.id.torvaRenViewImage);
        pinch(picture, 300, 100);
        tap(picture);
        assertEquals(View.GONE, app.view(R.id.torvaRenHeaderLayout).getVisibility());
        app.click(R.id.torvaRenFullscreenButton);
        app.click(R.id.torvaRenRotateButton);
        // The rotate button asks for landscape through the activity's requested orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, show.getRequestedOrientation());

        // audio of "Wash hands": play, then stop
        String audio = app.server.baseUrl() + "/media/hands.mp3";
        // ShadowMediaPlayer needs media info registered for a data source before the player can
        // prepare it. Here the duration is 1000 ms and the preparation delay is 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(1000, 0));
        View page = pager.findViewWithTag("root_view2");
        // performClick returns true only when a click listener is attached, so the assertion also
        // proves the page has an audio control.
        assertTrue(page.findViewById(R.id.imageViewPlayAudio).performClick());
        // The idle lets the asynchronous prepare and start finish before isPlaying is read.
        app.idle();
        assertTrue(show.adapter.isPlaying);
        assertTrue(page.findViewById(R.id.imageViewPlayAudio).performClick());
        assertFalse(show.adapter.isPlaying);
    }

    @Test
    public void aSlideshowThatCannotBeLoadedSaysSoAndCloses() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        open(5001);
        // The server is taken down after the viewer has loaded, so only the slideshow's own
        // request fails.
        app.serverDown();
        app.click(R.id.browseSlideshowButton);
        app.follow();
        TorvaRenViewActivity show = (TorvaRenViewActivity) app.current;
        // The expected text comes from the string resource, so the check follows any wording
        // change there.
        String message = show.getString(R.string.common_network_error_title);
        app.waitUntil("the message", () -> message.equals(app.dialogText()));
        confirmDialog();
        assertTrue(show.isFinishing());
    }

    @Test
    public void stepVideoPlaysInTheAppWithSpeedAndMovGoesToAnotherApp() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        open(5001);
        app.click(R.id.browseSlideshowButton);
        app.follow();
        TorvaRenViewActivity show = (TorvaRenViewActivity) app.current;
        app.waitUntil("the pages", () -> show.adapter != null);
        ViewPager pager = (ViewPager) app.view(R.id.torvaRenViewPager);
        pager.setCurrentItem(2);
        app.idle();
        // Page 2 has an mp4 video. It opens the in-app player, and the intent is only recorded.
        assertTrue(pager.findViewWithTag("root_view2").findViewById(R.id.imageViewPlayVideo).performClick());
        Intent video = nextStarted();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());

        pager.setCurrentItem(3);
        app.idle();
        assertTrue(pager.findViewWithTag("root_view3").findViewById(R.id.imageViewPlayVideo).performClick());
        // The mov on page 3 first shows a warning. Confirming it hands the file to another app
        // through a typed ACTION_VIEW intent.
        assertEquals("This video format may not play on this device.", app.dialogText());
        confirmDialog();
        Intent mov = nextStarted();
        assertEquals(Intent.ACTION_VIEW, mov.getAction());
        assertEquals("video/mov", mov.getType());
        assertEquals(app.server.baseUrl() + "/media/fridge.mov", mov.getData().toString());

        // The recorded intent is started now, so the player screen is tested with the same extras
        // the slideshow built.
        app.current = app.start(video);
        Player player = ((PlayerView) app.view(R.id.player_view)).getPlayer();
        assertEquals(app.server.baseUrl() + "/media/hands.mp4",
                player.getCurrentMediaItem().playbackProperties.uri.toString());
        app.click(R.id.video_speed_button);
        BottomSheetDialogFragment sheet = (BottomSheetDialogFragment) ((VideoPlayerActivity) app.current)
                .getSupportFragmentManager().getFragments().get(0);
        RecyclerView speeds = sheet.getDialog().findViewById(R.id.video_speed_list);
        // Nothing lays out the bottom sheet's list in a test. Measuring and laying it out by hand
        // creates the view holders; otherwise findViewHolderForAdapterPosition returns null.
        speeds.measure(0, 0);
        speeds.layout(0, 0, 400, 1000);
        // Position 4, counted from 0, is the entry the assertions below expect to be 1.5x.
        assertTrue(speeds.findViewHolderForAdapterPosition(4).itemView.performClick());
        app.idle();
        assertEquals(1.5f, player.getPlaybackParameters().speed, 0.001f);
        // The button shows the speed with two decimals.
        assertEquals("1.50x", ((TextView) app.view(R.id.video_speed_button)).getText().toString());
    }

    @Test
    public void linksOpenTheLinkedManualOrTheWebPage() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        open(5001);
        app.click(R.id.open_attachment);
        app.follow();
        assertEquals(AttachmentViewActivity.class, app.current.getClass());
        ListView links = (ListView) app.view(R.id.attachmentListView);
        assertEquals(1, links.getAdapter().getCount());
        // A fresh row view is enough for performItemClick, which passes it to the list's item
        // click listener.
        links.performItemClick(links.getAdapter().getView(0, null, links), 0, 0);
        // The link's intent is fed back into open, so the linked manual loads just as it would
        // from a manual list.
        BrowseContentsActivity linked = open(nextStarted());
        assertEquals(5002, linked.getFamilyId());
        assertEquals("Knife safety", text(app.current.getWindow().getDecorView(), R.id.manual_title_view));

        // a step's links, from its attachment icon
        open(5001);
        // Row 1 is the first step. Its attachment icon opens that step's own links, not the
        // cover's.
        assertTrue(row(1).findViewById(R.id.imageViewAttachment).performClick());
        app.follow();
        links = (ListView) app.view(R.id.attachmentListView);
        assertEquals(2, links.getAdapter().getCount());
        // The second link is a web page. It leaves the app through ACTION_VIEW instead of opening
        // a manual.
        links.performItemClick(links.getAdapter().getView(1, null, links), 1, 1);
        Intent web = nextStarted();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.com/opening-guide", web.getDataString());
    }

    @Test
    public void mapShowsTheCoverAndStepLocations() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        open(5001);
        app.click(R.id.open_map);
        // A cover with coordinates gives a geo URI with the same point in both the path and the
        // query.
        assertEquals("geo:35.681200,139.767100?q=35.681200,139.767100", nextStarted().getDataString());
        assertTrue(row(2).findViewById(R.id.imageViewMap).performClick());
        // A step that has only an address gives geo:0,0 with the address as the query.
        assertEquals("geo:0,0?q=1-1 Marunouchi, Tokyo", nextStarted().getData().toString());
    }

    @Test
    public void goodJobIsGivenShownAndTakenBack() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        open(5001);
        app.click(R.id.browseGoodJobButton);
        app.follow();
        GoodJobViewActivity goodJobs = (GoodJobViewActivity) app.current;
        // The seeded manual starts with one good job from another member.
        app.waitUntil("the list", () -> goodJobs.goodJobs.size() == 1);
        assertEquals("Hanako Suzuki", goodJobs.goodJobs.get(0).getName());

        // The toggle adds the signed-in user. Both the screen's list and the server record grow,
        // and hasGoodJob becomes 1.
        app.click(R.id.goodJobToggleButton);
        app.waitUntil("the new list", () -> goodJobs.goodJobs.size() == 2);
        assertEquals(2, manual(5001).goodJobs.size());
        assertEquals(1, goodJobs.hasGoodJob);

        // A second toggle takes it back, and both lists and the flag return to their earlier
        // values.
        app.click(R.id.goodJobToggleButton);
        app.waitUntil("the list without it", () -> goodJobs.goodJobs.size() == 1);
        assertEquals(1, manual(5001).goodJobs.size());
        assertEquals(0, goodJobs.hasGoodJob);
    }

    @Test
    public void commentsAreReadPostedAndDeleted() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        open(5001);
        app.click(R.id.browseCommentButton);
        app.follow();
        CommentViewActivity comments = (CommentViewActivity) app.current;
        app.waitUntil("the comments", () -> comments.comments.size() == 1);
        assertEquals("Very clear, thanks", comments.comments.get(0).getText());

        app.type(R.id.commentEditText, "Doors done");
        // The counter shows the characters left. "Doors done" has 10 characters, so it reads
        // COMMENT_LIMIT minus 10.
        assertEquals(String.valueOf(CommentViewActivity.COMMENT_LIMIT - 10), text(comments.getWindow().getDecorView(), R.id.commentTextCount));
        app.click(R.id.commentPostButton);
        app.waitUntil("the new comment", () -> comments.comments.size() == 2);
        assertEquals("Doors done", manual(5001).comments.get(2).text);

        ListView list = (ListView) app.view(R.id.commentListView);
        View own = list.getAdapter().getView(1, null, list);
        // Row 0 is another member's comment, so its delete button is hidden. Row 1 is the one just
        // posted.
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.button_comment_delete).getVisibility());
        assertTrue(own.findViewById(R.id.button_comment_delete).performClick());
        // The delete button asks first, and the request goes out only after the positive button.
        confirmDialog();
        app.waitUntil("the list without it", () -> comments.comments.size() == 1);
        assertEquals(2, manual(5001).comments.size());
    }

    @Test
    public void commentRules() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        open(5001);
        app.click(R.id.browseCommentButton);
        app.follow();
        CommentViewActivity comments = (CommentViewActivity) app.current;
        app.waitUntil("the comments", () -> comments.comments.size() == 1);

        // an empty comment is not sent
        app.click(R.id.commentPostButton);
        app.settle();
        // The request log shows that no comment POST went out for the empty text.
        assertFalse(app.server.state().requestLog.stream().anyMatch(r -> r.startsWith("POST api/v1/comments")));

        // no more than COMMENT_LIMIT characters are taken
        StringBuilder longText = new StringBuilder();
        // COMMENT_LIMIT plus 20 characters are typed, so the field must drop the extra 20.
        for (int i = 0; i < CommentViewActivity.COMMENT_LIMIT + 20; i++) longText.append('a');
        app.type(R.id.commentEditText, longText.toString());
        assertEquals(CommentViewActivity.COMMENT_LIMIT, comments.editText.getText().length());
        // At the limit, the counter of characters left reads 0.
        assertEquals("0", text(comments.getWindow().getDecorView(), R.id.commentTextCount));
    }

    @Test
    public void embedCodeIsShownAndCopied() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        open(5002);
        app.click(R.id.browseMenuButton);
        // The menu's third item opens a second list dialog, and its first item leads to the embed
        // code screen.
        chooseItem(2);
        chooseItem(0);
        app.follow();
        assertEquals(BrowseEmbedTagActivity.class, app.current.getClass());
        BrowseEmbedTagActivity embed = (BrowseEmbedTagActivity) app.current;
        app.waitUntil("the code", () -> embed.embedTag != null);
        // The code is built from the server's base URL and the manual's id, with a fixed frame
        // size.
        String expected = "<iframe src=\"" + app.server.baseUrl() + "/101/manuals/5002/embed\" width=\"550\" height=\"400\"></iframe>";
        assertEquals(expected, text(embed.getWindow().getDecorView(), R.id.embedTagText));
        app.click(R.id.embedTagCopyButton);
        ClipboardManager clipboard = (ClipboardManager) embed.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(expected, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying also closes the screen.
        assertTrue(embed.isFinishing());
    }

    @Test
    public void embedCodeOfAnInternalManualIsUnavailable() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        // the menu offers no embed code for a manual of an internal folder ...
        open(5001);
        app.click(R.id.browseMenuButton);
        // Manual 5001 gets a two-item menu, without the embed entry that 5002 offers at index 2.
        assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getCount());
        // ... and the server refuses it
        app.current.startActivity(BrowseEmbedTagActivity.createIntent(app.current, 5001, "rss"));
        app.follow();
        BrowseEmbedTagActivity embed = (BrowseEmbedTagActivity) app.current;
        app.waitUntil("the answer", () -> embed.embedTag != null);
        // When the server refuses, embedTag holds the refusal text and not an iframe.
        assertEquals("Embedding is not available for this manual.", embed.embedTag);
    }

    @Test
    public void manualAddressIsSharedAndOpened() {
        app.signIn("sample-kitchen", "taro", "taro-pass");
        open(5001);
        String url = app.server.baseUrl() + "/101/manuals/5001";
        app.click(R.id.browseMenuButton);
        // Item 0 shares the manual's address, wrapped in a chooser intent.
        chooseItem(0);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(url, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        app.click(R.id.browseMenuButton);
        // Item 1 first shows the address in a dialog, and confirming opens it with ACTION_VIEW.
        chooseItem(1);
        assertEquals(url, app.dialogText());
        confirmDialog();
        Intent web = nextStarted();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(url, web.getDataString());
    }
}
