/*
 * Shows the links passed in the intent as a list under a title chosen by ViewTitle, and opens a
 * link when it is picked. createIntent packs the links and the title kind as serializable extras,
 * and onCreate unpacks them, filling in defaults for missing ones. toDetail then uses the link's
 * type to choose between the manual viewer and an outside app.
 */
package jp.cylevia.teachme_biz.controller.attachment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.firebase.FirebaseAnalyticsManager;
import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsActivity;
import jp.cylevia.teachme_biz.model.modelobject.AttachmentElement;

/**
 * 添付（リンク）一覧画面 <br>
 * The links of a cover or a step: a link to a manual opens the manual, any other link opens
 * its address in the browser.
 */
public class AttachmentViewActivity extends AppCompatActivity {

    /**
     * Intent extra keys; createIntent and onCreate must use the same ones.
     */
    public static final String EXTRA_LINKS = "links";
    public static final String EXTRA_VIEW_TITLE = "view_title";

    /**
     * Placeholder and error images of the rows (read by AttachmentListAdapter).
     */
    public static Drawable loadingIcon;
    /**
     * These are static, so each new instance of this screen replaces the drawables that every
     * adapter row reads.
     */
    public static Drawable noImageIcon;

    /**
     * Which page the links belong to; gives the screen title.
     */
    public enum ViewTitle {
        COVER(R.string.attachment_view_title_cover),
        STEP(R.string.attachment_view_title_step);

        /**
         * String resource of the screen title for this kind of page.
         */
        public final int titleId;

        ViewTitle(int titleId) {
            this.titleId = titleId;
        }
    }

    public List<AttachmentElement> links;

    public static Intent createIntent(Context context, ArrayList<AttachmentElement> links, ViewTitle viewTitle) {
        return new Intent(context, AttachmentViewActivity.class)
                .putExtra(EXTRA_LINKS, links)
                .putExtra(EXTRA_VIEW_TITLE, viewTitle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attachment_view);
        loadingIcon = ContextCompat.getDrawable(this, R.drawable.common_loading);
        noImageIcon = ContextCompat.getDrawable(this, R.drawable.common_noimage);

        // A missing extra becomes an empty list, so the adapter always gets a list and the empty
        // view can be shown.
        links = (List<AttachmentElement>) getIntent().getSerializableExtra(EXTRA_LINKS);
        if (links == null) {
            links = new ArrayList<>();
        }
        // Without a title extra, the step title is used.
        ViewTitle viewTitle = (ViewTitle) getIntent().getSerializableExtra(EXTRA_VIEW_TITLE);
        ((TextView) findViewById(R.id.attachmentTitleView)).setText(
                (viewTitle != null ? viewTitle : ViewTitle.STEP).titleId);
        findViewById(R.id.attachmentBackButton).setOnClickListener(v -> finish());

        ListView listView = (ListView) findViewById(R.id.attachmentListView);
        listView.setEmptyView(findViewById(R.id.attachmentEmptyView));
        listView.setAdapter(new AttachmentListAdapter(this, links));
        listView.setOnItemClickListener(new AttachmentViewActivity$1(this));
    }

    /**
     * Opens the linked manual, or the linked web page.
     */
    public void toDetail(AttachmentElement attachment) {
        // A link to a manual opens that manual by its target id, tagged with the manual-link send
        // type for analytics.
        if (attachment.getAttachmentType() == AttachmentElement.TYPE_TM_CONTENT) {
            startActivity(BrowseContentsActivity.createIntent(this, attachment.getTargetId())
                    .putExtra(BrowseContentsActivity.EXTRA_SEND_TYPE, FirebaseAnalyticsManager.SEND_TYPE_MANUAL_LINK));
        } else {
            // Every other type is treated as a web address and handed to whatever app handles
            // ACTION_VIEW for it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(attachment.getUrl())));
        }
    }
}
