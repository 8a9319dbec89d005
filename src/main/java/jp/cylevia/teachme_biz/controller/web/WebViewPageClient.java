/*
 * At the start of every page load, writes the new URL into the activity's address field and
 * enables JavaScript for any URL not beginning with "file:", disabling it for file URLs. Because
 * this runs on each page start, a JavaScript setting changed elsewhere lasts only until the next
 * page begins loading.
 */
package jp.cylevia.teachme_biz.controller.web;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// ページの遷移を行う時のキャッチ
public class WebViewPageClient extends WebViewClient {
    public final WebViewActivity activity;
    public WebViewPageClient(WebViewActivity activity){
        this.activity = activity;
    }
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.mUrlText.setText(url);
        if(!url.startsWith("file:")){
            activity.webView.getSettings().setJavaScriptEnabled(true);
        }else{
            activity.webView.getSettings().setJavaScriptEnabled(false);
        }
        super.onPageStarted(view, url, favicon);
    }
}
