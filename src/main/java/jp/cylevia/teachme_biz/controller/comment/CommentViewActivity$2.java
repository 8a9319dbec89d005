/*
 * Keeps the remaining-character label of CommentViewActivity's comment field current by showing
 * COMMENT_LIMIT minus the typed length.
 */
package jp.cylevia.teachme_biz.controller.comment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * コメント入力欄のタイピング毎に残り文字数の表示を行う<br>
 */
public class CommentViewActivity$2 implements TextWatcher {
    public final CommentViewActivity owner;

    public CommentViewActivity$2(CommentViewActivity paramCommentViewActivity) {
        this.owner = paramCommentViewActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The length is stored in the activity's textCount field, and onTextChanged reads that
        // value on the next edit.
        this.owner.textCount = this.owner.editText.getText().length();
        this.owner.textCountView.setText(Integer.toString(CommentViewActivity.COMMENT_LIMIT
                - this.owner.textCount));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs before afterTextChanged, using the previous textCount minus the inserted count.
        // With textCount 5 and a paste of 3, it shows COMMENT_LIMIT minus 8; afterTextChanged then
        // writes the exact value.
        this.owner.textCountView.setText(Integer.toString(CommentViewActivity.COMMENT_LIMIT
                - this.owner.textCount - count));
    }
}
