/*
 * Reads the manual id and embed type from the intent, titles the screen by that type, and loads
 * the embed code through a DownloadTask that calls ContentEmbedTagDao. The copy button stays
 * disabled until setResult has the text, which it keeps in embedTag and shows before enabling the
 * button and attaching its listener. The task is kept in a field so onDestroy can stop it.
 */
package jp.cylevia.teachme_biz.controller.browse.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;


import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.DownloadTask;
import jp.cylevia.teachme_biz.communication.v1.content.ContentEmbedTagDao;

/**
 * 埋込みタグ表示画面 <br>
 * Shows the embed code of a manual ("normal" or "rss") and copies it to the clipboard.
 */
public class BrowseEmbedTagActivity extends AppCompatActivity {

    public static final String EXTRA_CONTENTS_ID = "contents_id";
    public static final String EXTRA_TYPE = "type";

    public String embedTag;
    public DownloadTask<Integer, String> task;

    /**
     * type is "normal" or "rss".
     */
    public static Intent createIntent(Context context, int contentsId, String type) {
        return new Intent(context, BrowseEmbedTagActivity.class)
                .putExtra(EXTRA_CONTENTS_ID, contentsId)
                .putExtra(EXTRA_TYPE, type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browse_embed_tag);
        // A missing id reads as 0.
        final int contentsId = getIntent().getIntExtra(EXTRA_CONTENTS_ID, 0);
        // A missing type is null, which fails the "normal" test below and so gets the RSS title.
        final String type = getIntent().getStringExtra(EXTRA_TYPE);
        ((TextView) findViewById(R.id.embedTagTitle)).setText(
                "normal".equals(type) ? R.string.get_normal_embed_tag : R.string.get_rss_embed_tag);
        findViewById(R.id.embedTagCloseButton).setOnClickListener(v -> finish());
        // Disabled until setResult fills embedTag, so the button cannot act before there is any
        // text.
        findViewById(R.id.embedTagCopyButton).setEnabled(false);

        task = new DownloadTask<Integer, String>(this, R.string.progress_message_loading) {
            @Override
            public String download(Integer... ids) {
                // ids[0] is the contentsId handed to execute below; type is captured from
                // onCreate.
                return ContentEmbedTagDao.getInstance().getItems(ids[0], type, BrowseEmbedTagActivity.this);
            }

            @Override
            public void setResult(String result) {
                embedTag = result;
                ((TextView) findViewById(R.id.embedTagText)).setText(result);
                findViewById(R.id.embedTagCopyButton).setEnabled(true);
                // The listener is attached only here, once the text has arrived.
                findViewById(R.id.embedTagCopyButton).setOnClickListener(new BrowseEmbedTagActivity$1(BrowseEmbedTagActivity.this));
            }
        };
        task.execute(contentsId);
    }

    @Override
    public void onDestroy() {
        task.stop();
        super.onDestroy();
    }
}
