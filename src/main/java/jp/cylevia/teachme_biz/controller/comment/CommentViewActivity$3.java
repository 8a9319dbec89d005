/*
 * Posts the comment typed in CommentViewActivity when the send button is tapped. After a login
 * check it hides the keyboard, passes the text to addComment, clears the field and shows the list
 * container again.
 */
package jp.cylevia.teachme_biz.controller.comment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;

/**
 * コメント投稿ボタンを押下したときの処理
 * 
 */
public class CommentViewActivity$3 implements View.OnClickListener {
    public final CommentViewActivity owner;

    public CommentViewActivity$3(CommentViewActivity paramCommentViewActivity) {
        this.owner = paramCommentViewActivity;
    }

    @Override
    public void onClick(View view) {
        // When TMHttpUtil.checkLogin reports false, nothing is posted and the typed text stays in
        // the field.
        if (!TMHttpUtil.checkLogin(this.owner)) {
            return;
        }

        // Empty input is ignored, but whitespace-only text has a non-zero length and is posted.
        if (this.owner.editText.getText().toString().length() > 0) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.owner
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is closed through the window token of the tapped button, which shares
            // its window with the edit field.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // 入力されたコメントを追加する
            this.owner.addComment(this.owner.editText.getText().toString());
            this.owner.editText.setText("");
            this.owner.listContainer.setVisibility(View.VISIBLE);
        }
    }
}
