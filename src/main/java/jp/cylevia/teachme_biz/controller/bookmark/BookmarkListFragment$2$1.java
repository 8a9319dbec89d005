/*
 * Background task with a progress dialog that builds the content file cache for one bookmark from
 * its fetched content elements, including video, and then opens the bookmark from local storage.
 * doInBackground returns Boolean true on success or a message string on failure. postProcess turns
 * true into toContentBrowseLocal and a string into an alert; it reaches the fragment through the
 * parent task.
 */
package jp.cylevia.teachme_biz.controller.bookmark;

import android.content.Context;

import java.io.IOException;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.content.ContentsElementDao;
import jp.cylevia.teachme_biz.controller.async.AsyncTaskWithProgress;
import jp.cylevia.teachme_biz.controller.exception.OutOfStorageSpaceException;
import jp.cylevia.teachme_biz.controller.util.CacheFileUtils;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.modelobject.BookmarkContents;

public class BookmarkListFragment$2$1 extends AsyncTaskWithProgress<Void, Void, Object> {

    public final BookmarkListFragment$2 parentTask;

    public final BookmarkContents bookmark;

    public BookmarkListFragment$2$1(BookmarkListFragment$2 i,
            Context context, String s, int y, BookmarkContents bs) {
        super(context, s, y);
        this.parentTask = i;
        bookmark = bs;
    }

    /**
     * Any result other than true or a string, such as false, does nothing.
     */
    public void postProcess(Object s) {
        if (s instanceof Boolean && (Boolean)s){
            this.parentTask.fragment.toContentBrowseLocal(bookmark);
        } else if (s instanceof String) {
            MessageUtil.getInstance().alert(this.parentTask.fragment.getContext(), (String)s);
        }
    }

    /**
     * A full-storage error returns that exception's own message, and any other IOException returns
     * the connection-error string; mDialog is passed so the cache routine can update the progress
     * display.
     */
    public Object doInBackground(Void avoid[]) {
        try {
            CacheFileUtils.getInstance().makeContentFileCache(this.parentTask.fragment.getActivity(), ContentsElementDao.getInstance().getItems(bookmark.getFamilyId(), null, this.parentTask.fragment.getActivity()), false, mDialog);
        } catch (OutOfStorageSpaceException e) {
            LogUtil.stackTrace(e);
            return e.getMessage();
        } catch (IOException e) {
            LogUtil.stackTrace(e);
            return this.parentTask.fragment.getString(R.string.cache_failure_alert_connection_error);
        }
        return Boolean.valueOf(true);
    }
}
