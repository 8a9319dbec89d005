package jp.cylevia.teachme_biz.controller.async;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import jp.cylevia.teachme_biz.R;

/**
 * AsyncTask that shows a progress dialog while doInBackground runs. The dialog is shown in
 * onPreExecute and dismissed in onPostExecute, which then hands the result to postProcess.
 * With the horizontal style the dialog is a bar, so background code given mDialog can set its
 * maximum and advance it (ServerRequestUtil.upload, CacheFileUtils); otherwise it is a spinner.
 */
public abstract class AsyncTaskWithProgress<P, Pr, Res> extends AsyncTask<P, Pr, Res> {

    public ProgressDialog mDialog;

    public AsyncTaskWithProgress(Context context) {
        this(context, null, context.getString(R.string.now_Loading), false);
    }

    public AsyncTaskWithProgress(Context context, int messageResId) {
        this(context, null, context.getString(messageResId), false);
    }

    public AsyncTaskWithProgress(Context context, String message) {
        this(context, null, message, false);
    }

    /** progressStyle: ProgressDialog.STYLE_SPINNER or STYLE_HORIZONTAL */
    public AsyncTaskWithProgress(Context context, String message, int progressStyle) {
        this(context, null, message, progressStyle == ProgressDialog.STYLE_HORIZONTAL);
    }

    private AsyncTaskWithProgress(Context context, String title, String message, boolean horizontal) {
        mDialog = new ProgressDialog(context);
        if (title != null) {
            mDialog.setTitle(title);
        }
        mDialog.setMessage(message);
        mDialog.setProgressStyle(horizontal ? ProgressDialog.STYLE_HORIZONTAL : ProgressDialog.STYLE_SPINNER);
        // Indeterminate until the background work sets a maximum.
        mDialog.setIndeterminate(true);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onPreExecute() {
        mDialog.show();
    }

    @Override
    public void onPostExecute(Res result) {
        // The owner may already be gone; a dialog whose window is detached cannot be dismissed.
        try {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // the window was already removed
        }
        postProcess(result);
    }

    /**
     * Runs on the UI thread after the dialog is closed. Does nothing unless overridden.
     */
    public void postProcess(Res result) {
    }
}
