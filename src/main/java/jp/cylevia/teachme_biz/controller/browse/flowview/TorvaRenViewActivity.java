/*
 * Runs a slideshow of a manual's cover and steps in a ViewPager. onCreate reads the intent and any
 * saved state, wires the buttons, and starts loadTask, which returns the pages kept in the saved
 * state or fetches them; setItems then builds the adapter and posts a task that moves to the
 * chosen page. The page-change listener, the arrows and AutoScrollHandler all meet in
 * setSelection, which keeps selection and the handler's current page in step. Full screen is one
 * shared flag applied to the header, footer and every page now built, and selection, full screen
 * and the pages themselves survive a restart through the saved state.
 */
package jp.cylevia.teachme_biz.controller.browse.flowview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.DownloadTask;
import jp.cylevia.teachme_biz.communication.v1.content.ContentsElementDao;
import jp.cylevia.teachme_biz.communication.v1.firebase.FirebaseAnalyticsManager;
import jp.cylevia.teachme_biz.controller.attachment.AttachmentViewActivity;
import jp.cylevia.teachme_biz.controller.comment.CommentViewActivity;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;

import listeners.IntentFactory;
import torvaren.TorvaRenClickListener;
import torvaren.TorvaRenRunnable;

/**
 * スライドショー画面 <br>
 * One page per cover and step: swipe or use the arrows, let the pages turn by themselves, show
 * the image alone (full screen), turn the screen, open the page's links or comments.
 */
public class TorvaRenViewActivity extends AppCompatActivity {

    public static final String EXTRA_FAMILY_ID = "family_id";
    public static final String EXTRA_LIMITED_TOKEN = "limited_token";
    public static final String EXTRA_SELECTION = "selection";
    public static final String EXTRA_IN_LIBRARY = "in_library";
    /**
     * Saved-state keys; STATE_SELECTION has the same value as EXTRA_SELECTION, but the two are
     * read from different bundles.
     */
    private static final String STATE_ITEMS = "items";
    private static final String STATE_SELECTION = "selection";
    private static final String STATE_FULLSCREEN = "fullscreen";
    /**
     * Seconds between two pages when the pages turn by themselves (account preferences).
     */
    public static final String PREF_AUTO_SCROLL_SECONDS = "flow_view_auto_scroll_seconds";
    public static final int DEFAULT_AUTO_SCROLL_SECONDS = 5;

    /**
     * Index 0 is the cover, then the steps, as onTorvaRenClick6 assumes; it is empty until
     * loadTask delivers, so the click handlers that index it return early on an empty list.
     */
    public List<ContentsElement> contentAndSteps = new ArrayList<>();
    public ViewPager viewPager;
    public TorvaRenViewAdapter adapter;
    public AutoScrollHandler autoScrollHandler;
    /**
     * Index of the page shown: it starts as the requested page and, once pages are set, follows
     * each page change through setSelection.
     */
    public int selection;
    /**
     * Kept across restarts and pushed to the adapter and the built pages by applyFullscreen.
     */
    public boolean isFullscreen = false;
    public int familyId;
    public String limitedToken;
    public boolean inLibrary;
    public DownloadTask<Bundle, List<ContentsElement>> loadTask;

    public View headerLayout;
    public View footerLayout;
    public TextView pageText;
    public ImageButton prevArrow;
    public ImageButton nextArrow;
    public ImageButton autoPlayButton;

    public static Intent createIntent(Context context, int familyId, String limitedToken, int selection, boolean inLibrary) {
        return IntentFactory.createIntentWithExtra(context, TorvaRenViewActivity.class, EXTRA_FAMILY_ID, familyId)
                .putExtra(EXTRA_LIMITED_TOKEN, limitedToken)
                .putExtra(EXTRA_SELECTION, selection)
                .putExtra(EXTRA_IN_LIBRARY, inLibrary);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browse_flow_view);

        Intent intent = getIntent();
        familyId = intent.getIntExtra(EXTRA_FAMILY_ID, 0);
        limitedToken = intent.getStringExtra(EXTRA_LIMITED_TOKEN);
        inLibrary = intent.getBooleanExtra(EXTRA_IN_LIBRARY, false);
        selection = intent.getIntExtra(EXTRA_SELECTION, 0);
        if (savedInstanceState != null) {
            // A restart keeps the page the user was on rather than the one first asked for; getInt
            // falls back to the intent's value when the key is absent.
            selection = savedInstanceState.getInt(STATE_SELECTION, selection);
            isFullscreen = savedInstanceState.getBoolean(STATE_FULLSCREEN, false);
        }

        viewPager = (ViewPager) findViewById(R.id.torvaRenViewPager);
        viewPager.addOnPageChangeListener(new TorvaRenViewActivity$1(this));
        headerLayout = findViewById(R.id.torvaRenHeaderLayout);
        footerLayout = findViewById(R.id.torvaRenFooterLayout);
        pageText = (TextView) findViewById(R.id.torvaRenPageText);
        prevArrow = (ImageButton) findViewById(R.id.torvaRenPrevButton);
        nextArrow = (ImageButton) findViewById(R.id.torvaRenNextButton);
        autoPlayButton = (ImageButton) findViewById(R.id.torvaRenAutoPlayButton);

        findViewById(R.id.torvaRenCloseButton).setOnClickListener(new TorvaRenClickListener(this, 0));
        prevArrow.setOnClickListener(new TorvaRenClickListener(this, 1));
        nextArrow.setOnClickListener(new TorvaRenClickListener(this, 2));
        autoPlayButton.setOnClickListener(new TorvaRenClickListener(this, 3));
        findViewById(R.id.torvaRenFullscreenButton).setOnClickListener(new TorvaRenClickListener(this, 4));
        View commentButton = findViewById(R.id.torvaRenCommentButton);
        if (needCommentButton()) {
            commentButton.setOnClickListener(new TorvaRenClickListener(this, 5));
        } else {
            // When hidden, the button gets no listener at all.
            commentButton.setVisibility(View.GONE);
        }
        findViewById(R.id.torvaRenRotateButton).setOnClickListener(new TorvaRenClickListener(this, 7));
        // The same preferences object is handed to the interval dialog, which writes the chosen
        // seconds back into it.
        final SharedPreferences preferences = getSharedPreferences("account", Context.MODE_PRIVATE);
        final Resources resources = getResources();
        findViewById(R.id.torvaRenPreferencesButton).setOnClickListener(
                v -> onPreferencesButtonClick(this, resources, preferences, v));

        // Seconds become milliseconds for the handler: the default 5 gives 5000.
        autoScrollHandler = new TorvaRenViewActivity$2(this,
                preferences.getInt(PREF_AUTO_SCROLL_SECONDS, DEFAULT_AUTO_SCROLL_SECONDS) * 1000);

        loadTask = new DownloadTask<Bundle, List<ContentsElement>>(this, R.string.progress_message_loading) {
            @Override
            public List<ContentsElement> download(Bundle... states) {
                return restoreItems(states[0]);
            }

            @Override
            public void setResult(List<ContentsElement> steps) {
                setItems(steps);
            }
        };
        // On a first start savedInstanceState is null and restoreItems fetches from the server;
        // after a restart the same bundle carries the saved pages.
        loadTask.execute(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SELECTION, selection);
        outState.putBoolean(STATE_FULLSCREEN, isFullscreen);
        // The pages go into the saved state too, so a restart restores them without another load.
        saveItems(outState);
    }

    @Override
    public void onPause() {
        // Auto-scroll stops whenever the screen leaves the foreground, and the button shows play
        // again.
        stopAutoPageScroll();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (loadTask != null) {
            loadTask.stop();
        }
        // Removes any pending page turn along with the running flag.
        autoScrollHandler.stop();
        // The adapter's player is released and dropped so it does not outlive the screen.
        if (adapter != null && adapter.player != null) {
            adapter.player.release();
            adapter.player = null;
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Posted to run after the current work on the UI thread, so the pages are laid out again
        // once the change has been handled.
        viewPager.post(new TorvaRenRunnable(this, 1));
    }

    /**
     * The pages to show. Runs on a worker thread: the pages kept in the saved state, else the
     * manual loaded from the server.
     */
    public List<ContentsElement> restoreItems(Bundle savedInstanceState) {
        // A saved list is returned as is, with no server call.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_ITEMS)) {
            return (List<ContentsElement>) savedInstanceState.getSerializable(STATE_ITEMS);
        }
        List<ContentsElement> results = new ArrayList<>();
        try {
            List<ContentsListItem> items = ContentsElementDao.getInstance().getItems(familyId, limitedToken, this);
            // A null reply gives an empty list with no alert; only an IOException shows the error.
            if (items != null) {
                for (ContentsListItem item : items) {
                    // Each item must be a ContentsElement, or this cast throws.
                    results.add((ContentsElement) item);
                }
            }
        } catch (IOException e) {
            LogUtil.stackTrace(e);
            // Nothing could be fetched: the error is shown, and the empty slideshow closes with it.
            // A slideshow already closed (its load is stopped then) shows nothing.
            runOnUiThread(() -> {
                if (!isFinishing() && !isDestroyed()) {
                    MessageUtil.getInstance().alertFinish(this, getString(R.string.common_network_error_title));
                }
            });
        }
        return results;
    }

    public void saveItems(Bundle outState) {
        // Copied into an ArrayList so what goes into the bundle is Serializable whatever list type
        // setItems received.
        outState.putSerializable(STATE_ITEMS, (Serializable) new ArrayList<>(contentAndSteps));
    }

    public TorvaRenViewAdapter getAdapter(List<ContentsElement> steps) {
        return new TorvaRenViewAdapter(this, steps, true);
    }

    /**
     * Comments are not offered for a manual of a purchased library.
     */
    public boolean needCommentButton() {
        return !inLibrary;
    }

    public void setItems(List<ContentsElement> steps) {
        contentAndSteps = steps;
        adapter = getAdapter(steps);
        // The flag is handed over before setAdapter below, so it is in place before the pager asks
        // for any page.
        adapter.setFullscreen(isFullscreen);
        // A tap on a page image uses the same click index, 4, as the full-screen button.
        adapter.setOnClickListener(new TorvaRenClickListener(this, 4));
        adapter.setOnLinkTextClickListener(new TorvaRenClickListener(this, 6));
        viewPager.setAdapter(adapter);
        applyFullscreen();
        // Posted so the jump to the chosen page runs on a later turn of the UI thread, after the
        // pager has had its adapter set.
        viewPager.post(new TorvaRenRunnable(this, 0));
    }

    /**
     * Shows the page number ("3 / 10") for the page now shown.
     */
    public void setSelection(int position) {
        selection = position;
        // Also called by runTorvaRenTask0 with a clamped position, so position stays within
        // contentAndSteps.
        pageText.setText(getString(R.string.flow_view_page_format, position + 1, contentAndSteps.size()));
        // Keeps the handler in step with a swipe or an arrow, so auto-scroll resumes from the page
        // on screen.
        autoScrollHandler.current = position;
        // When the handler stopped itself on the last page, this turns the button back to play.
        if (!autoScrollHandler.running) {
            autoPlayButton.setImageResource(R.drawable.flow_view_play);
        }
        // Logs each page shown, so a page reached again is logged again.
        FirebaseAnalyticsManager.getInstance(getApplicationContext()).sendSlideshowLog(position);
    }

    /**
     * The previous arrow is hidden on the first page, the next arrow on the last.
     */
    public void setPageIndicateArrowVisibility(int position) {
        prevArrow.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        // With one page both arrows hide; with an empty list size - 1 is -1, so the next arrow
        // hides too.
        nextArrow.setVisibility(position < contentAndSteps.size() - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    public void startAutoPageScroll() {
        // Needs two or more pages and a page after the current one: with 5 pages and selection 4
        // nothing starts and the icon stays play.
        if (contentAndSteps.size() <= 1 || selection >= contentAndSteps.size() - 1) {
            return;
        }
        autoScrollHandler.start(selection, contentAndSteps.size());
        autoPlayButton.setImageResource(R.drawable.flow_view_pause);
    }

    public void stopAutoPageScroll() {
        autoScrollHandler.stop();
        if (autoPlayButton != null) {
            autoPlayButton.setImageResource(R.drawable.flow_view_play);
        }
    }

    /**
     * Full screen shows the image alone: no header, footer, text or links.
     */
    public void applyFullscreen() {
        headerLayout.setVisibility(isFullscreen ? View.GONE : View.VISIBLE);
        footerLayout.setVisibility(isFullscreen ? View.GONE : View.VISIBLE);
        // While the pages are still loading, only the header and footer change; setItems calls
        // this again once the adapter exists.
        if (adapter == null) {
            return;
        }
        adapter.setFullscreen(isFullscreen);
        for (int i = 0; i < contentAndSteps.size(); i++) {
            // The pager holds only some pages at a time; pages are found by this tag, and those
            // not built now are skipped.
            View page = viewPager.findViewWithTag("root_view" + i);
            if (page != null) {
                // Each built page is bound to its element again and its image view set up again
                // for the new mode.
                adapter.updateChildView(page, contentAndSteps.get(i));
                adapter.initScalableImageView(page);
            }
        }
    }

    // ---- clicks (torvaren.TorvaRenClickListener) ----

    /**
     * Close.
     */
    public static void onTorvaRenClick0(TorvaRenViewActivity activity, View view) {
        activity.finish();
    }

    /**
     * Previous page.
     */
    public static void onTorvaRenClick1(TorvaRenViewActivity activity, View view) {
        // Any manual page change stops auto-scroll first.
        activity.stopAutoPageScroll();
        if (activity.viewPager.getCurrentItem() > 0) {
            activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() - 1);
        }
    }

    /**
     * Next page.
     */
    public static void onTorvaRenClick2(TorvaRenViewActivity activity, View view) {
        activity.stopAutoPageScroll();
        // Bounded by the last index, so on the last page the click only stops auto-scroll.
        if (activity.viewPager.getCurrentItem() < activity.contentAndSteps.size() - 1) {
            activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
        }
    }

    /**
     * Start or stop turning the pages by themselves.
     */
    public static void onTorvaRenClick3(TorvaRenViewActivity activity, View view) {
        // The handler's running flag decides; the icon is set by the start and stop methods.
        if (activity.autoScrollHandler.running) {
            activity.stopAutoPageScroll();
        } else {
            activity.startAutoPageScroll();
        }
    }

    /**
     * Full screen on / off (button, or a tap on the image).
     */
    public static void onTorvaRenClick4(TorvaRenViewActivity activity, View view) {
        // Toggle shared by the full-screen button and taps on a page image.
        activity.isFullscreen = !activity.isFullscreen;
        activity.applyFullscreen();
    }

    /**
     * Comments of the page shown.
     */
    public static void onTorvaRenClick5(TorvaRenViewActivity activity, View view) {
        if (activity.contentAndSteps.isEmpty()) {
            return;
        }
        ContentsElement element = activity.contentAndSteps.get(activity.viewPager.getCurrentItem());
        // Comments are opened by the family id of the element on screen, not by the slideshow's
        // familyId field.
        activity.startActivity(CommentViewActivity.createIntent(activity, element.getFamilyId()));
    }

    /**
     * Links of the page shown.
     */
    public static void onTorvaRenClick6(TorvaRenViewActivity activity, View view) {
        if (activity.contentAndSteps.isEmpty()) {
            return;
        }
        int position = activity.viewPager.getCurrentItem();
        ContentsElement element = activity.contentAndSteps.get(position);
        // Position 0 is the cover, so its links screen gets the cover title; every other position
        // is a step.
        activity.startActivity(AttachmentViewActivity.createIntent(activity, new ArrayList<>(element.getLinks()),
                position == 0 ? AttachmentViewActivity.ViewTitle.COVER : AttachmentViewActivity.ViewTitle.STEP));
    }

    /**
     * Turn the screen: portrait / landscape.
     */
    public static void onTorvaRenClick7(TorvaRenViewActivity activity, View view) {
        // Picks the opposite of the current orientation; from then on the requested orientation
        // stays fixed.
        boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        activity.setRequestedOrientation(landscape
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Choose the seconds between two pages when they turn by themselves.
     */
    public static void onPreferencesButtonClick(TorvaRenViewActivity activity, Resources resources,
                                                SharedPreferences preferences, View view) {
        final int[] seconds = resources.getIntArray(R.array.flow_view_auto_scroll_seconds);
        String[] labels = new String[seconds.length];
        // If the stored value is not in the array, the first entry stays checked: with seconds {3,
        // 5, 10} and 7 stored, 3 is checked.
        int checked = 0;
        int current = preferences.getInt(PREF_AUTO_SCROLL_SECONDS, DEFAULT_AUTO_SCROLL_SECONDS);
        for (int i = 0; i < seconds.length; i++) {
            labels[i] = resources.getString(R.string.flow_view_auto_scroll_seconds_format, seconds[i]);
            if (seconds[i] == current) {
                checked = i;
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.flow_view_auto_scroll_title)
                .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                    // Stored and handed to the handler at once; a turn already pending keeps its
                    // old delay, since the delay is fixed when the message is sent.
                    preferences.edit().putInt(PREF_AUTO_SCROLL_SECONDS, seconds[which]).apply();
                    activity.autoScrollHandler.interval = seconds[which] * 1000;
                    dialog.dismiss();
                })
                .show();
    }

    // ---- posted tasks (torvaren.TorvaRenRunnable) ----

    /**
     * After the pages are set: go to the page asked for.
     */
    public static void runTorvaRenTask0(TorvaRenViewActivity activity) {
        if (activity.contentAndSteps.isEmpty()) {
            return;
        }
        // Clamps the asked-for page: 12 with 10 pages goes to 9, and -1 goes to 0.
        int position = Math.min(Math.max(activity.selection, 0), activity.contentAndSteps.size() - 1);
        // false turns to the page without the slide animation.
        activity.viewPager.setCurrentItem(position, false);
        // Label and arrows are set here directly rather than left to the page-change listener.
        activity.setSelection(position);
        activity.setPageIndicateArrowVisibility(position);
    }

    /**
     * After the screen turned: lay the pages out again.
     */
    public static void runTorvaRenTask1(TorvaRenViewActivity activity) {
        activity.applyFullscreen();
    }

    /**
     * Turns to the next page every interval milliseconds until the last page.
     */
    public abstract static class AutoScrollHandler extends Handler {
        /**
         * Milliseconds between turns, read each time a turn is scheduled.
         */
        public int interval;
        /**
         * current and count come from start; current is also moved by setSelection after a manual
         * change.
         */
        public int current;
        public int count;
        public boolean running = false;

        public AutoScrollHandler(int interval) {
            // Bound to the main looper, so handleMessage runs on the UI thread and may touch views
            // through onChangeSelection.
            super(Looper.getMainLooper());
            this.interval = interval;
        }

        public void start(int current, int count) {
            this.current = current;
            this.count = count;
            running = true;
            // Drops a turn already pending so repeated starts never leave two turns queued.
            removeMessages(0);
            sendEmptyMessageDelayed(0, interval);
        }

        public void stop() {
            running = false;
            removeMessages(0);
        }

        @Override
        public void handleMessage(Message msg) {
            // A message that arrives after stop is ignored.
            if (!running) {
                return;
            }
            // With count 3 from page 0, the first message moves to 1 and schedules another; the
            // second moves to 2, reports it and stops because 2 is the last page.
            current++;
            // Covers a start on or past the last page: nothing is reported.
            if (current >= count) {
                stop();
                return;
            }
            onChangeSelection(current);
            if (current >= count - 1) {
                stop();
            } else {
                sendEmptyMessageDelayed(0, interval);
            }
        }

        public abstract void onChangeSelection(int currentItem);
    }
}
