/*
 * Lets the user tick the manuals a link list should point to, across three tabs that load from the
 * server. changeView resets the list for a tab and calls loadNextPage, which builds an Rx Single
 * for that tab, runs it on an io thread and hands the outcome back on the main thread.
 * onSubscribed records the request and shows a progress dialog, the result methods fill items, and
 * terminateProgressDialog ends the request. Ticks live in currentFamilyIds and addedItems rather
 * than in the rows, so they survive tab changes and reloads.
 */
package jp.cylevia.teachme_biz.controller.attachment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import app.ui.ResultConsumer;
import app.ui.ScrollLoadTask;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.abstracts.AbstractTeachmeContentsDao;
import jp.cylevia.teachme_biz.communication.v1.bookmark.BookmarkListDao;
import jp.cylevia.teachme_biz.communication.v1.content.BrowseListDao;
import jp.cylevia.teachme_biz.controller.browse.list.filter.BrowseFilteringState;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.modelobject.BookmarkContents;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;
import jp.cylevia.teachme_biz.model.modelobject.FilteringUser;
import jp.cylevia.teachme_biz.model.modelobject.Folder;
import jp.cylevia.teachme_biz.widget.ScrollingLoadListView;

/**
 * マニュアル選択画面 <br>
 * Lists the published manuals (all, the user's own, the bookmarks); the manuals already linked
 * (initFamilyIds) start checked. Add ($2) returns the manuals checked here in "added_manuals" and
 * the family ids unchecked in "deleted_family_ids".
 */
public class ManualPickerActivity extends Activity {

    /**
     * Extra holding the family ids of the manuals already linked.
     */
    public static final String EXTRA_FAMILY_IDS = "family_ids";

    public enum ViewMode { ALL, MY_MANUAL, BOOKMARK }

    /** bookmarks in title order */
    public static final Comparator<ContentsElement> MANUAL_COMPARATOR =
            (a, b) -> String.valueOf(a.getTitle()).compareTo(String.valueOf(b.getTitle()));

    /**
     * Family ids linked on entry; the baseline that decides whether a tick counts as a new manual.
     */
    public HashSet<Integer> initFamilyIds;
    /**
     * A copy, so ticking and unticking never change initFamilyIds.
     */
    public HashSet<Integer> currentFamilyIds;
    /**
     * Manuals ticked here that were not linked on entry, in tick order.
     */
    public ArrayList<ContentsElement> addedItems = new ArrayList<>();
    public ViewMode mode = ViewMode.ALL;
    public final List<ContentsListItem> items = new ArrayList<>();
    public PickerAdapter adapter;
    public ProgressDialog progressDialog;
    /**
     * Non-null while a page request runs. It is set in onSubscribed and cleared in
     * terminateProgressDialog, and it keeps loadNextPage from starting a second request.
     */
    public Disposable loading;
    public boolean lastPage;
    public ScrollingLoadListView listView;

    public static Intent createIntent(Context context, HashSet<Integer> familyIds) {
        return new Intent(context, ManualPickerActivity.class).putExtra(EXTRA_FAMILY_IDS, familyIds);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manual_picker);
        HashSet<Integer> ids = (HashSet<Integer>) getIntent().getSerializableExtra(EXTRA_FAMILY_IDS);
        initFamilyIds = ids != null ? ids : new HashSet<>();
        currentFamilyIds = new HashSet<>(initFamilyIds);

        listView = (ScrollingLoadListView) findViewById(R.id.pickerListView);
        adapter = new PickerAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setOnScrollingLoadListener(new ScrollLoadTask(this, 0));
        findViewById(R.id.pickerDoneButton).setOnClickListener(new ManualPickerActivity$2(this));
        findViewById(R.id.pickerAllTab).setOnClickListener(new ManualPickerActivity$3(this));
        findViewById(R.id.pickerMyManualTab).setOnClickListener(new ManualPickerActivity$4(this));
        findViewById(R.id.pickerBookmarkTab).setOnClickListener(new ManualPickerActivity$5(this));
        changeView(ViewMode.ALL);
    }

    @Override
    public void onDestroy() {
        // Disposing the pending request keeps its results from reaching a destroyed screen.
        if (loading != null) {
            loading.dispose();
        }
        super.onDestroy();
    }

    public void changeView(ViewMode mode) {
        this.mode = mode;
        if (loading != null) {
            loading.dispose();
            loading = null;
        }
        items.clear();
        adapter.notifyDataSetChanged();
        // Ticks are not reset here, because currentFamilyIds keeps them across tabs. The footer is
        // added back because terminateProgressDialog removes it after a last page.
        lastPage = false;
        listView.addFooterView();
        loadNextPage(this);
    }

    /**
     * Loads the next page of the current tab; the bookmarks come in one page.
     */
    public static void loadNextPage(ManualPickerActivity activity) {
        if (activity.loading != null || activity.lastPage) {
            return;
        }
        Single<List<ContentsListItem>> page;
        if (activity.mode == ViewMode.BOOKMARK) {
            // the manuals bookmarked; bookmarked users are no manuals to link
            page = Single.fromCallable(() -> {
                List<ContentsListItem> manuals = new ArrayList<>();
                for (BookmarkContents bookmark : BookmarkListDao.getServerBookmarks(activity)) {
                    if (bookmark.getType() == BookmarkContents.BOOKMARK_TYPE_CONTENT) {
                        manuals.add(bookmark);
                    }
                }
                return manuals;
            });
        } else {
            BrowseFilteringState state = new BrowseFilteringState();
            state.folder = Folder.FolderAll.INSTANCE;
            state.subFolder = null;
            state.user = activity.mode == ViewMode.MY_MANUAL ? FilteringUser.MYSELF : FilteringUser.EVERYONE;
            // The offset is the count of rows already shown, so after two full pages of
            // PAGING_SIZE rows the next request starts at 2 × PAGING_SIZE.
            page = BrowseListDao.getItems(activity.items.size(), AbstractTeachmeContentsDao.PAGING_SIZE, activity, state, null);
        }
        // Loading runs on an io thread and its callbacks run on the main thread. The bookmark tab
        // subscribes with a different ResultConsumer code from the paged tabs, and errors get a
        // third code.
        page.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ResultConsumer(activity, 0))
                .doFinally(new ScrollLoadTask(activity, 0))
                .subscribe(new ResultConsumer(activity, activity.mode == ViewMode.BOOKMARK ? 1 : 3),
                        new ResultConsumer(activity, 2));
    }

    public static void onSubscribed(ManualPickerActivity activity, Disposable disposable) {
        activity.loading = disposable;
        // The dialog is built once and reused for every later page.
        if (activity.progressDialog == null) {
            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setMessage(activity.getString(R.string.progress_message_loading));
        }
        activity.progressDialog.show();
    }

    /** the whole list (bookmarks), sorted by title */
    public void resultManual(List<ContentsListItem> manuals) {
        List<ContentsElement> sorted = new ArrayList<>();
        for (ContentsListItem item : manuals) {
            sorted.add((ContentsElement) item);
        }
        // String.valueOf turns a null title into "null", so a manual without a title sorts as that
        // word instead of throwing.
        sorted.sort(MANUAL_COMPARATOR);
        items.clear();
        items.addAll(sorted);
        // The bookmarks come whole, so no more pages are requested.
        lastPage = true;
        adapter.notifyDataSetChanged();
    }

    /** one more page of the list */
    public void resultManualOffset(List<ContentsListItem> manuals) {
        items.addAll(manuals);
        // A short page is the last one; when exactly PAGING_SIZE rows come back, another request
        // follows, which may return empty.
        lastPage = manuals.size() < AbstractTeachmeContentsDao.PAGING_SIZE;
        adapter.notifyDataSetChanged();
    }

    public void showError(Throwable e) {
        LogUtil.stackTrace(e);
        // After an error, no more pages load on this tab until changeView resets lastPage.
        lastPage = true;
        MessageUtil.getInstance().alert(this, R.string.server_error_message);
    }

    public void terminateProgressDialog() {
        // Clearing loading lets the next scroll start a request.
        loading = null;
        listView.finishLoading();
        if (lastPage) {
            listView.removeFooterView();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** checks the linked and picked manuals; a check box toggles its manual */
    public static class PickerAdapter extends AbstractManualPickerAdapter {
        private final ManualPickerActivity activity;

        public PickerAdapter(ManualPickerActivity activity, List<ContentsListItem> items) {
            super(activity, items);
            this.activity = activity;
        }

        @Override
        public boolean isChecked(ContentsElement manual) {
            // Checked state comes from currentFamilyIds, not from the row, so a manual ticked on
            // one tab shows ticked on the others.
            return activity.currentFamilyIds.contains(manual.getFamilyId());
        }

        @Override
        public void onClick(View v) {
            ContentsElement manual = (ContentsElement) v.getTag();
            if (((CheckBox) v).isChecked()) {
                activity.currentFamilyIds.add(manual.getFamilyId());
                // Re-ticking a manual that was linked on entry only restores it; it is not counted
                // as a new manual.
                if (!activity.initFamilyIds.contains(manual.getFamilyId())) {
                    activity.addedItems.add(manual);
                }
            } else {
                activity.currentFamilyIds.remove(manual.getFamilyId());
                // Removed by family id, not by object identity, so a match is found even when the
                // row's object is not the one that was added.
                activity.addedItems.removeIf(m -> m.getFamilyId() == manual.getFamilyId());
            }
        }
    }
}
