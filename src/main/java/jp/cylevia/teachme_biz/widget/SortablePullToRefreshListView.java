/*
 * ListView that lets rows be reordered by dragging a handle while sorting is enabled. A handle
 * calls kickSortProcess on touch down, and the list's own ACTION_DOWN then runs startDrag.
 * startDrag draws the row into a bitmap and shows it in a separate window through WindowManager.
 * ACTION_MOVE moves that image with the finger and auto-scrolls near the top or bottom edge.
 * ACTION_UP drops the row, while ACTION_CANCEL and ACTION_OUTSIDE abort the drag; both go through
 * stopDrag, which removes the image. The DragListener is told of the start, each move and the
 * drop, and may replace the tracked position.
 */
package jp.cylevia.teachme_biz.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

public class SortablePullToRefreshListView extends ListView implements KickSortListener {

    /**
     * ARGB_8888 keeps an alpha channel in the row snapshot.
     */
    public static final Bitmap.Config DRAG_BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    /**
     * Kept so that startDrag can place the image at the touch point of the same gesture. It is
     * replaced on every ACTION_DOWN while sorting is enabled.
     */
    public MotionEvent mActionDownEvent;

    /**
     * 並び替え可能かどうかのフラグです。
     */
    public boolean mSortable = false;

    public boolean getSortable() {
        return mSortable;
    }

    /**
     * 並び替え可能状態をセットします。
     */
    public void setSortable(final boolean sortable) {
        mSortable = sortable;
    }

    /**
     * 現在並び替え(drag and drop)を行っているかどうかのフラグです。
     */
    public boolean mDragging = false;

    /**
     * ドラッグリスナーです
     */
    public DragListener mDragListener = new SimpleDragListener();

    /**
     * ドラッグリスナーを設定します。
     */
    public void setDragListener(final DragListener listener) {
        // Null is allowed, since every call site checks the listener for null.
        mDragListener = listener;
    }

    /**
     * ドラッグしているアイテムを別画面で表示させるときの背景色．setBackgroundColor()が使えないのでこれを設ける．
     */
    public int mBitmapBackgroundColor = Color.argb(0x80, 0xFF, 0xFF, 0xFF);

    /**
     * Does not call the superclass, so this sets only the color behind the floating drag image,
     * not the list background.
     */
    @Override
    public void setBackgroundColor(final int color) {
        mBitmapBackgroundColor = color;
    }

    public Bitmap mDragBitmap = null;
    public ImageView mDragImageView = null;
    public WindowManager.LayoutParams mLayoutParams = null;

    /**
     * Index of the dragged row. It is set by kickSortProcess and then replaced by each
     * DragListener return value; -1 means no row is known.
     */
    public int mPositionFrom = -1;

    public SortablePullToRefreshListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * ドラッグ中に呼ばれます。
     */
    public final boolean duringDrag(final MotionEvent e) {
        if (mDragging && mDragImageView != null) {
            final int x = (int) e.getX();
            final int y = (int) e.getY();
            final int height = getHeight();
            final int middle = height / 2;
            // Edge bands for auto-scroll. With a height of 900, the outer band is 100 pixels and
            // the inner band is 225.
            final int scroll4 = height / 9; // High-speed scroll
            final int scroll8 = height / 4; // Middle-speed scroll
            int scrollSpeed = 0;

            // Auto-scroll starts only 500 ms after the touch down. With a height of 900, a finger
            // at y 50 gives -25, at 150 gives -8, at 850 gives 25, at 700 gives 8, and anywhere in
            // the middle gives 0.
            if (e.getEventTime() - e.getDownTime() >= 500) {
                if (y < scroll8) {
                    scrollSpeed = y < scroll4 ? -25 : -8;
                } else if (y > height - scroll8) {
                    scrollSpeed = y > height - scroll4 ? 25 : 8;
                }
            }

            if (scrollSpeed != 0) {
                // lock position at the middle of the list
                int itemPos = pointToPosition(0, middle);
                if (itemPos == INVALID_POSITION) {
                    // When the middle point hits no row, for example a divider, a point further
                    // down is tried.
                    itemPos = pointToPosition(0, middle + getDividerHeight() + 64);
                }

                final View item = getChildByIndex(itemPos);
                if (item != null) {
                    final int itemTop = item.getTop();
                    // Placing the anchor's top at itemTop - scrollSpeed scrolls the list. A
                    // negative speed pushes rows down and reveals earlier items, and a positive
                    // speed reveals later ones.
                    setSelectionFromTop(itemPos, itemTop - scrollSpeed);
                }
            }

            // bitmap描画用画像の表示
            if (mDragImageView.getHeight() < 0) {
                mDragImageView.setVisibility(INVISIBLE);
            } else {
                mDragImageView.setVisibility(VISIBLE);
            }
            // Only y follows the finger, offset by the list's top. x keeps the value set in
            // initLayoutParams.
            mLayoutParams.y = getTop() + y;
            getWindowManager().updateViewLayout(mDragImageView, mLayoutParams);

            if (mDragListener != null) {
                // DragListener側から新しい位置を受け取る
                mPositionFrom = mDragListener.onDuringDrag(mPositionFrom, pointToPosition(x, y));
            }

            return true;
        }

        return false;
    }

    /**
     * {@link MotionEvent}からアイテムの位置（現在のインデックス値）を取得します。
     */
    public final int eventToPosition(final MotionEvent me) {
        final int x = (int) me.getX();
        final int y = (int) me.getY();
        return pointToPosition(x, y);
    }

    /**
     * インデックスを指定してListViewに表示されているViewを取得します。
     */
    public final View getChildByIndex(final int index) {
        // ListView children cover only the visible rows, so the adapter index is shifted by the
        // first visible position. For a row that is off screen, getChildAt yields null.
        return getChildAt(index - getFirstVisiblePosition());
    }

    /**
     * WindowManagerを取得します。
     */
    public WindowManager getWindowManager() {
        return (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * 画像のレイアウトパラメータを設定する．
     */
    public void initLayoutParams() {
        mLayoutParams = new WindowManager.LayoutParams();
        // With LEFT gravity, x counts from the left edge of the window.
        mLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // The image window neither takes focus nor receives touches, so move events keep reaching
        // this list, and the window may extend past the screen edges.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        mLayoutParams.format = PixelFormat.TRANSLUCENT;
        mLayoutParams.windowAnimations = 0;
        mLayoutParams.x = getLeft();
        mLayoutParams.y = getTop();
    }

    public boolean mKickedSort = false;

    @Override
    public boolean kickSortProcess(final int start) {
        // Only records the request. The drag itself starts when this list receives the ACTION_DOWN
        // of the same touch.
        mKickedSort = true;
        mPositionFrom = start;
        return false;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent me) {

        // 特殊な操作を受け付けるフラグが立っている場合、以下のモードに切り替える
        if (mSortable) {
            switch (me.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The event is stored before startDrag runs, because startDrag replays it
                    // through duringDrag to place the image at once.
                    storeMotionEvent(me);
                    if (mKickedSort) {
                        startDrag(mPositionFrom);
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (duringDrag(me)) {
                        // 処理を行ったらtrueを返す
                        return true;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    if (stopDrag(me, true)) {
                        return true;
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    if (stopDrag(me, false)) {
                        return true;
                    }
                    break;
            }
        }

        // Events that the drag code does not consume, including every ACTION_DOWN, go on to normal
        // list handling.
        return super.onTouchEvent(me);
    }

    /**
     * ドラッグを開始します。
     */
    public boolean startDrag(final int itemPos) {

        // 特殊な操作を受け付けるフラグが立ってない場合は何もしない
        if (!mSortable || !mKickedSort) {
            return false;
        }
        // The kick flag is cleared first, so one handle touch starts at most one drag, even when
        // the index is invalid.
        mKickedSort = false;
        mPositionFrom = itemPos;

        // アイテムがない場合
        if (itemPos < 0) {
            return false;
        }

        // ドラッグ開始
        mDragging = true;

        // ドラッグ中のアイテムのviewを取得
        final View item = getChildByIndex(itemPos);

        // 描画用のCanvasを生成
        final Canvas canvas = new Canvas();
        final WindowManager wm = getWindowManager();

        // 画像生成
        mDragBitmap = Bitmap.createBitmap(item.getWidth(), item.getHeight(), DRAG_BITMAP_CONFIG);
        canvas.setBitmap(mDragBitmap);
        item.draw(canvas);

        // 既に画像が存在している場合は削除
        if (mDragImageView != null) {
            // An image left from an earlier drag is removed from the window before a new one is
            // added.
            wm.removeView(mDragImageView);
        }

        // The layout parameters are built once and reused, so later drags keep the x position
        // taken on the first drag.
        if (mLayoutParams == null) {
            initLayoutParams();
        }

        // 画像生成のViewを設定
        mDragImageView = new ImageView(getContext());
        mDragImageView.setBackgroundColor(mBitmapBackgroundColor);
        mDragImageView.setImageBitmap(mDragBitmap);
        wm.addView(mDragImageView, mLayoutParams);

        if (mDragListener != null) {
            // DragListener側から新しい位置を受け取る
            mPositionFrom = mDragListener.onStartDrag(mPositionFrom);
        }

        // At touch down the event time equals the down time, so this call only places the image
        // and informs the listener, with no auto-scroll.
        if (mActionDownEvent != null && duringDrag(mActionDownEvent)) {
            return true;
        }

        return false;
    }

    /**
     * ドラッグを停止します。
     */
    public final boolean stopDrag(final MotionEvent e, final boolean isDrop) {
        if (!mDragging) {
            return false;
        }

        if (isDrop && mDragListener != null) {
            // The drop position is the row under the finger, or INVALID_POSITION when the finger
            // is over no row.
            int positionCurrent = eventToPosition(e);

            mDragListener.onStopDrag(mPositionFrom, positionCurrent);
        }
        // The drag state ends even when no image is shown. The return value tells onTouchEvent
        // whether the event was consumed.
        mDragging = false;

        if (mDragImageView != null) {
            // Drag（ドラッグ）のBitmapを削除
            getWindowManager().removeView(mDragImageView);
            mDragImageView = null;
            mDragBitmap = null;
            return true;
        }

        return false;
    }

    /**
     * onTouchEvent()で受け取ったACTION_DOWNのMotionEventを一時保持します。
     */
    public final void storeMotionEvent(MotionEvent me) {
        mActionDownEvent = me;
    }
}
