/*
 * Background task that caches a bookmark's contents, marks its adapter row as cached and fetches
 * its element list. postProcess then checks the elements' videos. If any video is missing from the
 * cache or only temporary, a dialog asks whether to download the videos through
 * BookmarkListFragment$2$1 or browse without them; otherwise the bookmark opens locally at once.
 * Everything it touches comes through the fragment field.
 */
package jp.cylevia.teachme_biz.controller.bookmark;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.content.BookmarkContentsDao;
import jp.cylevia.teachme_biz.controller.async.AsyncTaskWithProgress;
import jp.cylevia.teachme_biz.controller.util.CacheFileUtils;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.modelobject.BookmarkContents;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;
import jp.cylevia.teachme_biz.model.modelobject.TmCache;

@Instrumented
public class BookmarkListFragment$2 extends AsyncTaskWithProgress<Void, Void, List<ContentsListItem>> {

    public final BookmarkListFragment fragment;

    public final BookmarkContents bookmark;

    public final int position;

    public BookmarkListFragment$2(BookmarkListFragment f, Context context, String s,
            BookmarkContents bs, int i) {
        super(context, s);
        this.fragment = f;
        this.bookmark = bs;
        this.position = i;
    }

    /**
     * setIsCache runs only after doContentsCache returns without throwing, and it runs on the
     * background thread. Any exception gives null, which postProcess reports as lost content.
     */
    public List<ContentsListItem> doInBackground(Void... avoid) {
        try {
            fragment.dao.doContentsCache(bookmark.getFamilyId(), bookmark, fragment.getActivity());
            fragment.adapter.setIsCache(position, true);
            return new BookmarkContentsDao(fragment.getContext()).getItems(bookmark.getFamilyId(), null, fragment.getActivity());
        } catch (Exception e) {
            LogUtil.stackTrace(e);
            return null;
        }
    }

    public void postProcess(List<ContentsListItem> result) {
        // A null or empty list, or a null first element, shows the "content was lost" alert and
        // stops before any navigation.
        if(result == null || result.isEmpty() || result.get(0) == null) {
            MessageUtil.getInstance().alert(fragment.getContext(), fragment.getResources().getString(R.string.content_was_lost_message));
            return;
        }
        boolean has_video = false;
        boolean all_cached = true;
        Iterator<ContentsListItem> iterator = result.iterator();
        // The do-while with an early break is a plain loop over every element.
        do {
            if (!iterator.hasNext()) {
                break;
            }
            ContentsListItem item = iterator.next();
            ContentsElement ce = (ContentsElement)item;
            // Every item is cast to ContentsElement, and a different type would throw
            // ClassCastException. Elements with no video, or with a URL of 10 characters or fewer,
            // are skipped and do not count toward has_video.
            if (ce.getVideo() == null || ce.getVideo().getUrl().length() <= 10) {
                continue;
            }
            try {
                TmCache cache = CacheFileUtils.getInstance().getCache(((ContentsElement)item).getVideo().getUrl(), fragment.getActivity());
                // An empty local path or a temporary cache entry counts as not cached. If getCache
                // throws IOException, it is logged and has_video is still set while all_cached
                // stays unchanged.
                if (cache.getLocalFilePath().length() <= 0 || cache.isTemporary()){
                    all_cached = false;
                }
            } catch (IOException e) {
                LogUtil.stackTrace(e);
            }
            has_video = true;
        } while (true);
        // The dialog cannot be cancelled, so the user must choose either download or browse, and
        // both choices end in opening the bookmark.
        if (has_video && !all_cached) {
            new android.app.AlertDialog.Builder(fragment.getContext()).
                    setMessage(R.string.cache_video_confirm).
                    setCancelable(false).
                    setPositiveButton(R.string.yes_text, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int button) {
                    startVideoCacheDownloadImpl(bookmark, dialog, button);
                }
            }).
                    setNegativeButton(R.string.no_text, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int button) {
                    browseWithoutCacheImpl(bookmark, dialog, button);
                }
            }).show();
            return;
        } else {
            fragment.toContentBrowseLocal(bookmark);
            return;
        }
    }

    private void startVideoCacheDownloadImpl(BookmarkContents bookmark,
            DialogInterface dialog, int button) {
        // Starts the download task with the loading message and an extra argument of 1, passing
        // this task along so the child can reach the fragment.
        AsyncTaskInstrumentation.execute(new BookmarkListFragment$2$1(this, fragment.getContext(), fragment.getResources().getString(R.string.progress_message_loading), 1, bookmark), new Void[0]);
    }

    private void browseWithoutCacheImpl(BookmarkContents bookmark,
            DialogInterface dialog, int button) {
        fragment.toContentBrowseLocal(bookmark);
    }
}
