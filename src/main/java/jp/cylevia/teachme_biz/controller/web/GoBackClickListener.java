/*
 * Click handler that moves the activity's WebView one entry back in its browsing history.
 */
package jp.cylevia.teachme_biz.controller.web;

import android.view.View;

public class GoBackClickListener implements View.OnClickListener {
    public final WebViewActivity activity;
    public GoBackClickListener(WebViewActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.webView.goBack();
    }
}
