/*
 * Text balloon that floats above a dragged thumb and shows its time as mm:ss.SSS. show places and
 * reveals it and can schedule a fade-out, and updateTimeText does the placing.
 * getThumbStandardPosition picks the point of the target that the balloon is centred on.
 */
package jp.cylevia.teachme_biz.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.util.SnapshotAnimationUtils;
import jp.cylevia.teachme_biz.util.SnapshotUtil;

/**
 *  ドラッグ中の現在の位置を表す吹き出し
 */

public class TimeBalloonTextView extends AppCompatTextView {

    /**
     * Created when the view is constructed, so the fade-out callbacks run on that thread's Looper.
     */
    public Handler animationDelayHandler = new Handler();

    public void updateTimeText(View timeBalloonTarget, long positionMilliSec) {

        int[] pos = new int[2];
        Rect rect = new Rect();
        timeBalloonTarget.getLocationOnScreen(pos);
        timeBalloonTarget.getWindowVisibleDisplayFrame(rect);

        // 位置を取得
        int positionX = pos[0];
        int positionY = pos[1];
        // ビューのY座標は「ステータスバーの高さ + アクションバーの高さ」ぶん加算されるので補正する
        int statusBarAndActionBarHeight = rect.top;

        // 時間テキスト表示処理
        setX(positionX + getThumbStandardPosition(timeBalloonTarget) - getWidth() / 2);
        // Subtracting the balloon's height puts its bottom edge at the target's top. The x set
        // above centres the balloon on the anchor: a target at 200 px that is a 40 px image thumb,
        // with a 100 px balloon, gives 200 + 20 - 50 = 170.
        setY(positionY - statusBarAndActionBarHeight - getHeight());
        setText(SnapshotUtil.convertMilliSecToText(positionMilliSec));
    }

    /**
     * 時間を表示するオブジェクトの基準点のx座標を取得する
     *
     * @param timeBalloonTarget 時間を表示するオブジェクト
     * @return 時間を表示するオブジェクトの基準点のx座標
     */
    public final int getThumbStandardPosition(View timeBalloonTarget) {

        int id = timeBalloonTarget.getId();
        // The image thumb is anchored at its centre, the start thumb at its right edge, and any
        // other view at its left edge.
        if (id == R.id.image_position_thumb) {
            return timeBalloonTarget.getWidth() / 2;
        }
        if (id == R.id.video_start_position_thumb) {
            return timeBalloonTarget.getWidth();
        }
        return 0;
    }

     /**
     * フェードアウト処理が必要な場合のみFadeOutする
     *
     * @param needFadeOut フェードアウトするかどうか
     */
    public void hideIfNeeded(boolean needFadeOut) {
        if (needFadeOut) {
            SnapshotAnimationUtils.fadeOut(this);
        }
    }
    public void show(@Nullable View timeBalloonTarget, int pointX, boolean needFadeOut) {

        if (timeBalloonTarget == null) {
            // null の場合はバルーンを表示しない
            return;
        }

        updateTimeText(timeBalloonTarget, pointX);

        // Full alpha brings back a balloon left faded by an earlier fade-out.
        this.setAlpha(1.0F);

        // fadeOutするときに前のfadeOutを削除
        if (needFadeOut) {
            // Clearing pending callbacks means repeated calls during a drag push the fade back, so
            // the balloon fades only 400 ms after the last call.
            animationDelayHandler.removeCallbacksAndMessages(null);
            animationDelayHandler.postDelayed(() -> SnapshotAnimationUtils.fadeOut(this), 400);
        }
    }

    public TimeBalloonTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
