/*
 * Snapshot editing mode for a video clip, where the user works within a range between a start
 * thumb and an end thumb. VideoRangeSelectionView hands its play, seek, touch, step-button and
 * border calls to its current mode. This mode keeps the seek bar and playback inside the selected
 * frame, and does not move the thumbs during touches on the image area. LessThanOneSecVideoMode
 * extends it to hide the step buttons.
 */
package jp.cylevia.teachme_biz.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * 動画を編集するモード
 */
public class VideoMode implements SnapshotMode {

    /**
     * The range runs from the start thumb's minimum x to the end thumb's maximum x, wider than
     * ImageMode's single-thumb range.
     */
    @Override
    public boolean isInContainer(VideoRangeSelectionView videoRangeSelectionView, int positionX) {
        // 動画クリップレンジ内のみシークバーを動かせるようにする
        return  videoRangeSelectionView.getVideoStartThumbPositionXMin() <= positionX
                && positionX <= videoRangeSelectionView.getVideoEndThumbPositionXMax();
    }

    /**
     * Toggles all four step buttons, two beside each range thumb, where ImageMode uses
     * positionLeft/Right instead.
     */
    @Override
    public void showFrameByFrameButton(VideoRangeSelectionView videoRangeSelectionView) {
        // 動画コントロールのコマ送りボタンを表示する
        videoRangeSelectionView.startPositionLeftButton.setVisibility(View.VISIBLE);
        videoRangeSelectionView.startPositionRightButton.setVisibility(View.VISIBLE);
        videoRangeSelectionView.endPositionLeftButton.setVisibility(View.VISIBLE);
        videoRangeSelectionView.endPositionRightButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFrameByFrameButton(VideoRangeSelectionView videoRangeSelectionView) {
        videoRangeSelectionView.startPositionLeftButton.setVisibility(View.INVISIBLE);
        videoRangeSelectionView.startPositionRightButton.setVisibility(View.INVISIBLE);
        videoRangeSelectionView.endPositionLeftButton.setVisibility(View.INVISIBLE);
        videoRangeSelectionView.endPositionRightButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void clickPlay(VideoRangeSelectionView videoRangeSelectionView) {
        // 現在位置がフレーム外または終端の場合は開始位置から再生する
        if (videoRangeSelectionView.isInFrame(videoRangeSelectionView.videoCurrentMilliSec)
                && !videoRangeSelectionView.reachFrameEnd(videoRangeSelectionView.videoCurrentMilliSec)) {
            // Resumes only when the current time is inside the frame and not yet at its end.
            // Otherwise the current time is reset to the frame start before playing, so code that
            // reads videoCurrentMilliSec sees the restart position.
            videoRangeSelectionView.startVideo((int) videoRangeSelectionView.videoCurrentMilliSec);
        } else {
            videoRangeSelectionView.videoCurrentMilliSec = (int) videoRangeSelectionView.videoStartPositionMilliSec;
            videoRangeSelectionView.startVideo((int) videoRangeSelectionView.videoStartPositionMilliSec);
        }
    }

    @Override
    public void moveSeekBar(VideoRangeSelectionView videoRangeSelectionView, int newPositionX, long newPositionMilliSec) {
        videoRangeSelectionView.seekBar.setVisibility(View.VISIBLE);
        // The seek bar is shown and moved first, then hidden again with playback stopped once the
        // time leaves the frame, so playback that reaches past the range stops there.
        videoRangeSelectionView.updateSeekBarPosition(videoRangeSelectionView.seekBar, newPositionX);
        // クリップレンジ範囲外へのスクロールはそこで止める
        if (!videoRangeSelectionView.isInFrame(newPositionMilliSec)) {
            videoRangeSelectionView.stopVideo();
            videoRangeSelectionView.seekBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void touchImageContainer(VideoRangeSelectionView videoRangeSelectionView, MotionEvent event, int pointX) {
        // クリップレンジ範囲内であればシークバーを操作ができるようにする
        if (videoRangeSelectionView.isInFrame(pointX)) {
            // Touches whose time falls outside the frame are ignored for every action, DOWN and UP
            // included, so no start or finish is reported for them.
            int newPositionX = videoRangeSelectionView.calcNewPositionX(event, videoRangeSelectionView.seekBar);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    videoRangeSelectionView.stopVideo();
                    videoRangeSelectionView.touchPositionChangeListener.onPositionChangeStart();
                    break;
                case MotionEvent.ACTION_MOVE:
                    videoRangeSelectionView.seekBar.setVisibility(View.VISIBLE);
                    videoRangeSelectionView.seekBar.setX(newPositionX);
                    videoRangeSelectionView.videoCurrentMilliSec = pointX;
                    // 現在の位置をタッチイベントのリスナーに通知する
                    // 動画内で移動した場合はthumbの位置は通知しない
                    videoRangeSelectionView.touchPositionChangeListener.onCurrentPositionChanged(null, pointX, false);
                    break;
                case MotionEvent.ACTION_UP:
                    videoRangeSelectionView.seekBar.setVisibility(View.VISIBLE);
                    videoRangeSelectionView.seekBar.setX(newPositionX);
                    videoRangeSelectionView.videoCurrentMilliSec = pointX;
                    // 現在の位置をタッチイベントのリスナーに通知する
                    // 動画内で移動した場合はthumbの位置は通知しない
                    videoRangeSelectionView.touchPositionChangeListener.onCurrentPositionChanged(null, pointX, false);
                    // Finished is reported with false, where ImageMode passes true.
                    videoRangeSelectionView.touchPositionChangeListener.onPositionChangeFinished((int) videoRangeSelectionView.videoCurrentMilliSec, false);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void drawBorder(Canvas canvas, View topBorderPointScreen, View bottomBorderPointScreen, Paint borderPaint) {
        // Outlines the selected range as a rect from the first view's right edge to the second
        // view's x, using the first view's top and bottom for the height.
        canvas.drawRect(topBorderPointScreen.getX() + topBorderPointScreen.getWidth(), topBorderPointScreen.getTop(), bottomBorderPointScreen.getX(), topBorderPointScreen.getBottom(), borderPaint);
    }
}
