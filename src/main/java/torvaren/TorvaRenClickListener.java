/*
 * Lets a single View.OnClickListener class stand for eight click handlers of a
 * TorvaRenViewActivity, selected by the index fixed at construction. onClick forwards the activity
 * and the clicked view to the chosen handler.
 */
package torvaren;

import android.view.View;

import jp.cylevia.teachme_biz.controller.browse.flowview.TorvaRenViewActivity;

public final class TorvaRenClickListener implements View.OnClickListener {

    public final TorvaRenViewActivity activity;
    public final int index;

    public TorvaRenClickListener(TorvaRenViewActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Index n from 0 to 6 calls onTorvaRenClickn. Any other value, including negatives or 8
        // and above, calls onTorvaRenClick7.
        switch (index) {
            case 0: TorvaRenViewActivity.onTorvaRenClick0(activity, view); break;
            case 1: TorvaRenViewActivity.onTorvaRenClick1(activity, view); break;
            case 2: TorvaRenViewActivity.onTorvaRenClick2(activity, view); break;
            case 3: TorvaRenViewActivity.onTorvaRenClick3(activity, view); break;
            case 4: TorvaRenViewActivity.onTorvaRenClick4(activity, view); break;
            case 5: TorvaRenViewActivity.onTorvaRenClick5(activity, view); break;
            case 6: TorvaRenViewActivity.onTorvaRenClick6(activity, view); break;
            default: TorvaRenViewActivity.onTorvaRenClick7(activity, view); break;
        }
    }

}
