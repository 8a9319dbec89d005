package jp.cylevia.teachme_biz.controller.task.tab;

import android.os.AsyncTask;

import jp.cylevia.teachme_biz.communication.v1.task.TaskRequests;
import jp.cylevia.teachme_biz.controller.util.LogUtil;
import jp.cylevia.teachme_biz.model.constant.ChildTaskStatus;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;

/**
 * Reports that a received task's manual was opened (started by RecieverManualTab for a manual not
 * opened yet, while the manual itself is shown). When the server accepts it, the manual's progress
 * becomes OPENED in the tab's list. A failure is only logged.
 */
public class DetailViewAsyncTask extends AsyncTask<Void, Void, Boolean> {

    private final RecieverManualTab owner;
    private final TeachmeContents contents;

    public DetailViewAsyncTask(RecieverManualTab tab, TeachmeContents contents) {
        owner = tab;
        this.contents = contents;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            return TaskRequests.doTaskContentsAction(owner.getParent(), owner.getTask().getId(),
                    contents.getFamilyId(), TaskRequests.TaskContentsAction.OPEN);
        } catch (Exception e) {
            LogUtil.stackTrace(e);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (result && contents.getProgress() != null) {
            contents.getProgress().setStatus(ChildTaskStatus.OPENED.getCode());
            if (owner.mAdapter != null) {
                owner.mAdapter.notifyDataSetChanged();
            }
        }
    }
}
