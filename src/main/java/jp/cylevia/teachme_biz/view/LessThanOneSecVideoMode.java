/*
 * A VideoMode that behaves the same except that its frame-step buttons are never shown.
 */
package jp.cylevia.teachme_biz.view;

/**
 * 動画の時間が1秒未満の場合のモード
 */

public class LessThanOneSecVideoMode extends VideoMode {

    @Override
    public void showFrameByFrameButton(VideoRangeSelectionView videoRangeSelectionView) {
        // コマ送りを表示しない
    }
}
