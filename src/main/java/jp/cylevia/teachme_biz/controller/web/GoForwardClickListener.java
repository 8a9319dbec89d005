/*
 * Click handler that moves the activity's WebView one entry forward in its browsing history.
 */
package jp.cylevia.teachme_biz.controller.web;

import android.view.View;

public class GoForwardClickListener implements View.OnClickListener {
    public final WebViewActivity activity;
    public GoForwardClickListener(WebViewActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.webView.goForward();
    }
}
