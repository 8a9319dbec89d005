package jp.cylevia.teachme_biz.controller.markee;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.markee.utils.ImageUtils;

/**
 * Save step started by the save button (MarkeeActivity$1): renders the output bitmaps off the UI
 * thread, writes them through ImageUtils (image.all, image.mosaic) and then returns the markee
 * JSON to the caller.
 */
public class MarkeeActivity$1$1 extends AsyncTask<Void, Void, Boolean> {

    public final MarkeeActivity$1 outer;
    public ProgressDialog progressDialog;

    public MarkeeActivity$1$1(MarkeeActivity$1 outer) {
        this.outer = outer;
    }

    @Override
    protected void onPreExecute() {
        MarkeeActivity activity = outer.markeeActivity;
        activity.markee.setTempMark(null);
        activity.markee.setEditingTextMark(null);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.markee_saving));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        MarkeeActivity activity = outer.markeeActivity;
        Bitmap[] output = activity.drawView.getOutputBitmap();
        ImageUtils.setOutputImage(activity, output, Bitmap.CompressFormat.JPEG);
        return Boolean.TRUE;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        outer.markeeActivity.finishWithResult();
    }
}
