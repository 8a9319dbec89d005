/*
 * Loads the address typed into the activity's URL field when Enter is pressed. Both the key-down
 * and the key-up event for Enter return true and are consumed. Only key-up hides the soft keyboard
 * and calls loadUrl, so one press loads the page once.
 */
package jp.cylevia.teachme_biz.controller.web;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

// テキストエディットの処理
public class UrlEditorActionListener implements TextView.OnEditorActionListener {
    public final WebViewActivity activity;
    public UrlEditorActionListener(WebViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Editor actions that arrive without a KeyEvent, and keys other than Enter, return false
        // and are left to default handling.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if(event.getAction() == KeyEvent.ACTION_UP){
                InputMethodManager imm =
                        (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                activity.webView.loadUrl(activity.mUrlText.getText().toString());
            }
            return true;
        }
        return false;
    }
}
