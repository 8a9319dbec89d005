/*
 * Shows a dialog that offers two kinds of embed tag and opens BrowseEmbedTagActivity with the
 * chosen type and the content id.
 */
package jp.cylevia.teachme_biz.controller.browse.content;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import jp.cylevia.teachme_biz.R;

/**
 * Utility class for manual detail.
 *
 */
public class BrowseContentsUtil {

    /**
     * 埋込みタグの取得を選択するためのダイアログを表示する
     *
     * @param context  コンテキスト
     * @param contentsId    コンテンツID
     */
    public static void getEmbedCode(final Context context, final int contentsId) {

        // The order matters, because the listener maps index 0 to the first entry and any other
        // index to the second.
        final CharSequence items[] = {
                context.getResources().getString(R.string.get_normal_embed_tag),
                context.getResources().getString(R.string.get_rss_embed_tag)
        }; // embed tag type

        AlertDialog.OnClickListener listener = new AlertDialog.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Index 0 gives "normal"; any other index, here only 1, gives "rss".
                String type = which == 0 ? "normal" : "rss";
                context.startActivity(BrowseEmbedTagActivity.createIntent(context, contentsId, type));
            }
        };

        new AlertDialog.Builder(context).setTitle(R.string.get_select_embed_tag).setItems(items, listener).show();
    }
}
