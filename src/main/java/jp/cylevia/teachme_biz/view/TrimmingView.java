/*
 * Range-selection view used before a video is posted: it inherits the thumbs, mesh and playback
 * from VideoRangeSelectionView and adds reset, change and length checks. updateVideoThumbs pins
 * the range to the whole video, so resetVideoRange restores the full clip. For clips too short to
 * edit, hideFrame hides the range controls and stops drawing through underMinimumVideoDuration.
 */
package jp.cylevia.teachme_biz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 映像投稿前に設定する動画の範囲選択のビュー
 */
public class TrimmingView extends VideoRangeSelectionView {

    /**
     * Set only by hideFrame; while it is true, onDraw draws nothing.
     */
    public boolean underMinimumVideoDuration;

    public TrimmingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // ------ override method start ------

    @Override
    public void onDraw(Canvas canvas) {
        if (!underMinimumVideoDuration) {
            super.onDraw(canvas);   // 描画処理実行
        }
    }

    @Override
    public void updateVideoThumbs() {
        // 開始位置は常に動画の開始
        updateVideoStartThumbPosition(0);

        // 終了位置は常に右端
        updateVideoEndThumbPosition(videoDurationInMillis);
    }

    // ------ override method end ------

    /**
     * 選択されたフレームの秒数が所定の時間を超えているかを判定する.
     *
     * @return 所定の時間を超えているか
     */
    public boolean overMaximumCutVideoDurationInMillis() {
        // The test is strictly greater, so a selection exactly at the maximum passes.
        return (videoEndPositionMilliSec - videoStartPositionMilliSec) > maximumCutVideoDurationInMillis;
    }

    /**
     * フレームレンジが変更されているかを判定する.
     * Snapshotの開始または終了位置が変更されていればtrue
     *
     * @return 変更されているか
     */
    public boolean isRangeChanged() {
        // The start counts as changed when it is above 0, and the end when it differs from the
        // full duration, matching the values updateVideoThumbs sets.
        boolean isStartChanged = 0 < videoStartPositionMilliSec;
        boolean isEndChanged = videoDurationInMillis != videoEndPositionMilliSec;

        return isStartChanged || isEndChanged;
    }

    public void stopVideoIfNeeded() {

        if (isPlaying) {
            stopVideo();
        }
    }
    public void setHeight(int height) {
        // Needs the view to already have layout params, from inflation or from a parent.
        ViewGroup.LayoutParams shapeParams = this.getLayoutParams();
        shapeParams.height = height;
        this.setLayoutParams(shapeParams);
    }

    /**
     * フレームの範囲を初期値に戻す。
     *
     */
    public void resetVideoRange() {
        videoCurrentMilliSec = 0;
        updateVideoThumbs();
        updateSelectionRangeTimeView();
        updateMesh();
        invalidate();
    }

    /**
     * 動画の時間が短すぎて編集できない場合はフレームを隠す設定を行う
     *
     */
    public void hideFrame() {
        // Switching to LessThanOneSecVideoMode keeps later showFrameByFrameButton calls from
        // making the step buttons visible again, which hiding them here would not do alone.
        setMode(new LessThanOneSecVideoMode());
        videoStartThumb.setVisibility(View.INVISIBLE);
        videoEndThumb.setVisibility(View.INVISIBLE);
        startPositionLeftButton.setVisibility(View.INVISIBLE);
        startPositionRightButton.setVisibility(View.INVISIBLE);
        endPositionLeftButton.setVisibility(View.INVISIBLE);
        endPositionRightButton.setVisibility(View.INVISIBLE);
        underMinimumVideoDuration = true;
        invalidate();
    }


}
