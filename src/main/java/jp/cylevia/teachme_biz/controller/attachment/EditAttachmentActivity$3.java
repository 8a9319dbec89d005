/*
 * Opens the manual picker to add a linked item, unless the activity already holds 10 or more
 * entries, in which case it shows an alert and stops. Items already linked are passed to the
 * picker so it can exclude them.
 */
package jp.cylevia.teachme_biz.controller.attachment;

import android.content.Intent;
import android.view.View;

import java.util.HashSet;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.modelobject.AttachmentElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;

public class EditAttachmentActivity$3 implements View.OnClickListener {

    public final jp.cylevia.teachme_biz.controller.attachment.EditAttachmentActivity activity;

    public EditAttachmentActivity$3(jp.cylevia.teachme_biz.controller.attachment.EditAttachmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The limit counts every entry in mAttachments, not only the AttachmentElement ones.
        if (activity.mAttachments.size() >= 10) {
            MessageUtil.getInstance().alert(activity, R.string.confirm, R.string.attachment_max_alert);
            return;
        }

        // Only attachments of type 1 contribute their target id. Entries of other types, and
        // entries that are not AttachmentElement at all, are skipped.
        HashSet<Integer> excludedFamilyIds = new HashSet<Integer>();
        // 紐づけ済み
        for (ContentsListItem clistItem : activity.mAttachments) {
            if (clistItem instanceof AttachmentElement) {
                AttachmentElement attachment = (AttachmentElement)clistItem;
                if (attachment.getAttachmentType() == 1) {
                    excludedFamilyIds.add(attachment.getTargetId());
                }
            }
        }

        Intent intent = ManualPickerActivity.createIntent(activity, excludedFamilyIds);
        // Request code 3 identifies this picker's result when it comes back to the activity
        // through onActivityResult.
        activity.startActivityForResult(intent, 3);
    }
}
