/*
 * Binds each list entry, read as TeachmeContents, to a row that shows its image, title, text, step
 * count, unsynced label, approval status and a delete button. Rows are recycled through a
 * ViewHolder kept in the view's tag. A delete tap checks canDelete, records the row in
 * deletePosition and shows one confirm dialog built in the constructor. That dialog's Yes button
 * hands the position to deleteContents, which subclasses implement. Taps on delete and on either
 * dialog button are also sent to analytics.
 */
package jp.cylevia.teachme_biz.controller.edit.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.edit.ManualEditViewHelper;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;
import jp.cylevia.teachme_biz.model.modelobject.SyncStatus;
import jp.cylevia.teachme_biz.model.modelobject.TMImage;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;
import jp.cylevia.teachme_biz.util.AnalyticsWrapper;

@Instrumented
public abstract class EditListAdapter extends ArrayAdapter<ContentsListItem> {

    public Activity activity;
    public LayoutInflater layoutInflater = null;
    public AlertDialog deleteConfirmDialog = null;
    /**
     * Written only by a delete button tap and read by the dialog's Yes handler, so it holds the
     * last row whose delete was tapped; it stays -1 until then.
     */
    public int deletePosition = -1;
    public boolean isEditable = false;

    public EditListAdapter(Activity activity, List<ContentsListItem> items) {
        super(activity, 0, items);
        this.activity = activity;
        layoutInflater = (LayoutInflater) (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        // One dialog serves every row. The row to delete is not bound into it; it is read from
        // deletePosition when Yes is pressed.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.check_title);
        builder.setMessage(R.string.delete_content_message);
        builder.setPositiveButton(R.string.yes_text, (dialogInterface, which) -> {
            EditListAdapter.this.deleteContents(deletePosition);
            AnalyticsWrapper.sendEvent(
                    activity,
                    AnalyticsWrapper.Category.ManualDeleteDialog,
                    AnalyticsWrapper.Action.Tap,
                    AnalyticsWrapper.Label.Delete
            );
        });
        builder.setNegativeButton(R.string.cancel_text, (dialogInterface, which) -> {
            AnalyticsWrapper.sendEvent(
                    activity,
                    AnalyticsWrapper.Category.ManualDeleteDialog,
                    AnalyticsWrapper.Action.Tap,
                    AnalyticsWrapper.Label.Cancel
            );
        });
        deleteConfirmDialog = builder.create();

    }

    @Override
    @SuppressLint("SetTextI18n")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Every item must be a TeachmeContents, or this cast throws ClassCastException.
        TeachmeContents item = (TeachmeContents) this.getItem(position);
        // A recycled view is reused only when its tag already holds a ViewHolder. Otherwise a
        // fresh row is inflated, and its holder is stored in the tag at the end of this branch.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = layoutInflater.inflate(R.layout.edit_contents_list_item, parent, false);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.edit_list_image);
            holder.titleTextView = (TextView) convertView.findViewById(R.id.edit_list_title);
            holder.commentTextView = (TextView) convertView.findViewById(R.id.edit_list_abstract);
            holder.stepNumberView = (TextView) convertView.findViewById(R.id.edit_step_num_text);
            holder.approvalStatusView = (TextView)convertView.findViewById(R.id.edit_list_approval_status);
            holder.label = convertView.findViewById(R.id.tm_label);
            holder.deleteButton = (ImageButton) convertView.findViewById(R.id.contentDeleteButton);
            // A focusable child in a ListView row stops the row itself from receiving item clicks,
            // so the button is kept out of focus.
            holder.deleteButton.setFocusable(false);
            holder.deleteButton.setFocusableInTouchMode(false);

            holder.deleteButton.setOnClickListener((View view) -> {
                // The position is read from the tag at tap time rather than captured. This
                // listener is attached once per inflated view, and that view is later rebound to
                // other positions; the tag is refreshed on each bind below.
                int tappedPosition = (Integer)view.getTag();
                TeachmeContents tappedItem = (TeachmeContents) getItem(tappedPosition);
                // A null item skips the check and still opens the dialog. An item that cannot be
                // deleted only shows an alert.
                if (tappedItem != null && !tappedItem.canDelete()) {
                    MessageUtil.getInstance().alert(
                            activity, R.string.error_edit_list_delete_in_workflow);
                    return;
                }
                deletePosition = tappedPosition;
                deleteConfirmDialog.show();
                AnalyticsWrapper.sendEvent(
                        activity,
                        AnalyticsWrapper.Category.ManualList,
                        AnalyticsWrapper.Action.Tap,
                        AnalyticsWrapper.Label.Delete
                );
            });
            // Checked only when a row is inflated, so a change made through setEditable reaches
            // only rows created afterwards; recycled rows keep their earlier layout.
            if(isEditable) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        activity.getResources().getDimensionPixelSize(R.dimen.element_button_width),
                        ViewGroup.LayoutParams.MATCH_PARENT);
                params.setMargins(0, 0, 0, 0);
                holder.deleteButton.setLayoutParams(params);
                holder.deleteButton.setTag(position);
            }
            convertView.setTag(holder);
        }
        if (item != null) {
            TMImage image = item.getImage();

            holder.imageView.setTag(position);
            // Cancels any Picasso load still pending for this recycled view, so it cannot
            // overwrite the image set for the new position.
            Picasso.get().cancelRequest(holder.imageView);
            // Stored bytes are used when the image has a non-empty URL and a non-empty binary.
            // Otherwise the thumbnail URL is loaded, and with neither the no-image drawable is
            // shown.
            if (image != null && !image.getUrl().isEmpty()
                    && image.getBinary() != null && image.getBinary().length != 0) {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inPreferredConfig = Bitmap.Config.RGB_565;
                byte[] imageData = image.getBinary();
                Bitmap bmp = BitmapFactoryInstrumentation.decodeByteArray(
                        imageData, 0, imageData.length);
                holder.imageView.setImageBitmap(bmp);
            } else {
                if (image != null && !image.getThumbnailUrl().isEmpty()) {
                    Picasso.get().load(image.getThumbnailUrl())
                            .placeholder(R.drawable.common_loading_list)
                            .error(R.drawable.common_loading_list)
                            .into(holder.imageView);
                }
                else {
                    holder.imageView.setImageResource(R.drawable.common_noimage_list);
                }
            }

            if (item.getTitle() != null && !item.getTitle().isEmpty()) {
                holder.titleTextView.setText(item.getTitle());
            } else {
                holder.titleTextView.setText(R.string.notitle);
            }

            if (item.getText() != null && !item.getText().isEmpty()) {
                holder.commentTextView.setText(item.getText());
            } else {
                holder.commentTextView.setText(R.string.nocomment);
            }
            // For example, a step count of 12 displays as "12 Steps".
            holder.stepNumberView.setText(item.getStepCount() + " Steps");

            // The label is shown for local items with a negative id and for items marked
            // NEED_SYNC, and hidden for all others.
            if (item.getSyncStatus().isLocal() && item.getId() < 0) {
                holder.label.setVisibility(View.VISIBLE);
            } else if (item.getSyncStatus() == SyncStatus.NEED_SYNC) {
                holder.label.setVisibility(View.VISIBLE);
            } else {
                holder.label.setVisibility(View.GONE);
            }

            if (item.isRequiredApproval()) {
                String status = ManualEditViewHelper.INSTANCE.convertApprovalStatusToString(activity, item.getApprovalStatus());
                holder.approvalStatusView.setText(status);
            } else {
                // Cleared explicitly so a recycled row does not keep the previous item's status.
                holder.approvalStatusView.setText("");
            }

            holder.deleteButton.setTag(position);
        }

        return convertView;
    }

    /**
     * Called from the dialog's Yes button with deletePosition; the subclass performs the actual
     * removal.
     */
    public abstract void deleteContents(int position);

    public void setEditable(boolean editable) {
        this.isEditable = editable;
    }

    public static class ViewHolder {
        public ImageView imageView;
        public TextView titleTextView;
        public TextView commentTextView;
        public TextView stepNumberView;
        public TextView approvalStatusView;
        public TextView label;
        public ImageButton deleteButton;

        private ViewHolder() {}
    }
}
