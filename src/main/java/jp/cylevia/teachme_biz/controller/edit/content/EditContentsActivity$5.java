/*
 * Quick-saves the edited manual to the server in the background, behind a progress dialog. It
 * first compares the activity's local steps with serverData, the server's elements, and resets
 * those the server lacks. It then uploads the cover through ServerRequestUtil and stores the
 * returned update date. Success and failure are shown on the UI thread through the two inner
 * runnables, and a failure also rolls back folder changes through the view model. postProcess
 * reloads the contents from the local database.
 */
package jp.cylevia.teachme_biz.controller.edit.content;

import android.content.Context;

import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.common_api.exception.TeachmeException;
import jp.cylevia.teachme_biz.communication.v1.content.ServerRequestUtil;
import jp.cylevia.teachme_biz.controller.async.AsyncTaskWithProgress;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsStep;
import jp.cylevia.teachme_biz.model.modelobject.SyncStatus;

public class EditContentsActivity$5 extends AsyncTaskWithProgress<Void, Void, Void> {
    public final EditContentsActivity activity;
    /**
     * Raw list whose entries are read as ContentsElement and matched to local steps by id.
     */
    public final List serverData;

    public EditContentsActivity$5(EditContentsActivity editContentsActivity, Context context, String title, int messageResId, List serverData) {
        super(context, title, messageResId);
        this.activity = editContentsActivity;
        this.serverData = serverData;
    }

    @Override
    public Void doInBackground(Void... vals) {
        try {
            boolean find;
            // Each local step is looked up by id among the server's step elements only; a non-step
            // element with the same id does not count as a match.
            for (ContentsStep step : this.activity.manualSteps) {
                find = false;
                for (Object serverItem : this.serverData) {
                    ContentsElement element = (ContentsElement) serverItem;
                    if ((element instanceof ContentsStep) && step.getId() == element.getId()) {
                        find = true;
                        break;
                    }
                }
                // Steps missing on the server are reset to unsynced local steps
                if (!find) {
                    step.setId(-1);
                    step.setSyncStatus(SyncStatus.NO_SYNC);
                    this.activity.localDao.updateStep(step);
                }
            }
            // A cover already on the server is marked NEED_SYNC before the upload; one never
            // synced stays NO_SYNC, so the upload creates it. Its update date comes from the
            // first element of the upload result, so an empty result throws and ends up in the
            // error branch.
            if (this.activity.manualCover.getSyncStatus() != SyncStatus.NO_SYNC) {
                this.activity.manualCover.setSyncStatus(SyncStatus.NEED_SYNC);
            }
            this.activity.manualCover.setContentUpdateDate(((ContentsElement) ServerRequestUtil.upload(this.activity.localDao, this.activity.manualCover, this.activity, this.mDialog, this.serverData).get(0)).getContentUpdateDate());
            // The toast is posted to the UI thread because this code runs on the background
            // thread.
            this.activity.runOnUiThread(new QuickSaveSuccessRunnable());
        } catch (Exception e) {
            // A TeachmeException shows its own message to the user; any other failure shows the
            // generic synchronize-failed string.
            final String errorMessage = e instanceof TeachmeException
                    ? e.getMessage()
                    : this.activity.getString(R.string.synchronize_content_failed);
            this.activity.runOnUiThread(new ErrorAlertRunnable(errorMessage));
            // Called on this background thread, and only when the save failed.
            this.activity.viewModel.rollbackFolderChangesIfBackupExists();
        }
        return null;
    }

    @Override
    public void postProcess(Void result) {
        // Reloads the contents from the local database, including any steps reset above.
        this.activity.loadContentsFromDatabase();
    }

    /**
     * Posted with runOnUiThread after a successful upload to show the quick-save toast.
     */
    class QuickSaveSuccessRunnable implements Runnable {
        QuickSaveSuccessRunnable() {
        }

        private void showQuickSaveSuccess() {
            MessageUtil.getInstance().toast(EditContentsActivity$5.this.activity, R.string.quick_save_success);
        }

        public void run() {
            showQuickSaveSuccess();
        }
    }

    /**
     * Carries the message chosen in the catch block so the alert can show it on the UI thread.
     */
    class ErrorAlertRunnable implements Runnable {
        private final String errorMessage;

        ErrorAlertRunnable(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        private void showAlert(String message) {
            MessageUtil.getInstance().alert(EditContentsActivity$5.this.activity, message);
        }

        public void run() {
            showAlert(this.errorMessage);
        }
    }
}
