/*
 * Fades a view to fully transparent over 300 ms.
 */
package jp.cylevia.teachme_biz.util;

import android.view.View;

/**
 * スナップショット画面のアニメーション共通処理
 */
public class SnapshotAnimationUtils {

    private static final long FADE_OUT_DURATION_MILLIS = 300;

    /**
     * 表示中のViewを透明になるまでフェードアウトする
     *
     * @param view 対象のView
     */
    public static void fadeOut(View view) {
        // Cancelling first stops a running animation from fighting this one.
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(FADE_OUT_DURATION_MILLIS).start();
    }
}
