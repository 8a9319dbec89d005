/*
 * RxJava Action whose run dismisses the stored activity's loading dialog, whatever kind it was
 * built with.
 */
package app.goodjob;

import android.graphics.drawable.Drawable;

import io.reactivex.functions.Action;

import jp.cylevia.teachme_biz.controller.goodjob.GoodJobViewActivity;

public final class GoodJobDismissLoadingTask implements Action {
    public final int kind;
    public final GoodJobViewActivity activity;

    public GoodJobDismissLoadingTask(GoodJobViewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The switch has only a default branch, so every kind value, 0 included, takes the same
        // path.
        switch (this.kind) {
            default:
                GoodJobViewActivity goodJobViewActivity = this.activity;
                final Drawable loadingIcon = GoodJobViewActivity.loadingIcon;
                goodJobViewActivity.dismissLoadingDialog();
                return;
        }
    }
}
