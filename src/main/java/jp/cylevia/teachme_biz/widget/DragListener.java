package jp.cylevia.teachme_biz.widget;

/**
 * 並び替え処理インターフェース.
 */
public interface DragListener{
    /**
     * 要素の並び替えを行う.
     *
     * @param fromPosition ドラッグ元のポジション.
     * @param toPosition   ドラッグ先のポジション.
     */
    int onDuringDrag(int fromPosition, int toPosition);

    /**
     * ドラッグ開始済み.
     *
     * @param position ドラッグ開始ポジション.
     */
    int onStartDrag(int position);

    /**
     * ドラッグを終了する.
     *
     * @param fromPosition ドラッグ開始ポジション.
     * @param toPosition   ドラッグ終了ポジション.
     * @return true:処理を継続する、false:処理を終了する.
     */
    boolean onStopDrag(int fromPosition, int toPosition);
}
