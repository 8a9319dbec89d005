/*
 * Click handler that tells the activity's WebView to stop loading the page it is currently
 * fetching.
 */
package jp.cylevia.teachme_biz.controller.web;

import android.view.View;

public class StopLoadingClickListener implements View.OnClickListener {
    public final WebViewActivity activity;
    public StopLoadingClickListener(WebViewActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.webView.stopLoading();
    }
}
