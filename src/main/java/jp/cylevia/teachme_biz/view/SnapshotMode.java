package jp.cylevia.teachme_biz.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * 切り替えられる編集モード.
 */
public interface SnapshotMode {

    /**
     * 指定した画像を編集領域の横位置からシークバーを動かせるかどうかを判定する。
     * （イメージでは画像コンテナの横幅、動画ではフレーム範囲）
     *
     * @param videoRangeSelectionView 判定対象
     * @param newPositionX 編集領域の横位置
     * @return シークバーを動かせるかの結果
     */
    boolean isInContainer(VideoRangeSelectionView videoRangeSelectionView, int newPositionX);

    /**
     * コマ送りのボタンを表示する.
     *
     * @param videoRangeSelectionView 判定対象
     */
    void showFrameByFrameButton(VideoRangeSelectionView videoRangeSelectionView);

    /**
     * コマ送りのボタンを非表示にする.
     *
     * @param videoRangeSelectionView 判定対象
     */
    void hideFrameByFrameButton(VideoRangeSelectionView videoRangeSelectionView);

    /**
     * 再生ボタンを押した時の処理.<br><br>
     *
     * イメージ：Snapshotの開始または途中地点から再生する.<br>
     * 動画：Snapshotの開始 or 最後に再生したフレームから再生する
     *  (最後に見たフレームが最後の場合、Snapshotの開始位置から再生する)
     *
     * @param videoRangeSelectionView 判定対象
     */
    void clickPlay(VideoRangeSelectionView videoRangeSelectionView);

    /**
     * シークバーを動かす.
     *
     * @param videoRangeSelectionView 判定対象
     * @param newPositionX 編集領域の横位置
     * @param newPositionMilliSec 新しい位置の時間（ミリ秒）
     */
    void moveSeekBar(VideoRangeSelectionView videoRangeSelectionView, int newPositionX, long newPositionMilliSec);

    /**
     * 編集領域のタッチイベントに応じてシークバーの位置を更新する.
     *
     * @param videoRangeSelectionView 判定対象
     * @param event タッチイベント
     * @param pointX タッチ位置の時間（ミリ秒）
     */
    void touchImageContainer(VideoRangeSelectionView videoRangeSelectionView, MotionEvent event, int pointX);

    /**
     * 選択範囲に枠線を表示する.
     *
     * @param canvas キャンバス
     * @param topBorderPointScreen 上の枠線の横位置
     * @param bottomBorderPointScreen 下の枠線の横位置
     * @param borderPaint 枠線用のペイント
     */
    void drawBorder(Canvas canvas, View topBorderPointScreen, View bottomBorderPointScreen, Paint borderPaint);
}
