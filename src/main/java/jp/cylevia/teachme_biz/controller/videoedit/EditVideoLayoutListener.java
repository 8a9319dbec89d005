/*
 * A one-shot layout listener. On the first global layout after registration, it passes the
 * activity's current editVideoModel to resultEditVideoModel and then unregisters itself from
 * root's observer, so later layouts don't repeat the call.
 */
package jp.cylevia.teachme_biz.controller.videoedit;

import android.view.View;
import android.view.ViewTreeObserver;

public class EditVideoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

    private final View root;
    private final EditVideoActivity activity;

    public EditVideoLayoutListener(EditVideoActivity activity, View root) {
        this.activity = activity;
        this.root = root;
    }

    @Override
    public void onGlobalLayout() {
        activity.resultEditVideoModel(activity.editVideoModel);
        root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
