/*
 * Handles the positive button of the add-link dialog and reaches the web activity through the
 * owner listener's activity field. It puts the WebView's current URL and page title into an Intent
 * under the "url" and "title" keys, sets that Intent as an OK result and closes the activity.
 * Whichever screen started the activity receives the link that way.
 */
package jp.cylevia.teachme_biz.controller.web;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

public class AddLinkDialogClickListener implements  DialogInterface.OnClickListener {
    public final ShowAddLinkDialogClickListener owner;
    public AddLinkDialogClickListener(ShowAddLinkDialogClickListener owner){
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Google のトップページでは JavaScript を無効にする
        if(owner.activity.webView.getUrl().equals("https://www.google.co.jp/") || owner.activity.mUrlText.getText().toString().equals("https://www.google.co.jp/")){
            owner.activity.webView.getSettings().setJavaScriptEnabled(false);
        }

        if(owner.activity.webView.getWidth() <=0 || owner.activity.webView.getHeight() <=0 ){
            owner.activity.finish();
        }

        Intent data = new Intent();
        data.putExtra("url",owner.activity.webView.getUrl()); //ブラウザに表示しているURLを返す
        data.putExtra("title",owner.activity.webView.getTitle());
        // setResult is called before finish so the Intent goes back as the result when the
        // activity closes.
        owner.activity.setResult(Activity.RESULT_OK, data);

        owner.activity.finish();
    }
}
