/*
 * Wraps a TorvaRenViewActivity and a fixed index as a Runnable, so one class serves two tasks:
 * run() calls runTorvaRenTask0 for index 0 and runTorvaRenTask1 for any other value.
 */
package torvaren;

import jp.cylevia.teachme_biz.controller.browse.flowview.TorvaRenViewActivity;

public final class TorvaRenRunnable implements Runnable {

    public final TorvaRenViewActivity activity;
    public final int index;

    public TorvaRenRunnable(TorvaRenViewActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0: TorvaRenViewActivity.runTorvaRenTask0(activity); break;
            default: TorvaRenViewActivity.runTorvaRenTask1(activity); break;
        }
    }

}
