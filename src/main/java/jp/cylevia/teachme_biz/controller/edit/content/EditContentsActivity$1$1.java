/*
 * Fetches the server's edit copy of the manual on a background thread, on behalf of the confirm
 * task EditContentsActivity$1 whose activity it uses. A manual that was never synced needs no
 * fetch and gets an empty list. On the main thread a null result shows the sync-failed alert; any
 * list, even an empty one, goes on to startQuickSave.
 */
package jp.cylevia.teachme_biz.controller.edit.content;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.SyncStatus;

/**
 * Background step of the confirmed quick save: fetches the server's edit copy of the manual
 * (none for a manual never synced), then hands it to the upload task EditContentsActivity$5.
 */
public class EditContentsActivity$1$1 extends AsyncTask<Void, Void, List<ContentsElement>> {
    public final EditContentsActivity$1 confirmTask;

    public EditContentsActivity$1$1(EditContentsActivity$1 confirmTask) {
        this.confirmTask = confirmTask;
    }

    @Override
    public List<ContentsElement> doInBackground(Void... voids) {
        EditContentsActivity activity = confirmTask.activity;
        // A manual that has never been synced has no copy on the server, so an empty list is
        // returned without any request.
        if (activity.manualCover.getSyncStatus() == SyncStatus.NO_SYNC) {
            return new ArrayList<>();
        }
        try {
            return EditContentsDao.getItems(activity.manualCover, activity);
        } catch (Exception e) {
            LogUtil.stackTrace(e);
            // null means the fetch failed, which onPostExecute tells apart from an empty list.
            return null;
        }
    }

    @Override
    public void onPostExecute(List<ContentsElement> serverData) {
        EditContentsActivity activity = confirmTask.activity;
        // The alert ends the quick save here, and no upload starts.
        if (serverData == null) {
            MessageUtil.getInstance().alert(activity, R.string.synchronize_content_failed);
            return;
        }
        // Runs on the main thread and starts the upload task with the fetched copy.
        activity.startQuickSave(serverData);
    }
}
