/*
 * Shows one manual and wires its back, menu, good job, comment, bookmark, owner and slideshow
 * buttons. onCreate reads the launch extras into fields, attaches the listener objects, reports
 * the open to analytics on a fresh start only, and starts loadTask with getLoadContentId;
 * onDestroy stops that task and clears disposables, which holds the bookmark request. The good job
 * and comment screens send values back through onActivityResult, which repaints their buttons.
 * getDao, getLoadContentId, getItems, hasManualId, getAdapter, getFlowViewIntent and
 * onPostManualLoaded are the points a subclass overrides to change where the manual comes from.
 */
package jp.cylevia.teachme_biz.controller.browse.content;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager;
import jp.cylevia.teachme_biz.communication.v1.bookmark.BookmarkRequests;
import jp.cylevia.teachme_biz.communication.v1.content.ContentsElementDao;
import jp.cylevia.teachme_biz.communication.v1.firebase.FirebaseAnalyticsManager;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.controller.attachment.AttachmentViewActivity;
import jp.cylevia.teachme_biz.controller.browse.flowview.TorvaRenViewActivity;
import jp.cylevia.teachme_biz.controller.comment.CommentViewActivity;
import jp.cylevia.teachme_biz.controller.goodjob.GoodJobViewActivity;
import jp.cylevia.teachme_biz.controller.user.UserDetailViewActivity;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;
import jp.cylevia.teachme_biz.model.modelobject.LocationInfo;
import jp.cylevia.teachme_biz.model.modelobject.TMResponse;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;
import jp.cylevia.teachme_biz.util.IntentManager;
import jp.cylevia.teachme_biz.widget.Dialogs;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import listeners.BrowseContentsClickListener;
import listeners.BrowseContentsDialogListener;
import listeners.BrowseContentsSelectListener;

/**
 * マニュアル閲覧画面 <br>
 * The cover and the steps of one manual are shown in a list; the footer offers good job, comment,
 * bookmark and the slideshow. Subclasses change where the manual is loaded from (bookmark cache,
 * local preview, task, training course).
 */
public class BrowseContentsActivity extends AppCompatActivity implements BrowseContentsAdapter.HeaderListener {

    /**
     * Keys of the launch extras that onCreate reads; the createIntent variants below write them.
     */
    public static final String EXTRA_FAMILY_ID = "family_id";
    public static final String EXTRA_LIMITED_TOKEN = "limited_token";
    public static final String EXTRA_IN_LIBRARY = "in_library";
    public static final String EXTRA_SEND_TYPE = "send_type";
    /** the library clone (folder id) of a library manual */
    public static final String EXTRA_LIBRARY_ID = "library_id";

    /**
     * Request code of the good job screen; its result carries "has_good_job".
     */
    public static final int REQUEST_GOOD_JOB = 1;
    /**
     * Request code of the comment screen; its result carries "comment_count".
     */
    public static final int REQUEST_COMMENT = 2;

    /**
     * Null or empty until the manual is loaded; the slideshow button does nothing in that case.
     */
    public List<ContentsListItem> items;
    /**
     * Null until the manual is loaded; the bookmark, owner and embed-menu paths check it before
     * use.
     */
    public TeachmeContents cover;
    /**
     * Replaced by the comment screen's result; above zero shows the active comment icon.
     */
    public int commentCount;
    public BrowseContentsAdapter mAdapter;
    /**
     * True only when started through createLibraryIntent; it chooses the library branch in
     * getItems and getManualUrl and is passed as flowViewOnly to the slideshow.
     */
    public boolean mIsInLibrary = false;
    /**
     * 0 when the extra is absent; read only on the library paths.
     */
    public int libraryId;
    public ListView listView;
    /**
     * Taken from the account at creation and used only to build the manual's web address.
     */
    public int groupId;
    /**
     * Kept as an int flag: any value above zero shows the active good job icon.
     */
    public int hasGoodJob;
    /**
     * Set to 1 only once onBookmarkAdded sees a 2xx status.
     */
    public int hasBookmark;
    public ImageButton goodJobButton;
    public ImageButton commentButton;
    public ImageButton bookmarkButton;
    /**
     * Null unless the launch intent carried it; forwarded to the dao, the slideshow and the good
     * job screen.
     */
    public String limitedToken;
    /**
     * 0 when the launch intent has no family id extra.
     */
    public int familyId;

    /**
     * The manual loading task; stopped when the screen is destroyed.
     */
    public BrowseContentsActivity$1 loadTask;
    /**
     * Holds the bookmark request so onDestroy can dispose it; without this the result could reach
     * a destroyed screen.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Every other factory builds on this one, so each intent carries the family id.
     */
    public static Intent createIntent(Context context, int familyId) {
        return new Intent(context, BrowseContentsActivity.class).putExtra(EXTRA_FAMILY_ID, familyId);
    }

    public static Intent createIntent(Context context, int familyId, String limitedToken) {
        return createIntent(context, familyId).putExtra(EXTRA_LIMITED_TOKEN, limitedToken);
    }

    /**
     * A manual of a purchased library: read and shared through the library's routes.
     */
    public static Intent createLibraryIntent(Context context, int familyId, int libraryId) {
        return createIntent(context, familyId).putExtra(EXTRA_IN_LIBRARY, true).putExtra(EXTRA_LIBRARY_ID, libraryId);
    }

    /**
     * Used by a push notification: the screen is started outside any task of the app.
     */
    public static Intent createIntentOnlyFamilyId(Context context, int familyId) {
        // The push send type makes onCreate report this open as coming from a push instead of a
        // normal open.
        return createIntent(context, familyId)
                .putExtra(EXTRA_SEND_TYPE, FirebaseAnalyticsManager.SEND_TYPE_PUSH)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browse_contents);

        Intent intent = getIntent();
        // Missing extras fall back to 0, null or false; a family id of 0 is still passed on to the
        // load task.
        familyId = intent.getIntExtra(EXTRA_FAMILY_ID, 0);
        limitedToken = intent.getStringExtra(EXTRA_LIMITED_TOKEN);
        mIsInLibrary = intent.getBooleanExtra(EXTRA_IN_LIBRARY, false);
        libraryId = intent.getIntExtra(EXTRA_LIBRARY_ID, 0);
        groupId = TMAccountManager.getInstance(this).getGroupId();

        listView = (ListView) findViewById(R.id.browseContentsListView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cover is position 0; the slideshow opens on the tapped page.
                startActivity(getFlowViewIntent(position, mIsInLibrary));
            }
        });

        // The second argument selects the handler: 0 to 6 line up in order with onFirstViewClick
        // to onSeventhViewClick below, from back to slideshow.
        findViewById(R.id.browseBackButton).setOnClickListener(new BrowseContentsClickListener(this, 0));
        View menuButton = findViewById(R.id.browseMenuButton);
        // Always true here; only a subclass that overrides hasManualId hides the menu.
        if (hasManualId()) {
            menuButton.setOnClickListener(new BrowseContentsClickListener(this, 1));
        } else {
            // A local draft has no address on the server, so there is nothing to share.
            menuButton.setVisibility(View.GONE);
        }
        goodJobButton = (ImageButton) findViewById(R.id.browseGoodJobButton);
        goodJobButton.setOnClickListener(new BrowseContentsClickListener(this, 2));
        commentButton = (ImageButton) findViewById(R.id.browseCommentButton);
        commentButton.setOnClickListener(new BrowseContentsClickListener(this, 3));
        bookmarkButton = (ImageButton) findViewById(R.id.browseBookmarkButton);
        bookmarkButton.setOnClickListener(new BrowseContentsClickListener(this, 4));
        findViewById(R.id.frameOwnerButton).setOnClickListener(new BrowseContentsClickListener(this, 5));
        findViewById(R.id.browseSlideshowButton).setOnClickListener(new BrowseContentsClickListener(this, 6));

        // A recreated activity has a saved state, so the open is counted once and not again after,
        // for example, a rotation.
        if (savedInstanceState == null) {
            String sendType = intent.getStringExtra(EXTRA_SEND_TYPE);
            // Without a send type the open is reported as a normal one.
            FirebaseAnalyticsManager.getInstance(getApplicationContext()).sendItemOpen(
                    FirebaseAnalyticsManager.ITEM_TYPE_CONTENT,
                    sendType != null ? sendType : FirebaseAnalyticsManager.SEND_TYPE_NORMAL);
        }

        // Kept in a field so onDestroy can stop it; the id comes from getLoadContentId, which is
        // the family id unless a subclass overrides it.
        loadTask = new BrowseContentsActivity$1(this, this, R.string.progress_message_loading);
        loadTask.execute(getLoadContentId());
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (loadTask != null) {
            loadTask.stop();
        }
        // clear disposes any pending bookmark request, so onBookmarkAdded and the error alert
        // cannot run after this point.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data nothing is known to have changed, so the buttons keep their state.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_GOOD_JOB && goodJobButton != null) {
            // The current value is the default, so a result lacking the extra changes nothing;
            // e.g. hasGoodJob 0 and a returned 1 gives 1 and the active icon.
            setHasGoodJob(data.getIntExtra(GoodJobViewActivity.EXTRA_HAS_GOOD_JOB, getHasGoodJob()));
            goodJobButton.setImageResource(getHasGoodJob() > 0 ? R.drawable.good_job_active : R.drawable.good_job);
        } else if (requestCode == REQUEST_COMMENT && commentButton != null) {
            // Same pattern as above: a returned count of 3 makes 3 > 0, so the active comment icon
            // is shown; a missing extra keeps the old count.
            setCommentCount(data.getIntExtra(CommentViewActivity.EXTRA_COMMENT_COUNT, getCommentCount()));
            commentButton.setImageResource(getCommentCount() > 0 ? R.drawable.add_comment_active : R.drawable.add_comment);
        }
    }

    /**
     * Loads the cover and the steps. Runs on a worker thread; null means nothing could be loaded.
     */
    public List<ContentsListItem> getItems() {
        try {
            // Library manuals are fetched by libraryId, all others by limitedToken, which may be
            // null; only IOException is turned into null, other exceptions pass through.
            return mIsInLibrary ? getDao().getItems(getLoadContentId(), libraryId, this)
                    : getDao().getItems(getLoadContentId(), limitedToken, this);
        } catch (IOException e) {
            LogUtil.stackTrace(e);
            return null;
        }
    }

    public BrowseContentsAdapter getAdapter(Activity activity, List<ContentsListItem> data) {
        // Subclasses may return another adapter for the same data.
        return new BrowseContentsAdapter(activity, R.layout.browse_contents_item, data);
    }

    /**
     * The slideshow of this manual, opened on page selection (0 = cover).
     */
    public Intent getFlowViewIntent(int selection, boolean flowViewOnly) {
        // Both callers pass mIsInLibrary as flowViewOnly, with 0 for the cover or the tapped list
        // position.
        return TorvaRenViewActivity.createIntent(this, getFamilyId(), limitedToken, selection, flowViewOnly);
    }

    public ContentsElementDao getDao() {
        return ContentsElementDao.getInstance();
    }

    public int getLoadContentId() {
        return getFamilyId();
    }

    /**
     * Whether the manual shown has an id on the server (false for a local draft preview).
     */
    public boolean hasManualId() {
        // The base screen always has a server id, so its menu button stays visible.
        return true;
    }

    /**
     * Called once the manual has been shown.
     */
    public void onPostManualLoaded() {
    }

    public int getFamilyId() {
        return familyId;
    }

    public int getHasGoodJob() {
        return hasGoodJob;
    }

    public void setHasGoodJob(int hasGoodJob) {
        this.hasGoodJob = hasGoodJob;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Shows the offline message and returns true when there is no network.
     */
    public boolean isNetworkUnavailable(Activity activity) {
        if (TMHttpUtil.isNetworkEnable(activity)) {
            return false;
        }
        // The offline alert is shown here, so callers only need to return on true.
        MessageUtil.getInstance().alert(activity, R.string.offline_message);
        return true;
    }

    // ---- HeaderListener ----

    @Override
    public void clickDetail(View v) {
        // The detail rows (last update, views, points, tags) sit in the cover and are toggled.
        if (mAdapter == null || mAdapter.mCoverView == null) {
            return;
        }
        // mCoverView is null until the adapter has built the cover row, which the check above
        // covers.
        View detail = mAdapter.mCoverView.findViewById(R.id.contentsDetailLayout);
        detail.setVisibility(detail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void clickMap(LocationInfo location, String address) {
        startActivity(IntentManager.createLocationIntent(location, address));
    }

    @Override
    public void clickAttachment(ContentsListItem item) {
        // The item must be a ContentsElement for the cast; its links are copied into a new
        // ArrayList for the intent.
        Intent intent = AttachmentViewActivity.createIntent(this,
                new ArrayList<>(((ContentsElement) item).getLinks()), AttachmentViewActivity.ViewTitle.COVER);
        // Request code 0 matches neither REQUEST_GOOD_JOB nor REQUEST_COMMENT, so onActivityResult
        // ignores its result.
        startActivityForResult(intent, 0);
    }

    // ---- view clicks (listeners.BrowseContentsClickListener) ----

    /**
     * Back button.
     */
    public static void onFirstViewClick(BrowseContentsActivity activity, View view) {
        activity.finish();
    }

    /**
     * Menu button: share the address, open it in the browser, or get the embed code.
     */
    public static void onSecondViewClick(BrowseContentsActivity activity, View view) {
        // LinkedHashMap keeps insertion order; the index given to each select listener lines up
        // with onFirstItemSelected to onThirdItemSelected.
        LinkedHashMap<Integer, Dialogs.OnItemSelectedListener> actions = new LinkedHashMap<>();
        actions.put(R.string.browse_menu_share_url, new BrowseContentsSelectListener(activity, 0));
        actions.put(R.string.browse_menu_open_web, new BrowseContentsSelectListener(activity, 1));
        // The embed entry appears only once the cover is loaded and reports itself embeddable.
        if (activity.cover != null && activity.cover.isEmbedable()) {
            actions.put(R.string.get_select_embed_tag, new BrowseContentsSelectListener(activity, 2));
        }
        Dialogs.showSelectActionFromResources(activity, R.string.browse_menu_title, actions);
    }

    /**
     * Good job button.
     */
    public static void onThirdViewClick(BrowseContentsActivity activity, View view) {
        // Good job and comment both need the server, so offline the alert is shown and nothing
        // opens.
        if (activity.isNetworkUnavailable(activity)) {
            return;
        }
        activity.startActivityForResult(GoodJobViewActivity.createIntent(activity, activity.getFamilyId(),
                activity.limitedToken, activity.getHasGoodJob()), REQUEST_GOOD_JOB);
    }

    /**
     * Comment button.
     */
    public static void onFourthViewClick(BrowseContentsActivity activity, View view) {
        if (activity.isNetworkUnavailable(activity)) {
            return;
        }
        activity.startActivityForResult(CommentViewActivity.createIntent(activity, activity.getFamilyId()), REQUEST_COMMENT);
    }

    /**
     * Bookmark button: asks before adding the manual to the bookmarks.
     */
    public static void onFifthViewClick(BrowseContentsActivity activity, View view) {
        // The title for the request comes from cover, so nothing happens before the manual is
        // loaded.
        if (activity.cover == null || activity.isNetworkUnavailable(activity)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.browse_bookmark_confirm)
                .setPositiveButton(R.string.yes_text, new BrowseContentsDialogListener(activity, 0))
                .setNegativeButton(R.string.no_text, new BrowseContentsDialogListener(activity, 1))
                .show();
    }

    /**
     * Owner button: the profile of the manual's owner.
     */
    public static void onSixthViewClick(BrowseContentsActivity activity, View view) {
        if (activity.cover == null) {
            return;
        }
        activity.startActivity(UserDetailViewActivity.createIntent(activity, activity.cover.getOwnerId()));
    }

    /**
     * Slideshow button: opens the slideshow on the cover.
     */
    public static void onSeventhViewClick(BrowseContentsActivity activity, View view) {
        // Before loading finishes there is no page to open the slideshow on.
        if (activity.items == null || activity.items.isEmpty()) {
            return;
        }
        activity.startActivity(activity.getFlowViewIntent(0, activity.mIsInLibrary));
    }

    // ---- menu items (listeners.BrowseContentsSelectListener) ----

    /**
     * Share the manual's address with another app.
     */
    public static void onFirstItemSelected(BrowseContentsActivity activity) {
        // Plain text with the address as its body; the chooser lets the user pick the receiving
        // app each time.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getManualUrl());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.browse_menu_share_url)));
    }

    /**
     * Open the manual's page in the browser, after a confirmation.
     */
    public static void onSecondItemSelected(BrowseContentsActivity activity) {
        String url = activity.getManualUrl();
        // The address itself is the dialog message, so the user sees where the browser will go
        // before confirming.
        new AlertDialog.Builder(activity)
                .setMessage(url)
                .setPositiveButton(R.string.browse_menu_open_web, (dialog, which) -> onDialogClick(activity, url, dialog, which))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Choose and show the embed code.
     */
    public static void onThirdItemSelected(BrowseContentsActivity activity) {
        BrowseContentsUtil.getEmbedCode(activity, activity.getFamilyId());
    }

    /**
     * Confirmed: open url in the browser.
     */
    public static void onDialogClick(BrowseContentsActivity activity, String url, DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    // ---- bookmark dialog (listeners.BrowseContentsDialogListener) ----

    /**
     * Yes: adds the bookmark on the server, then greys the button out.
     */
    public static void handleDialogClick(BrowseContentsActivity activity, DialogInterface dialog, int which) {
        // Both values are read on the main thread before the callable runs on an io thread.
        final int familyId = activity.getFamilyId();
        final String title = activity.cover.getTitle();
        // The request runs on the io scheduler and its result returns on the main thread; a thrown
        // error ends in the failure alert, and the subscription is kept in disposables.
        activity.disposables.add(Single.fromCallable(() -> BookmarkRequests.addBookmark(activity, familyId, title))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((TMResponse response) -> activity.onBookmarkAdded(response),
                        error -> {
                            LogUtil.stackTrace(error);
                            MessageUtil.getInstance().alert(activity, R.string.browse_bookmark_failed);
                        }));
    }

    /**
     * No: just closes the dialog.
     */
    public static void handleSecondDialogClick(BrowseContentsActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public void onBookmarkAdded(TMResponse response) {
        // Integer division keeps only the status class: 201 / 100 = 2 counts as success, 404 / 100
        // = 4 as failure.
        if (response.getStatusCode() / 100 != 2) {
            MessageUtil.getInstance().alert(this, R.string.browse_bookmark_failed);
            return;
        }
        hasBookmark = 1;
        // The button is tinted and its listener removed, so the same manual cannot be bookmarked
        // twice from this screen.
        bookmarkButton.setColorFilter(getResources().getColor(R.color.tan));
        bookmarkButton.setOnClickListener(null);
        MessageUtil.getInstance().toast(this, R.string.browse_bookmark_added);
    }

    /**
     * The manual's page on the web.
     */
    public String getManualUrl() {
        // A library manual's address also carries the libraryId; otherwise only group and family
        // id are used.
        if (mIsInLibrary) {
            return BrowseManualUrlBuilder.INSTANCE.createLibraryManualUrl(this, groupId, getFamilyId(), libraryId);
        }
        return BrowseManualUrlBuilder.INSTANCE.createManualUrl(this, groupId, getFamilyId());
    }
}
