/*
 * Click listener that copies the activity's embedTag to the clipboard as plain text labelled
 * embed_tag, then closes the activity.
 */
package jp.cylevia.teachme_biz.controller.browse.content;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

public class BrowseEmbedTagActivity$1 implements View.OnClickListener {
    public final BrowseEmbedTagActivity this$0;

    public BrowseEmbedTagActivity$1(BrowseEmbedTagActivity browseEmbedTagActivity) {
        this$0 = browseEmbedTagActivity;
    }

    @Override
    public void onClick(View v) {

        // クリップボード
        ClipboardManager cm = (ClipboardManager) this$0.getSystemService(Context.CLIPBOARD_SERVICE);
        // 内容の設定
        ClipData cd = ClipData.newPlainText("embed_tag", this$0.embedTag);
        // クリップボードに内容を設定
        cm.setPrimaryClip(cd);

        // Closing comes after the copy, so the tag is already on the clipboard when the screen
        // goes away.
        this$0.finish();
    }

}
