/*
 * Edit text that catches the release of the Back key before the input method sees it, and passes
 * the listener's target activity to CommentViewActivity.onBackKeyUp. Every other key event, and
 * the Back press itself, takes the default path. setKeyboardListener must run before the first
 * Back release.
 */
package jp.cylevia.teachme_biz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import jp.cylevia.teachme_biz.controller.comment.CommentViewActivity;

import player.GeneralCallback;

public class BackKeyEventDetectableEditText extends AppCompatEditText {
    public KeyboardListener listener;

    public interface KeyboardListener {
    }

    public BackKeyEventDetectableEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // The listener must be a GeneralCallback whose target is a CommentViewActivity; any
            // other listener, or null, fails here.
            CommentViewActivity.onBackKeyUp((CommentViewActivity) ((GeneralCallback) listener).target);
            // Returning false leaves the event unconsumed, so the input method's own Back handling
            // still runs afterwards.
            return false;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }
}
