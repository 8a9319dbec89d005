/*
 * Watches the WebView's resource requests for the SAML consume URL, then hands the page's
 * SAMLResponse field value to the callback and lets the request load unchanged.
 */
package jp.cylevia.teachme_biz.ui.login.sso

import android.annotation.TargetApi
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * SAMLログイン画面用のクライアント
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
class SamlLoginWebViewClient(
    private val webView: WebView,
    private val callback: Callback
) : WebViewClient() {

    companion object

    interface Callback {
        fun onInterceptResponse(response: String)
    }

    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        if (url.contains("saml/consume")) {
            // This hook runs off the UI thread, while WebView calls belong on the main thread.
            Handler(Looper.getMainLooper()).post {
                // The result is a JSON string literal, so quotes and escaped newlines are
                // stripped.
                webView.evaluateJavascript("document.getElementsByName('SAMLResponse')[0].value") { retValue ->
                    callback.onInterceptResponse(
                        retValue.replace("\"", "")
                            .replace("\\n", "")
                    )
                }
            }
        }
        return super.shouldInterceptRequest(view, url)
    }
}
