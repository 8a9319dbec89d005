/*
 * Default DragListener that leaves the drag position unchanged. The start and during callbacks
 * hand back the index they receive, and the stop callback reports whether the drop had a usable
 * position.
 */
package jp.cylevia.teachme_biz.widget;

public class SimpleDragListener implements DragListener {

    /**
     * 並び替え対象にドラッグが始まったときに呼ばれる{@link DragListener}のデフォルト実装です。
     * 単純に第1引数である現在ドラッグ対象としたアイテムの現在のインデックス値を返します。
     */
    @Override
    public int onStartDrag(final int startIndex) {
        return startIndex;
    }

    /**
     * ドラッグ中に呼ばれる{@link DragListener}のデフォルト実装です。
     * 単純に第1引数である現在ドラッグの対象となっているアイテムの現在のインデックス値を返します。
     */
    @Override
    public int onDuringDrag(final int postion, final int current) {
        return postion;
    }

    /**
     * ドラッグが終了したときに呼ばれる{@link DragListener}のデフォルト実装です。
     * 開始位置と終了位置が異なり開始位置が有効な場合、または終了位置が有効な場合にtrueを返します。
     */
    @Override
    public boolean onStopDrag(final int start, final int last) {
        // For example, start 2 and last 2 gives true, start -1 and last 3 gives true, and start 3
        // and last -1 gives true. The result is false only when last is negative and start is
        // negative or equal to last.
        if (start == last || start < 0) {
            return last >= 0;
        }
        return true;
    }
}
