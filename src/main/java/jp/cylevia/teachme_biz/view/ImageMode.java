/*
 * Snapshot editing mode for a still image, where the user picks a single frame by dragging one
 * image thumb rather than a range. VideoRangeSelectionView hands its touch, play, frame-step and
 * border calls to whichever SnapshotMode is set. This mode drives imageThumb, the
 * positionLeft/Right buttons and videoCurrentMilliSec on that view. Touch handling notifies
 * touchPositionChangeListener when a drag starts, on each position change, and once on release.
 */
package jp.cylevia.teachme_biz.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * 画像を編集するためのモード
 */

public class ImageMode implements SnapshotMode {

    @Override
    public boolean isInContainer(VideoRangeSelectionView videoRangeSelectionView, int positionX) {
        // The allowed range is the thumb's own travel limits, not the frame range that VideoMode
        // uses.
        return  videoRangeSelectionView.getImageThumbPositionXMin() <= positionX
                && positionX <= videoRangeSelectionView.getImageThumbPositionXMax();
    }

    @Override
    public void showFrameByFrameButton(VideoRangeSelectionView videoRangeSelectionView) {
        // Only the buttons beside the single thumb are toggled; the start and end range buttons
        // that VideoMode uses are left as they are.
        videoRangeSelectionView.positionLeftButton.setVisibility(View.VISIBLE);
        videoRangeSelectionView.positionRightButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFrameByFrameButton(VideoRangeSelectionView videoRangeSelectionView) {
        videoRangeSelectionView.positionLeftButton.setVisibility(View.INVISIBLE);
        videoRangeSelectionView.positionRightButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void clickPlay(VideoRangeSelectionView videoRangeSelectionView) {
        // 現在位置が動画の終端に達していれば先頭から再生する
        if (videoRangeSelectionView.videoCurrentMilliSec < videoRangeSelectionView.videoDurationInMillis) {
            videoRangeSelectionView.startVideo((int) videoRangeSelectionView.videoCurrentMilliSec);
        } else {
            videoRangeSelectionView.startVideo(0);
        }
    }

    @Override
    public void moveSeekBar(VideoRangeSelectionView videoRangeSelectionView, int newPositionX, long currentPositionMilliSec) {
        // Image mode ignores the time argument and moves imageThumb itself, so during playback the
        // thumb acts as the seek bar.
        videoRangeSelectionView.updateSeekBarPosition(videoRangeSelectionView.imageThumb, newPositionX);
    }

    @Override
    public void touchImageContainer(VideoRangeSelectionView videoRangeSelectionView, MotionEvent event, int pointX) {
        // Computed once before the switch so that every action uses the same x for imageThumb;
        // pointX is the matching time in milliseconds.
        int newPositionX = videoRangeSelectionView.calcNewPositionX(event, videoRangeSelectionView.imageThumb);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stopping playback on touch-down keeps the player from moving the thumb while the
                // user drags it.
                videoRangeSelectionView.stopVideo();
                videoRangeSelectionView.touchPositionChangeListener.onPositionChangeStart();
                break;
            case MotionEvent.ACTION_MOVE:
                // コンテナ内であればサムネイルを移動する
                if (videoRangeSelectionView.isInContainer(newPositionX)) {
                    videoRangeSelectionView.imageThumb.setX(newPositionX);
                    videoRangeSelectionView.videoCurrentMilliSec = pointX;
                    // 現在の位置をタッチイベントのリスナーに通知する
                    videoRangeSelectionView.touchPositionChangeListener.onCurrentPositionChanged(videoRangeSelectionView.imageThumb, pointX, false);
                } else {
                    // Outside the thumb's range the drag is clamped: left of the container it pins
                    // to time 0, and right of the container's right edge it pins to the full
                    // duration. A position outside the thumb range but still inside the container
                    // updates nothing.
                    if (newPositionX < videoRangeSelectionView.imageContainerLeftMargin) {
                        // イメージコンテナの左端を超えた場合はシークバーの位置を左端に移動し、
                        // 現在位置も左端を指すようにする
                        videoRangeSelectionView.imageThumb.setX(videoRangeSelectionView.getImageThumbPositionXMin());
                        videoRangeSelectionView.videoCurrentMilliSec = 0;
                        // 現在の位置をタッチイベントのリスナーに通知する
                        videoRangeSelectionView.touchPositionChangeListener.onCurrentPositionChanged(videoRangeSelectionView.imageThumb, 0, false);
                    } else if (newPositionX > videoRangeSelectionView.imageContainerLeftMargin + videoRangeSelectionView.imageContainerWidth) {
                        videoRangeSelectionView.imageThumb.setX(videoRangeSelectionView.getImageThumbPositionXMax());
                        videoRangeSelectionView.videoCurrentMilliSec = videoRangeSelectionView.videoDurationInMillis;
                        // 現在の位置をタッチイベントのリスナーに通知する
                        videoRangeSelectionView.touchPositionChangeListener.onCurrentPositionChanged(videoRangeSelectionView.imageThumb, (int)videoRangeSelectionView.videoCurrentMilliSec, false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // On release the thumb moves only when inside its range, and a drag that ended
                // outside keeps the clamped value set during MOVE. onPositionChangeFinished is
                // sent in both cases with the stored current time and true, where VideoMode passes
                // false.
                if (videoRangeSelectionView.isInContainer(newPositionX)) {
                    videoRangeSelectionView.imageThumb.setX(newPositionX);
                    videoRangeSelectionView.videoCurrentMilliSec = pointX;
                    // 現在の位置をタッチイベントのリスナーに通知する
                    videoRangeSelectionView.touchPositionChangeListener.onCurrentPositionChanged(videoRangeSelectionView.imageThumb, pointX, false);
                }
                // 現在の位置をタッチイベントのリスナーに通知する
                videoRangeSelectionView.touchPositionChangeListener.onPositionChangeFinished((int) videoRangeSelectionView.videoCurrentMilliSec, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void drawBorder(Canvas canvas, View topBorderPointScreen, View bottomBorderPointScreen, Paint borderPaint) {
        // イメージの場合は枠線を描かない
    }
}
