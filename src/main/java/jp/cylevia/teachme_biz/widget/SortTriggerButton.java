/*
 * Image button that acts as a drag handle for one row. On a touch down it tells the list, through
 * KickSortListener, which position to sort, and then leaves the event unconsumed. setPosition and
 * setSortableListView are meant to be called when the row is bound. Until then the touch is
 * ignored or reports position -1.
 */
package jp.cylevia.teachme_biz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageButton;

public class SortTriggerButton extends AppCompatImageButton {

    /**
     * Stays -1 until setPosition is called, and the list's startDrag treats a negative index as no
     * item.
     */
    public int mPosition = -1;
    public KickSortListener mListView;

    /**
     * 並び替えボタンです。
     */
    public SortTriggerButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 並び替えボタンがタッチされたときにリストへ知らせます。
     */
    @Override
    public boolean onTouchEvent(final MotionEvent me) {
        if (mListView != null) {
            if (me.getAction() == MotionEvent.ACTION_DOWN) {
                mListView.kickSortProcess(mPosition);
            }
        }
        // Returning false after the normal button handling lets the touch down reach the list's
        // own onTouchEvent, which then starts the drag at the position passed above.
        super.onTouchEvent(me);
        return false;
    }

    /**
     * このボタンのインデックスを設定します。
     */
    public void setPosition(final int position) {
        mPosition = position;
    }

    /**
     * 並び替えを知らせる先のリストを保持します。
     */
    public void setSortableListView(final KickSortListener view) {
        mListView = view;
    }
}
