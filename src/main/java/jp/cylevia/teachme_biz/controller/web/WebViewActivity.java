package jp.cylevia.teachme_biz.controller.web;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import jp.cylevia.teachme_biz.R;

/**
 * Web ページからリンクを選ぶ画面: a small browser (URL bar, back, forward, reload, stop). The add
 * button confirms the page shown and returns RESULT_OK with its "url" and "title"
 * (AddLinkDialogClickListener).
 */
public class WebViewActivity extends AppCompatActivity {

    /** 最初に表示するページ */
    public static final String START_URL = "https://www.google.co.jp/";

    public WebView webView;
    public EditText mUrlText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        webView = (WebView) findViewById(R.id.web_view);
        mUrlText = (EditText) findViewById(R.id.url_text);

        // JavaScript is switched on or off for each page by WebViewPageClient.
        webView.setWebViewClient(new WebViewPageClient(this));
        mUrlText.setOnEditorActionListener(new UrlEditorActionListener(this));

        findViewById(R.id.back_button).setOnClickListener(new GoBackClickListener(this));
        findViewById(R.id.forward_button).setOnClickListener(new GoForwardClickListener(this));
        findViewById(R.id.reload_button).setOnClickListener(new ReloadClickListener(this));
        findViewById(R.id.stop_button).setOnClickListener(new StopLoadingClickListener(this));
        findViewById(R.id.add_link_button).setOnClickListener(new ShowAddLinkDialogClickListener(this));

        webView.loadUrl(START_URL);
    }
}
