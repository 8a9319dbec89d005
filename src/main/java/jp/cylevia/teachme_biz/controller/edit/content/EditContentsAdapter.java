/*
 * Backs the manual edit list: position 0 shows the manual's cover (front), positions 1 to n show
 * the steps in items, and the last row offers adding a new step. Deleting a step through the
 * confirm dialog and drag-sorting both change items in place, move the front to NEED_SYNC or
 * PUBLISHED_AND_UPDATED, save through localDao and renumber steps with setStepIndex. A drag runs
 * onStartDrag, then onDuringDrag repeatedly, then onStopDrag, and while it lasts draggingPosition
 * hides the dragged row. Taps on the cover's buttons go to the activity through HeaderListener.
 */
package jp.cylevia.teachme_biz.controller.edit.content;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.communication.v1.content.LocalCacheDao;
import jp.cylevia.teachme_biz.communication.v1.method.TMHttpUtil;
import jp.cylevia.teachme_biz.controller.edit.ManualEditViewHelper;
import jp.cylevia.teachme_biz.controller.util.ImageUtil;
import jp.cylevia.teachme_biz.controller.util.MessageUtil;
import jp.cylevia.teachme_biz.controller.util.TMDateUtil;
import jp.cylevia.teachme_biz.model.modelobject.ContentsElement;
import jp.cylevia.teachme_biz.model.modelobject.ContentsListItem;
import jp.cylevia.teachme_biz.model.modelobject.ContentsStep;
import jp.cylevia.teachme_biz.model.modelobject.ListAddContents;
import jp.cylevia.teachme_biz.model.modelobject.PublishStatus;
import jp.cylevia.teachme_biz.model.modelobject.SyncStatus;
import jp.cylevia.teachme_biz.model.modelobject.TMImage;
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents;
import jp.cylevia.teachme_biz.widget.DragListener;
import jp.cylevia.teachme_biz.widget.KickSortListener;
import jp.cylevia.teachme_biz.widget.SortTriggerButton;

/**
 * Implements DragListener so the sortable list can drive reordering, and passes kickSort to each
 * step row's sort button.
 */
public class EditContentsAdapter extends BaseAdapter implements DragListener {

    /**
     * Callbacks for the cover row's buttons; the constructor stores the activity itself as the
     * listener, so EditContentsActivity has to implement this interface.
     */
    public interface HeaderListener {
        void clickTag();
        void clickEditor();
        void clickFolder();
        void clickRevisionHistory();
    }

    public LayoutInflater inflater;
    public EditContentsActivity activity;
    public HeaderListener listener;
    /**
     * The manual whose cover is shown at position 0; its status and dates are changed and saved
     * whenever a step is deleted or moved.
     */
    public TeachmeContents front;
    /**
     * Step list held by reference; deletes and drags change it directly, and index i here is
     * adapter position i + 1.
     */
    public List<ContentsStep> items;
    public LocalCacheDao localDao;

    public AlertDialog deleteConfirm;
    /**
     * Index into items, not an adapter position, chosen by the last delete tap; it is -1 until a
     * tap and is read when the dialog's Yes fires.
     */
    public int deleteIndex;

    /**
     * Builds the delete confirmation dialog once and reuses it for every delete; Cancel has no
     * listener, so it only closes the dialog.
     */
    public EditContentsAdapter(EditContentsActivity activity, TeachmeContents front, List<ContentsStep> items, LocalCacheDao localDao) {
        this.deleteIndex = -1;
        this.deleteConfirm = null;
        this.kickSort = null;
        this.activity = activity;
        this.listener = activity;
        this.front = front;
        this.items = items;
        this.localDao = localDao;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.check_title);
        builder.setMessage(R.string.delete_step_message);
        builder.setPositiveButton(R.string.yes_text, this::onDeleteConfirmed);
        builder.setNegativeButton(R.string.cancel_text, null);
        deleteConfirm = builder.create();
    }

    private void onTagButtonClick (View view) {
        listener.clickTag();
    }
    private void onEditorButtonClick (View view) {
        listener.clickEditor();
    }
    private void onFolderButtonClick (View view) {
        listener.clickFolder();
    }
    /**
     * Revision history opens only when the front's sync status is not NO_SYNC and the network is
     * reachable; otherwise an alert is shown and the listener is not called.
     */
    private void onRevisionHistoryClick (View view) {
        if (front.getSyncStatus() == SyncStatus.NO_SYNC) {
            MessageUtil util = MessageUtil.getInstance();
            util.alert(activity, R.string.error_revision_history_no_sync);
            return;
        }
        if (!TMHttpUtil.isNetworkEnable(activity)) {
            MessageUtil util = MessageUtil.getInstance();
            util.alert(activity, R.string.offline_message);
            return;
        }
        listener.clickRevisionHistory();
    }

    /**
     * The tag was set in getView to position - 1, so it is already an index into items; for
     * example, the row at adapter position 3 deletes items.get(2).
     */
    private void onDeleteButtonClick (View view) {
        deleteIndex = (Integer) view.getTag();
        deleteConfirm.show();
    }

    private void onDeleteConfirmed (DialogInterface dialog, int which) {
        doDeleteStep();
    }

    /**
     * Order matters: the front's step count, date and statuses are updated and saved first, then
     * the step is deleted in the DAO and removed from items, then setStepIndex renumbers and saves
     * the rest before the list redraws. SYNCED becomes NEED_SYNC and PUBLISHED becomes
     * PUBLISHED_AND_UPDATED; other statuses stay as they are. deleteIndex must be a valid index
     * into items.
     */
    public final void doDeleteStep () {
        // マニュアル更新日時を更新
        front.decrementStepCount();
        front.setContentUpdateDate(Calendar.getInstance().getTime());
        if (front.getSyncStatus() == SyncStatus.SYNCED) {
            front.setSyncStatus(SyncStatus.NEED_SYNC);
        }
        if (front.getPublishStatus() == PublishStatus.PUBLISHED) {
            front.setPublishStatus(PublishStatus.PUBLISHED_AND_UPDATED);
        }
        localDao.update(front);
        // The step is read and handed to the DAO before items.remove, while deleteIndex still
        // points at it.
        localDao.deleteOrDeleteStatusStep(items.get(deleteIndex));
        items.remove(deleteIndex);
        setStepIndex();
        notifyDataSetChanged();
    }

    /**
     * Two extra rows, the cover and the add row; with 3 steps the list has 5 rows.
     */
    @Override
    public int getCount() {
        return items.size() + 2;
    }

    /**
     * Position 0 gives front, positions 1 to size give items[position - 1], and any higher
     * position gives a new ListAddContents; with 3 steps, position 4 is the add row.
     */
    @Override
    public ContentsListItem getItem(int position) {
        if (position == 0) {
            return front;
        } else if (position < items.size() + 1) {
            return items.get(position - 1);
        }
        return new ListAddContents();
    }

    /**
     * Ids are plain positions, so a step's id changes whenever it moves.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Three row kinds are told apart by the view id, which is set to the layout resource id. The
     * cover is inflated fresh on every call, while the add row and step rows reuse the passed view
     * when its id matches. Bitmaps of a view that is about to be replaced are cleared first.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // ImageViewのDrawableを破棄
        viewClear(view);
        // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, which halves the memory
        // of each decoded thumbnail.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        final ContentsListItem item = getItem(position);

        // 表紙は別の処理
        if (position == 0) {
            // 表紙表示
            viewClear(view);
            view = inflater.inflate(R.layout.item_edit_manual_cover, parent, false);
            // The layout id is used as the view id so later getView calls and viewClear can tell
            // which kind of row they were given.
            view.setId(R.layout.item_edit_manual_cover);
            final TextView approvalStatusView = (TextView) view.findViewById(R.id.approval_status);
            String approvalStatus = ManualEditViewHelper.INSTANCE.convertApprovalStatusToString(activity,front.getApprovalStatus());
            // The status label shows only when the status converts to non-empty text and the
            // manual requires approval.
            if (approvalStatus.length() > 0 && front.isRequiredApproval()) {
                approvalStatusView.setVisibility(View.VISIBLE);
                approvalStatusView.setText(approvalStatus);
            } else {
                approvalStatusView.setVisibility(View.GONE);
            }
            ImageView contentsFullScreen = (ImageView) view.findViewById(R.id.contents_full_screen);
            contentsFullScreen.setVisibility(View.GONE);

            TextView tagButton = (TextView) view.findViewById(R.id.tag_button);
            // Tag and editor buttons depend on isEditable, while the folder button depends on
            // canMoveFolder.
            ManualEditViewHelper.INSTANCE.setIconEnable(tagButton, front.isEditable(), this::onTagButtonClick);
            TextView editorButton = (TextView) view.findViewById(R.id.editor_button);
            ManualEditViewHelper.INSTANCE.setIconEnable(editorButton, front.isEditable(), this::onEditorButtonClick);
            TextView folderButton = (TextView) view.findViewById(R.id.folder_button);
            ManualEditViewHelper.INSTANCE.setIconEnable(folderButton, front.canMoveFolder(), this::onFolderButtonClick);

            TextView title;
            // String title
            title = (TextView) view.findViewById(R.id.contentsTitle);
            if (front.getTitle() != null && !front.getTitle().isEmpty()) {
                title.setText(front.getTitle());
            } else {
                title.setText(R.string.notitle);
            }

            // Text abstract
            title = (TextView) view.findViewById(R.id.contentsAbstract);
            if (front.getText() != null && !front.getText().isEmpty()) {
                title.setText(front.getText());
            } else {
                title.setText(R.string.nocomment);
            }

            ImageView coverMark = (ImageView) view.findViewById(R.id.contentsImage);
            coverMark.setTag(position);
            TMImage tmImage = front.getImage();
            // The cover image needs a non-empty URL and a non-empty binary; it is then decoded and
            // resized to the title thumbnail size, and in every other case the no-image drawable
            // is used.
            if (tmImage != null && !tmImage.getUrl().isEmpty()
                    && tmImage.getBinary() != null
                    && tmImage.getBinary().length != 0) {
                Bitmap image = BitmapFactory.decodeByteArray(tmImage.getBinary(),
                        0, tmImage.getBinary().length, options);
                image = ImageUtil.resize(ImageUtil.ImageSize.TILTE_THUMBNAIL,
                        image);
                coverMark.setImageBitmap(null);
                coverMark.setImageBitmap(image);
            } else {
                coverMark.setImageResource(R.drawable.common_noimage);
            }

            ImageView videoMark = (ImageView) view.findViewById(R.id.video_mark);
            View overlayView = view.findViewById(R.id.step_image_overlay);
            if (front.hasVideo()) {
                videoMark.setVisibility(View.VISIBLE);
                overlayView.setVisibility(View.VISIBLE);
            } else {
                videoMark.setVisibility(View.INVISIBLE);
                overlayView.setVisibility(View.INVISIBLE);
            }

            // Revision history button
            TextView revisionHistoryButton = (TextView) view.findViewById(R.id.revision_history_button);
            // Visible when approval is required or history exists; even when visible, whether it
            // is enabled follows isEditable.
            revisionHistoryButton.setVisibility(
                    front.isRequiredApproval()
                    || front.hasRevisionHistory()
                    ? View.VISIBLE : View.GONE);
            ManualEditViewHelper.INSTANCE.setIconEnable(revisionHistoryButton, front.isEditable(), this::onRevisionHistoryClick);
        } else if (item instanceof ListAddContents) {
            // 追加欄表示
            if (view == null || view.getId() != R.layout.list_add_item) {
                viewClear(view);
                view = inflater.inflate(R.layout.list_add_item, parent, false);
                view.setId(R.layout.list_add_item);

                ((TextView) view.findViewById(R.id.listAddText)).setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                ((TextView) view.findViewById(R.id.listAddText)).setGravity(Gravity.CENTER);
                ((TextView)view.findViewById(R.id.listAddText)).setText(R.string.add_new_step);
                View overlay = view.findViewById(R.id.overlay);
                // The overlay covers the add row when the manual is not editable.
                overlay.setVisibility(front.isEditable() ? View.INVISIBLE : View.VISIBLE);
            }
        } else {

            ViewHolder viewHolder;

            // A step row is rebuilt when there is no view, no holder tag, or the view belongs to
            // another row kind; the delete and sort setup that depends on editability runs only
            // here.
            if (view == null || view.getTag() == null || view.getId() != R.layout.edit_step_list_item) {
                // ImageViewのDrawableを破棄
                if (view != null && view.getId() == R.layout.item_edit_manual_cover) {
                    ((ImageView) view.findViewById(R.id.contentsImage)).setImageBitmap(null);
                }
                viewClear(view);
                view = inflater.inflate(R.layout.edit_step_list_item, parent, false);
                view.setId(R.layout.edit_step_list_item);
                viewHolder = new ViewHolder();
                viewHolder.imageView = (ImageView) view.findViewById(R.id.editStepThumbnail);
                viewHolder.indexView = (TextView) view.findViewById(R.id.editStepIndex);
                viewHolder.titleTextView = (TextView) view.findViewById(R.id.editStepTitle);
                viewHolder.textTextView = (TextView) view.findViewById(R.id.editStepText);
                viewHolder.deleteButton = (ImageButton) view.findViewById(R.id.stepDeleteButton);
                viewHolder.sortButton = (SortTriggerButton) view.findViewById(R.id.stepSortButton);
                viewHolder.videoMark = (ImageView) view.findViewById(R.id.video_mark);
                viewHolder.stepImageOverlay = view.findViewById(R.id.step_image_overlay);
                viewHolder.overlay = view.findViewById(R.id.overlay);
                // The delete button is kept unfocusable so it does not take focus away from the
                // list row.
                viewHolder.deleteButton.setFocusable(false);
                viewHolder.deleteButton.setFocusableInTouchMode(false);
                if (front.isEditable()) {

                    viewHolder.deleteButton.setVisibility(View.VISIBLE);
                    viewHolder.deleteButton.setOnClickListener(this::onDeleteButtonClick);
                    viewHolder.sortButton.setFocusable(false);
                    viewHolder.sortButton.setFocusableInTouchMode(false);
                    // The button receives whatever kickSort holds when the row is inflated, so
                    // setSortableListView has to be called before step rows are created.
                    viewHolder.sortButton.setSortableListView(kickSort);
                } else {
                    viewHolder.deleteButton.setVisibility(View.INVISIBLE);
                    viewHolder.sortButton.setVisibility(View.INVISIBLE);
                }
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            // By getItem, every position that reaches this branch holds a ContentsStep.
            ContentsElement stepItem = (ContentsStep) item;

            // Set properties of element
            if (stepItem != null) {
                // The number shown is the adapter position, so the first step reads "1. ".
                viewHolder.indexView.setText(position + ". ");
                // A titled step gets an orange index and dark title; an untitled step shows the
                // placeholder with gray index, title and shadows.
                if (stepItem.getTitle() != null && !stepItem.getTitle().isEmpty()) {
                    viewHolder.indexView.setTextColor(activity.getResources().getColor(R.color.orange));
                    viewHolder.titleTextView.setTextColor(activity.getResources().getColor(R.color.gray_55));
                    viewHolder.indexView.setShadowLayer(1.0f, 0.2f, 0, activity.getResources().getColor(R.color.white));
                    viewHolder.titleTextView.setShadowLayer(1.0f, 0.2f, 0, activity.getResources().getColor(R.color.gray_c0));
                    viewHolder.titleTextView.setText(stepItem.getTitle());
                } else {
                    viewHolder.titleTextView.setText(R.string.notitle);
                    viewHolder.indexView.setTextColor(activity.getResources().getColor(R.color.gray_80));
                    viewHolder.titleTextView.setTextColor(activity.getResources().getColor(R.color.gray_80));
                    viewHolder.indexView.setShadowLayer(1.0f, 0.2f, 0, activity.getResources().getColor(R.color.gray_80));
                    viewHolder.titleTextView.setShadowLayer(1.0f, 0.2f, 0, activity.getResources().getColor(R.color.gray_80));
                }
                if (stepItem.getText() != null && !stepItem.getText().isEmpty()) {
                    viewHolder.textTextView.setText(stepItem.getText());
                } else {
                    viewHolder.textTextView.setText(R.string.nocomment);
                }

                viewHolder.imageView.setTag(position);
                TMImage tmImage = stepItem.getImage();
                // Unlike the cover, a step image is used even with an empty binary and is not
                // resized.
                if (tmImage != null && !tmImage.getUrl().isEmpty() && tmImage.getBinary() != null) {
                    byte[] imageBinary = tmImage.getBinary();
                    Bitmap image = BitmapFactory.decodeByteArray(imageBinary, 0, imageBinary.length, options);
                    viewHolder.imageView.setImageBitmap(image);
                } else {
                    viewHolder.imageView.setImageResource(R.drawable.common_noimage);
                }

                // Stores the items index that onDeleteButtonClick reads back.
                viewHolder.deleteButton.setTag(position - 1);


                if (stepItem.hasVideo()) {
                    viewHolder.videoMark.setVisibility(View.VISIBLE);
                    viewHolder.stepImageOverlay.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.videoMark.setVisibility(View.INVISIBLE);
                    viewHolder.stepImageOverlay.setVisibility(View.INVISIBLE);
                }
                viewHolder.overlay.setVisibility(front.isEditable() ? View.INVISIBLE : View.VISIBLE);
            }
            // Holders move between positions, so the sort button is given its current adapter
            // position on every bind.
            viewHolder.sortButton.setPosition(position);
        }
        // Hides the row being dragged; the value -1 matches no row, so every row is shown.
        view.setVisibility(position == draggingPosition ? View.INVISIBLE : View.VISIBLE);
        return view;
    }

    /**
     * Caches a step row's child views and is stored as that row's tag; viewClear relies on the tag
     * being this type for step rows.
     */
    public static class ViewHolder {
        public ImageView imageView;
        public TextView indexView;
        public TextView titleTextView;
        public TextView textTextView;
        public ImageButton deleteButton;
        public SortTriggerButton sortButton;
        public ImageView videoMark;
        public View stepImageOverlay;
        public View overlay;

        private ViewHolder() {}
    }

    /**
     * Adapter position of the row being dragged, or -1 when no drag is in progress.
     */
    public int draggingPosition = -1;

    /**
     * Only step rows (positions 1 to size) start a drag and hide their row; the cover and the add
     * row are ignored, but the position is returned either way.
     */
    @Override
    public int onStartDrag(int position) {
        if (position > 0 && position <= items.size()) {
            draggingPosition = position;
            notifyDataSetChanged();
        }
        return position;
    }

    /**
     * Moves a step from adapter position from to current, with both shifted by -1 for items; for
     * example, with 5 steps, from 2 and current 4 removes items[1] and inserts it at index 3.
     * Nothing is saved here, as onStopDrag saves the order. Out-of-range or equal positions leave
     * items unchanged and return from.
     */
    @Override
    public int onDuringDrag(int from, int current) {
        if (from > 0 && current > 0 && from < items.size() + 1 && current < items.size() + 1 && from != current) {
            ContentsStep item = items.get(from - 1);
            items.remove(from - 1);
            items.add(current - 1, item);
            draggingPosition = current;
            notifyDataSetChanged();
            return current;
        }
        return from;
    }

    /**
     * Ends a drag by showing every row again, moving the front out of SYNCED or PUBLISHED and
     * saving it only if one of those changed, then renumbering and saving the steps through
     * setStepIndex.
     */
    @Override
    public boolean onStopDrag(int from, int to) {
        draggingPosition = -1;
        boolean localModified = false;
        if (front.getSyncStatus() == SyncStatus.SYNCED) {
            front.setSyncStatus(SyncStatus.NEED_SYNC);
            localModified = true;
        }
        if (front.getPublishStatus() == PublishStatus.PUBLISHED) {
            front.setPublishStatus(PublishStatus.PUBLISHED_AND_UPDATED);
            localModified = true;
        }
        if (localModified) {
            localDao.update(front);
        }
        setStepIndex();
        notifyDataSetChanged();
        return from != to && from >= 0 || to >= 0;
    }

    /**
     * Sort trigger passed to step rows when they are inflated; it is null until
     * setSortableListView is called.
     */
    public KickSortListener kickSort;
    public void setSortableListView(KickSortListener listener) {
        kickSort = listener;
    }

    /**
     * Gives steps 0-based indexes in list order; for example, after the first of steps 0, 1, 2 is
     * deleted, the others go from 1, 2 to 0, 1. Only steps whose index changed get a new update
     * date and, unless their status is local, NEED_SYNC. Every step and the front get the same
     * content update date, then the indexes and the manual's date are saved.
     */
    public final void setStepIndex() {
        Date current = Calendar.getInstance().getTime();
        int index = 0;
        for (ContentsStep step : items) {
            if (index != step.getStepIndex()) {
                step.setStepIndex(index);
                step.setUpdateDate(current);
                if (!step.getSyncStatus().isLocal()) {
                    step.setSyncStatus(SyncStatus.NEED_SYNC);
                }
            }
            step.setContentUpdateDate(current);
            ++index;
        }
        front.setContentUpdateDate(current);
        localDao.updateStepsIndex(items);
        // The date is saved as text formatted by TMDateUtil and keyed by the front's local id.
        localDao.updateContentsDatetime(TMDateUtil.getInstance().format(current), front.getLocalId());
    }

    /**
     * Drops the bitmap from a cover or step row before the row is replaced or rebound; null and
     * add rows are left alone, and a step row is expected to carry a ViewHolder tag.
     */
    public final void viewClear(View view) {
        if (view == null) {
            return;
        }
        if (view.getId() == R.layout.item_edit_manual_cover) {
            ((ImageView) view.findViewById(R.id.contentsImage)).setImageBitmap(null);
        } else if (view.getId() == R.layout.edit_step_list_item) {
            ((ViewHolder) view.getTag()).imageView.setImageBitmap(null);
        }
    }
}
