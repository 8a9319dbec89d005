/*
 * Edits the links of a cover or a step and returns them to the caller. mAttachments is the working
 * list: it is filled from the saved state or the intent and shown by EditAttachmentListAdapter.
 * onActivityResult adds to it from the web and manual pickers, the delete buttons shrink it, and
 * the title dialog edits entries in place. links() turns it back into the list that both
 * onSaveInstanceState and the done button put under EXTRA_LINKS, so a re-created screen keeps the
 * edits.
 */
package jp.cylevia.teachme_biz.controller.attachment;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.controller.web.WebViewActivity;
import jp.cylevia.teachme_biz.model.modelobject.AttachmentElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;
import jp.cylevia.teachme_biz.model.modelobject.SyncStatus;
import jp.cylevia.teachme_biz.model.modelobject.TMImage;

/**
 * 添付（リンク）編集画面 <br>
 * The links of a cover or a step: a web page (WebViewActivity) or another manual
 * (ManualPickerActivity) is added, a link is removed in edit mode ($2), its title is changed from
 * its row. Done returns the links in "links".
 */
public class EditAttachmentActivity extends ListActivity {

    public static final String EXTRA_LINKS = "links";
    /**
     * Request codes that tell onActivityResult which picker answered.
     */
    private static final int REQUEST_WEB = 2;
    private static final int REQUEST_MANUAL = 3;

    /**
     * Image of a row whose link has none (read by EditAttachmentListAdapter).
     */
    public static Drawable noImageIcon;

    /**
     * Typed for the adapter, but each entry is cast to AttachmentElement whenever a row is used.
     */
    public List<ContentsListItem> mAttachments = new ArrayList<>();

    public static Intent createIntent(Context context, ArrayList<AttachmentElement> links) {
        return new Intent(context, EditAttachmentActivity.class).putExtra(EXTRA_LINKS, links);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_attachment);
        noImageIcon = ContextCompat.getDrawable(this, R.drawable.common_noimage);

        // Saved state wins over the intent, so edits made before re-creation are not replaced by
        // the caller's list; both store the links under EXTRA_LINKS.
        Bundle source = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        List<AttachmentElement> links = source != null ? (List<AttachmentElement>) source.getSerializable(EXTRA_LINKS) : null;
        if (links != null) {
            mAttachments.addAll(links);
        }
        setListAdapter(new EditAttachmentListAdapter(this, mAttachments, v -> onViewClick(this, v), false));
        getListView().setOnItemClickListener(new EditAttachmentActivity$1(this));

        findViewById(R.id.attachmentEditButton).setOnClickListener(new EditAttachmentActivity$2(this));
        findViewById(R.id.addManualLinkButton).setOnClickListener(new EditAttachmentActivity$3(this));
        findViewById(R.id.addWebLinkButton).setOnClickListener(v -> {
            // The count covers every link in the list, manual links included; at 10 or more, no
            // further web link can be added here.
            if (mAttachments.size() >= 10) {
                MessageUtil.getInstance().alert(this, R.string.confirm, R.string.attachment_max_alert);
                return;
            }
            startActivityForResult(new Intent(this, WebViewActivity.class), REQUEST_WEB);
        });
        findViewById(R.id.attachmentDoneButton).setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_LINKS, links()));
            finish();
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(EXTRA_LINKS, links());
    }

    /**
     * Copies only the AttachmentElement entries into a new ArrayList, the serializable type that
     * putExtra and putSerializable need.
     */
    private ArrayList<AttachmentElement> links() {
        ArrayList<AttachmentElement> links = new ArrayList<>();
        for (ContentsListItem item : mAttachments) {
            if (item instanceof AttachmentElement) {
                links.add((AttachmentElement) item);
            }
        }
        return links;
    }

    /**
     * The edit and delete buttons of a row; the row's position is their tag.
     */
    public static void onViewClick(EditAttachmentActivity activity, View v) {
        // The tag is the row position set by the adapter; as an int it selects List.remove(int),
        // which removes by index, not by object.
        int position = (Integer) v.getTag();
        if (v.getId() == R.id.attachmentDeleteButton) {
            activity.mAttachments.remove(position);
            ((EditAttachmentListAdapter) activity.getListAdapter()).notifyDataSetChanged();
        } else {
            activity.toDetail((AttachmentElement) activity.mAttachments.get(position));
        }
    }

    /**
     * Lets the user change the title of a link.
     */
    public void toDetail(AttachmentElement attachment) {
        EditText title = new EditText(this);
        title.setText(attachment.getTitle());
        new AlertDialog.Builder(this)
                .setTitle(R.string.link_title_edit)
                .setView(title)
                .setPositiveButton(R.string.done_button, (dialog, which) -> {
                    attachment.setTitle(title.getText().toString());
                    // The update time is bumped, and a synced link is marked as needing sync; a
                    // link in any other status, such as NO_SYNC for one made by newLink, keeps
                    // that status.
                    attachment.setUpdateDate(Calendar.getInstance().getTime());
                    if (attachment.getSyncStatus() == SyncStatus.SYNCED) {
                        attachment.setSyncStatus(SyncStatus.NEED_SYNC);
                    }
                    ((EditAttachmentListAdapter) getListAdapter()).notifyDataSetChanged();
                })
                .setNegativeButton(R.string.cancel_button, null)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result without data, leaves the list and the adapter as they
        // are.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_WEB) {
            String title = data.getStringExtra("title");
            // A web link has target id -1, and a missing title becomes an empty one.
            mAttachments.add(newLink(-1, data.getStringExtra("url"), title != null ? title : ""));
        } else if (requestCode == REQUEST_MANUAL) {
            HashSet<Integer> deleted = (HashSet<Integer>) data.getSerializableExtra("deleted_family_ids");
            List<ContentsElement> added = (List<ContentsElement>) data.getSerializableExtra("added_manuals");
            // Walks backwards so that removing index i shifts only entries already checked; going
            // forward, removing index 2 would move index 3 into slot 2, and that entry would be
            // skipped.
            for (int i = mAttachments.size() - 1; i >= 0; i--) {
                AttachmentElement link = (AttachmentElement) mAttachments.get(i);
                // Only manual links whose target id is among the family ids unchecked in the
                // picker are removed; with no deleted set, nothing is removed.
                if (link.getAttachmentType() == AttachmentElement.TYPE_TM_CONTENT && deleted != null
                        && deleted.contains(link.getTargetId())) {
                    mAttachments.remove(i);
                }
            }
            if (added != null) {
                for (ContentsElement manual : added) {
                    // A manual link points at the manual's family id and has an empty URL.
                    mAttachments.add(newLink(manual.getFamilyId(), "", manual.getTitle()));
                }
            }
        }
        ((EditAttachmentListAdapter) getListAdapter()).notifyDataSetChanged();
    }

    /**
     * A new link has the same current and original title, an empty image and status NO_SYNC; its
     * create, update and sync times are one instant.
     */
    private static AttachmentElement newLink(int targetId, String url, String title) {
        Date now = Calendar.getInstance().getTime();
        AttachmentElement link = new AttachmentElement();
        link.setTargetId(targetId);
        link.setUrl(url);
        link.setTitle(title);
        link.setOriginTitle(title);
        link.setImage(new TMImage());
        link.setSyncStatus(SyncStatus.NO_SYNC);
        link.setCreateDate(now);
        link.setUpdateDate(now);
        link.setSyncDate(now);
        return link;
    }
}
