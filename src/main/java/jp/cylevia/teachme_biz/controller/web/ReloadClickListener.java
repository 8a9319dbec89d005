/*
 * Click handler that tells the activity's WebView to load its current page again.
 */
package jp.cylevia.teachme_biz.controller.web;

import android.view.View;

public class ReloadClickListener implements View.OnClickListener {
    public final WebViewActivity activity;
    public ReloadClickListener(WebViewActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.webView.reload();
    }
}
