/*
 * Hides the owning CommentViewActivity's list container whenever a touch on the watched view ends.
 */
package jp.cylevia.teachme_biz.controller.comment;

import android.view.MotionEvent;
import android.view.View;

/**
 * タッチ終了時にリスト表示を非表示にする
 */
public class CommentViewActivity$1 implements View.OnTouchListener {
    public final CommentViewActivity owner;

    public CommentViewActivity$1(CommentViewActivity paramCommentViewActivity) {
        this.owner = paramCommentViewActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_UP:
            owner.listContainer.setVisibility(View.GONE);
            break;
        }
        // Returning false leaves the touch unconsumed, so the view still handles the event in its
        // normal way.
        return false;
    }
}
