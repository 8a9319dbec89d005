/*
 * Click listener that routes each click to one of five static GoodJobViewActivity handlers, chosen
 * by the kind given at construction, passing the activity and the clicked view.
 */
package app.goodjob;

import android.view.View;

import jp.cylevia.teachme_biz.controller.goodjob.GoodJobViewActivity;

public final class GoodJobClickListener implements View.OnClickListener {
    public final int kind;
    public final GoodJobViewActivity activity;

    public GoodJobClickListener(GoodJobViewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The switch reads only kind, fixed at construction, so one listener instance always calls
        // the same handler.
        switch (this.kind) {
            case 0:
                GoodJobViewActivity.onClickFirst(this.activity, view);
                return;
            case 1:
                GoodJobViewActivity.onClickSecond(this.activity, view);
                return;
            case 2:
                GoodJobViewActivity.onClickThird(this.activity, view);
                return;
            case 3:
                GoodJobViewActivity.onClickFourth(this.activity, view);
                return;
            // Any kind outside 0 to 3, such as 4 or -1, goes to onClickOther.
            default:
                GoodJobViewActivity.onClickOther(this.activity, view);
                return;
        }
    }
}
