package jp.cylevia.teachme_biz.ui.login.sso

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter
import jp.cylevia.teachme_biz.util.AnalyticsWrapper

/**
 * SSO用ログイン画面
 * Shows the group's single sign-on page (<server>/sso/login?group=<group ID>) in a WebView. When the
 * identity provider posts back to saml/consume, SamlLoginWebViewClient reads the SAMLResponse of
 * the page, and it is returned to the caller as the result (RESULT_OK, EXTRA_SAML_RESPONSE).
 */
class SamlLoginActivity : AppCompatActivity(), SamlLoginWebViewClient.Callback {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saml_login)
        setTitle(R.string.saml_login_title)

        val webView = findViewById<WebView>(R.id.saml_login_web_view)!!
        // The SAMLResponse is read with JavaScript.
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = SamlLoginWebViewClient(webView, this)

        if (savedInstanceState == null) {
            val groupIdName = intent.getStringExtra(EXTRA_GROUP_ID_NAME).orEmpty()
            webView.loadUrl(
                ServerUrlGetter.getUriBuilder(this)
                    .path("sso/login")
                    .appendQueryParameter("group", groupIdName)
                    .build()
                    .toString()
            )
        } else {
            webView.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<WebView>(R.id.saml_login_web_view)!!.saveState(outState)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsWrapper.sendScreen(this, AnalyticsWrapper.Screen.SsoLogin)
    }

    override fun onInterceptResponse(response: String) {
        // The script gives "null" when the page holds no SAMLResponse.
        if (isFinishing || response.isEmpty() || response == "null") return
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_SAML_RESPONSE, response))
        finish()
    }

    companion object {
        private const val EXTRA_GROUP_ID_NAME = "group_id_name"
        const val EXTRA_SAML_RESPONSE = "saml_response"

        /**
         * groupIdName: the group ID whose single sign-on page is opened.
         */
        @JvmStatic
        fun createIntent(context: Context, groupIdName: String): Intent =
            Intent(context, SamlLoginActivity::class.java).putExtra(EXTRA_GROUP_ID_NAME, groupIdName)

        /**
         * The SAMLResponse of a RESULT_OK result; null when there is none.
         */
        @JvmStatic
        fun getSamlResponse(data: Intent?): String? = data?.getStringExtra(EXTRA_SAML_RESPONSE)
    }
}
