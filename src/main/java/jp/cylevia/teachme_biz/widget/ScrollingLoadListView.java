/*
 * Extends ListView to ask for more data when the user scrolls to the end of the list and the
 * scrolling stops. onScroll only marks that the last row is visible. onScrollStateChanged acts on
 * that mark once scrolling goes idle: it sets the loading flag and calls the registered listener.
 * The caller must call finishLoading after its load so that later idle events can trigger another
 * load. While loading is enabled, setAdapter adds a footer view, and that footer is inflated only
 * once.
 */
package jp.cylevia.teachme_biz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import jp.cylevia.teachme_biz.R;

public class ScrollingLoadListView extends ListView implements AbsListView.OnScrollListener {

    /* 一番下までスクロールしてデータを更新するかどうか（デフォルト：yes） */
    public boolean enabled = true;

    /* データ更新中のフラグ */
    public boolean flgLoading;

    /* データ更新が必要かどうか */
    public boolean flgUpdate;

    /* フッター */
    public View footerView;

    /**
     * スクロール時に更新処理を行うためのリスナー
     */
    public interface onScrollingLoadListener {
        void onScrollingLoad();
    }

    /**
     * Must be set before a load can trigger, because onScrollStateChanged calls it without a null
     * check.
     */
    public onScrollingLoadListener listener;

    public ScrollingLoadListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // The view registers itself as its own scroll listener, so a later setOnScrollListener
        // call from outside would replace it and stop the end-of-list detection.
        setOnScrollListener(this);
    }

    /**
     * フッタービューを追加します。
     */
    public void addFooterView() {

        // すでに一度フッタービューを追加済みの場合は何もしない
        if (addedFooterView()) {
            return;
        }

        // フッタービューをリストに追加
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.list_view_footer_layout, null);
        // Passing false for isSelectable keeps the footer row from being selected like an item,
        // and null attaches no data object to it.
        addFooterView(footerView, null, false);
    }

    /**
     * フッタービューが追加済みかどうかを判定します。
     */
    public boolean addedFooterView() {
        return footerView != null;
    }

    /**
     * 更新完了しました。
     */
    public void finishLoading() {
        // ロード完了
        flgLoading = false;
    }

    /**
     * スクロールが発生した場合のイベント
     */
    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
                         final int totalItemCount) {

        if (totalItemCount > 0) {
            // True when the visible range reaches the last item. For example, 20 items with first
            // visible 15 and 5 visible gives 15 + 5 = 20. An empty list is skipped by the outer
            // check.
            if (totalItemCount == (firstVisibleItem + visibleItemCount)) {
                // 最下部までスクロールした状態
                flgUpdate = true;
            }
        }
    }

    /**
     * スクロールが終了した場合のイベント
     */
    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {

        // スクロール時の更新が無効な場合は何もしない
        if (!enabled) {
            return;
        }

        // Only the change to idle matters, so a flick that reaches the end triggers one load after
        // it settles rather than one on every scroll frame.
        switch (scrollState) {

            // スクロールが停止した場合
            case OnScrollListener.SCROLL_STATE_IDLE:

                // 更新が必要な状態の場合、更新処理を実施
                if (flgUpdate) {

                    // すでに更新中の場合、読み込みしない
                    if (flgLoading) {
                        // The pending request is dropped, not queued, so reaching the end during a
                        // load needs another scroll after finishLoading before anything loads
                        // again.
                        flgUpdate = false;
                        return;
                    }

                    // Both flags change before the callback, so a listener that calls
                    // finishLoading synchronously leaves the view ready for the next load.
                    flgLoading = true;
                    flgUpdate = false;

                    // リスナーを使ってコールバックする
                    listener.onScrollingLoad();
                }
            // The idle case falls through to here, and every other scroll state does nothing.
            default:
                break;
        }
    }

    /**
     * フッタービューを削除します。
     * 注意：setAdapter()を実行した「後」に実行すること
     */
    public void removeFooterView() {

        if (addedFooterView()) {
            removeFooterView(footerView);
            // Clearing the reference lets addFooterView inflate and add a new footer on a later
            // setAdapter.
            footerView = null;
        }
    }

    /**
     * スクロール時の更新を有効にするかどうかを設定します。
     */
    public void setOnScrollingLoadEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * リスナーを初期化します。
     */
    public void setOnScrollingLoadListener(final onScrollingLoadListener listener) {
        this.listener = listener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAdapter(ListAdapter adapter) {

        // enableのときのみフッターを追加
        if (enabled) {
            // The footer is added before super.setAdapter, so it is already part of the list when
            // the adapter is attached. With loading disabled, no footer is added here.
            addFooterView();
        }

        super.setAdapter(adapter);
    }
}
