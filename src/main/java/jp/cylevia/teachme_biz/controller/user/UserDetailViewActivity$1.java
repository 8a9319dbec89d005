/*
 * Loads a user's detail info in the background behind a progress message, then either applies it
 * to the activity or, if none came back, shows a no-owner toast and closes the activity.
 * doInBackground also stores the result in activity.detailInfo, and postProcess receives that same
 * value.
 */
package jp.cylevia.teachme_biz.controller.user;

import android.content.Context;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.async.AsyncTaskWithProgress;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;

public class UserDetailViewActivity$1 extends AsyncTaskWithProgress<Void, Void, UserDetailViewActivity.DetailInfo> {

    public final UserDetailViewActivity activity;

    public UserDetailViewActivity$1(UserDetailViewActivity activity, Context context, int progressMsg) {

        super(context, progressMsg);
        this.activity = activity;
    }

    /**
     * Static bridge that lets callers reach the private toast method.
     */
    public static void showNoOwnerMessage(UserDetailViewActivity$1 _this) {
        _this.showNoOwnerToast();
    }

    private void showNoOwnerToast() {
        MessageUtil.getInstance().toast(activity, R.string.no_owner_message);
    }

    @Override
    public UserDetailViewActivity.DetailInfo doInBackground(Void... params) {
        activity.detailInfo = activity.getDetailInfo();
        return activity.detailInfo;
    }

    @Override
    public void postProcess(UserDetailViewActivity.DetailInfo result) {
        if (result == null) {
            // The toast is queued on the UI thread, and finish follows at once, so nothing is
            // applied when the result is null.
            activity.runOnUiThread(() -> showNoOwnerMessage(this));
            activity.finish();
            return;
        }
        activity.setDetailInfo(result);
    }

}
