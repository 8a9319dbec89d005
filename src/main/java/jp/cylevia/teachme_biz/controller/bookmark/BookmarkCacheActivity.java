/*
 * Lists the content bookmarks with the state of their offline copies, and saves or deletes those
 * copies for the ticked rows. loadItems reads the bookmarks in the background. For each cached
 * one, readCacheState fills in the size and video flags from two sources: the bookmark content DAO
 * and the cache database. Save and delete each run in an AsyncTaskWithProgress and then call
 * loadItems, so the list shows the state after the last action. The buttons follow the ticks
 * through updateButtons, which both a tick and a reload call.
 */
package jp.cylevia.teachme_biz.controller.bookmark;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import icepick.State;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.bookmark.BookmarkListDao;
import jp.cylevia.teachme_biz.communication.v1.content.BookmarkContentsDao;
import jp.cylevia.teachme_biz.communication.v1.content.ContentsElementDao;
import jp.cylevia.teachme_biz.controller.abstractview.ModalWindowActivity;
import jp.cylevia.teachme_biz.controller.async.AsyncTaskWithProgress;
import jp.cylevia.teachme_biz.controller.exception.OutOfStorageSpaceException;
import jp.cylevia.teachme_biz.controller.util.CacheFileUtils;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.database.DBCacheOpenHelper;
import jp.cylevia.teachme_biz.model.modelobject.BookmarkContents;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;
import jp.cylevia.teachme_biz.model.modelobject.TmCache;

/**
 * オフラインキャッシュ管理: every content bookmark with the state of its offline copy (saved, out of
 * date, videos not saved), its size and whether it has videos. The checked rows can be saved
 * offline (text, images and videos) or have their offline copy deleted.
 * mItems is kept across re-creation through BookmarkCacheActivity$$Icepick.
 */
public class BookmarkCacheActivity extends ModalWindowActivity implements BookmarkCacheAdapter.OnCheckBoxClickListener {

    /**
     * Null on first creation, which is how doInOnCreate tells a fresh start from a restore.
     */
    @State
    public ArrayList<BookmarkContents> mItems;

    public BookmarkCacheAdapter adapter;
    public ListView listView;
    public Button saveButton;
    public Button deleteButton;

    public static Intent createIntent(Context context) {
        return new Intent(context, BookmarkCacheActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.id.bookmark_cache_layout;
    }

    @Override
    public boolean isAdjustingHeight() {
        return true;
    }

    @Override
    public void doInOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.bookmark_cache);
        ((TextView) findViewById(R.id.header_title)).setText(R.string.bookmark_cache_title);
        findViewById(R.id.header_left_button).setOnClickListener(v -> finish());

        saveButton = (Button) findViewById(R.id.bookmark_cache_save_button);
        saveButton.setOnClickListener(v -> saveCheckedCaches());
        deleteButton = (Button) findViewById(R.id.bookmark_cache_delete_button);
        deleteButton.setOnClickListener(v -> deleteCheckedCaches());

        listView = (ListView) findViewById(R.id.bookmark_cache_list);
        listView.setEmptyView(findViewById(R.id.bookmark_cache_empty_view));

        // Restored items are shown as they were; otherwise they are read from the databases.
        if (mItems != null) {
            showItems();
        } else {
            // An empty list is shown at once and filled in place later, so the adapter made here
            // sees the loaded rows.
            mItems = new ArrayList<BookmarkContents>();
            showItems();
            loadItems();
        }
    }

    public void showItems() {
        // The adapter wraps mItems itself, and each row's tick is kept on its item
        // (getCheckState), so restored items keep their ticks.
        adapter = new BookmarkCacheAdapter(mItems, this);
        adapter.setOnCheckBoxClickListener(this);
        listView.setAdapter(adapter);
        updateButtons();
    }

    @Override
    public void onClick(int position) {
        // Any tick change only needs the buttons recounted; the position is not used.
        updateButtons();
    }

    public void updateButtons() {
        // Both actions are enabled only while at least one row is ticked.
        boolean checked = !getCheckedItems().isEmpty();
        saveButton.setEnabled(checked);
        deleteButton.setEnabled(checked);
    }

    public List<BookmarkContents> getCheckedItems() {
        List<BookmarkContents> checked = new ArrayList<BookmarkContents>();
        for (BookmarkContents item : mItems) {
            if (item.getCheckState()) {
                checked.add(item);
            }
        }
        return checked;
    }

    /** Reads the content bookmarks and the state of their offline copies, off the UI thread. */
    public void loadItems() {
        new AsyncTaskWithProgress<Void, Void, List<BookmarkContents>>(this, R.string.progress_message_loading) {
            @Override
            public List<BookmarkContents> doInBackground(Void... params) {
                List<BookmarkContents> bookmarks = new BookmarkListDao(BookmarkCacheActivity.this)
                        .getItems(BookmarkListDao.VIEW_CONTENT);
                for (BookmarkContents bookmark : bookmarks) {
                    // Bookmarks without an offline copy keep the size and video flags the DAO gave
                    // them.
                    if (bookmark.isCached()) {
                        readCacheState(bookmark);
                    }
                }
                return bookmarks;
            }

            @Override
            public void postProcess(List<BookmarkContents> result) {
                mItems.clear();
                mItems.addAll(result);
                adapter.notifyDataSetChanged();
                updateButtons();
            }
        }.execute();
    }

    /**
     * Size of the offline copy (image data kept in bookmark.db plus the cached files), whether a
     * step has a video and whether every video file is saved.
     */
    public void readCacheState(BookmarkContents bookmark) {
        long size = 0;
        boolean hasVideo = false;
        // Starts true and is cleared by any video that is not saved; hasVideo decides below
        // whether it counts.
        boolean videoCached = true;
        List<ContentsListItem> elements = new BookmarkContentsDao(this).getItems(bookmark.getFamilyId(), null, this);
        for (ContentsListItem item : elements) {
            if (!(item instanceof ContentsElement)) {
                continue;
            }
            ContentsElement element = (ContentsElement) item;
            // Image data counts by its byte length.
            if (element.getImage() != null && element.getImage().getBinary() != null) {
                size += element.getImage().getBinary().length;
            }
            // Same test as BookmarkListFragment$2: a URL of 10 characters or fewer is no video.
            if (element.getVideo() == null || element.getVideo().getUrl() == null
                    || element.getVideo().getUrl().length() <= 10) {
                continue;
            }
            hasVideo = true;
            try {
                TmCache cache = CacheFileUtils.getInstance().getCache(element.getVideo().getUrl(), this);
                // A video counts as saved only if it has a non-empty local path that is not
                // temporary; a lookup error also counts as not saved.
                if (cache.getLocalFilePath() == null || cache.getLocalFilePath().length() <= 0 || cache.isTemporary()) {
                    videoCached = false;
                }
            } catch (IOException e) {
                LogUtil.stackTrace(e);
                videoCached = false;
            }
        }
        // The cached files listed in the cache database for this family id add their sizes. A
        // failure is logged and the size summed so far is kept, and the database is closed either
        // way.
        SQLiteDatabase db = new DBCacheOpenHelper(this).getReadableDatabase();
        try {
            for (TmCache cache : DBCacheOpenHelper.getCaches(db, bookmark.getFamilyId(), null, null)) {
                size += cache.getFileSize();
            }
        } catch (Exception e) {
            LogUtil.stackTrace(e);
        } finally {
            db.close();
        }
        bookmark.setCacheSize(size);
        bookmark.setHasVideo(hasVideo);
        // A manual with no video reports its videos as not saved, because hasVideo false gives
        // false even though videoCached stayed true. With two videos, one of them temporary,
        // hasVideo is true and videoCached is false.
        bookmark.setIsVideoCached(hasVideo && videoCached);
    }

    /** Saves the checked manuals offline, videos included, then reads the states again. */
    public void saveCheckedCaches() {
        // The ticked rows are taken on the UI thread before the task starts, so later ticks do not
        // change this run.
        final List<BookmarkContents> targets = getCheckedItems();
        new AsyncTaskWithProgress<Void, Void, String>(this, R.string.progress_message_loading) {
            @Override
            public String doInBackground(Void... params) {
                BookmarkListDao dao = new BookmarkListDao(BookmarkCacheActivity.this);
                for (BookmarkContents bookmark : targets) {
                    try {
                        // Each manual is first stored through BookmarkListDao; its files are then
                        // cached from the elements ContentsElementDao gives, with the task's
                        // dialog passed along.
                        dao.doContentsCache(bookmark.getFamilyId(), bookmark, BookmarkCacheActivity.this);
                        CacheFileUtils.getInstance().makeContentFileCache(BookmarkCacheActivity.this,
                                ContentsElementDao.getInstance().getItems(bookmark.getFamilyId(), null, BookmarkCacheActivity.this),
                                false, mDialog);
                    } catch (OutOfStorageSpaceException e) {
                        LogUtil.stackTrace(e);
                        // The first failure ends the loop, so manuals after it are not saved. Lack
                        // of storage shows the exception's message; any other error shows a
                        // connection message.
                        return e.getMessage();
                    } catch (Exception e) {
                        LogUtil.stackTrace(e);
                        return getString(R.string.cache_failure_alert_connection_error);
                    }
                }
                return null;
            }

            @Override
            public void postProcess(String message) {
                // Null means every target was saved.
                if (message != null) {
                    MessageUtil.getInstance().alert(BookmarkCacheActivity.this, message);
                }
                // Reloading after a failure too shows the manuals saved before it.
                loadItems();
            }
        }.execute();
    }

    /** Deletes the offline copy (database rows and files) of the checked manuals. */
    public void deleteCheckedCaches() {
        final List<BookmarkContents> targets = getCheckedItems();
        new AsyncTaskWithProgress<Void, Void, Void>(this, R.string.progress_message_processing) {
            @Override
            public Void doInBackground(Void... params) {
                BookmarkListDao dao = new BookmarkListDao(BookmarkCacheActivity.this);
                for (BookmarkContents bookmark : targets) {
                    // Database rows first, then the cached files of the same family id.
                    dao.deleteContentsCache(bookmark.getFamilyId());
                    CacheFileUtils.getInstance().deleteContentCache(BookmarkCacheActivity.this, bookmark.getFamilyId());
                }
                return null;
            }

            @Override
            public void postProcess(Void result) {
                // Reload so the sizes and flags reflect the deleted copies.
                loadItems();
            }
        }.execute();
    }
}
