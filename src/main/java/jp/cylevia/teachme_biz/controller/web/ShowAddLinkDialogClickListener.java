/*
 * Click handler that opens a confirmation dialog naming the current page, with the WebView title
 * as the heading and its URL as the message. Confirming hands control to an
 * AddLinkDialogClickListener, which gets this listener as owner and reads the activity through it.
 * The cancel button has a null listener and only closes the dialog.
 */
package jp.cylevia.teachme_biz.controller.web;

import android.app.AlertDialog;
import android.view.View;

import jp.cylevia.teachme_biz.R;

public class ShowAddLinkDialogClickListener implements View.OnClickListener {
    public final WebViewActivity activity;
    public ShowAddLinkDialogClickListener(WebViewActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Title and URL are read when the dialog opens, while the add listener reads them again
        // when it is clicked.
        new AlertDialog.Builder(activity)
            .setTitle(activity.webView.getTitle())
            .setMessage(activity.webView.getUrl())
            .setPositiveButton(R.string.link_add_button, new AddLinkDialogClickListener(this))
            .setNegativeButton(R.string.cancel_button, null)
            .show();
    }
}
