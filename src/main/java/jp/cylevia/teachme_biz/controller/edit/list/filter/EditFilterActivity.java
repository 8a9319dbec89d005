/*
 * Modal screen where the user edits the edit-list filters and sort order before applying them. Its
 * two tabs rebuild the same ListView with either filter categories or sort orders. Each filter row
 * shows the pending value and opens a sub-screen (sync, publish or folder) that writes into
 * EditFilteringState's temporary copy, and the rows are redrawn when that sub-screen returns
 * RESULT_OK. Apply commits the temporary copy to the applied state, logs it and returns RESULT_OK.
 * Back rolls the temporary copy back and returns RESULT_CANCELED.
 */
package jp.cylevia.teachme_biz.controller.edit.list.filter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.abstractview.ModalWindowActivity;
import jp.cylevia.teachme_biz.controller.browse.list.filter.FolderFilterActivity;
import jp.cylevia.teachme_biz.controller.filter.FilterTypeAdapter;
import jp.cylevia.teachme_biz.controller.filter.FilteringItemActivity;
import jp.cylevia.teachme_biz.controller.filter.SortListAdapter;
import jp.cylevia.teachme_biz.controller.room.Subfolder;
import jp.cylevia.teachme_biz.controller.util.TMDeviceInfo;
import jp.cylevia.teachme_biz.databinding.ActivityEditFilterBinding;
import jp.cylevia.teachme_biz.model.modelobject.Folder;
import jp.cylevia.teachme_biz.model.modelobject.SubFolder;
import jp.cylevia.teachme_biz.util.AnalyticsWrapper;

public class EditFilterActivity extends ModalWindowActivity implements
        EditFilterViewModelCallback {

    public static Intent createIntent(Context context) {
        return new Intent(context, EditFilterActivity.class);
    }

    public ActivityEditFilterBinding binding;
    /**
     * Replaced each time a tab is loaded, so it refers to whichever list is on screen, and that is
     * the list onActivityResult redraws.
     */
    public ArrayAdapter<?> adapter;
    public EditFilterViewModel viewModel;

    /**
     * Must be set before loadFilterItems runs, because that method uses it to decide whether the
     * room row is listed.
     */
    public boolean isGroupMode = false;

    @Override
    public void doInOnCreate(Bundle savedInstanceState) {
        this.viewModel = new EditFilterViewModel(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_filter);
        binding.setViewModel(viewModel);

        SharedPreferences prefs = getSharedPreferences("account", 0);
        // Group mode is on only when the stored state equals 1. Any other value, including a
        // missing key that reads as 0, leaves it off.
        int groupLoginState = prefs.getInt("group_login_state", 0);
        if (groupLoginState == 1) {
            isGroupMode = true;

        }

        Button applyButton = findViewById(R.id.filter_apply_button);
        applyButton.setOnClickListener(v -> {
            // Commit must come before the two log calls. They read the applied instance and would
            // otherwise report the settings from before this change.
            EditFilteringState.commit();
            sendFilteringLog();
            sendSortLog();
            setResult(RESULT_OK);
            finish();
        });

        loadFilterItems();
    }

    @Override
    public int getLayoutId() {
        return R.id.filterListLayout;
    }

    @Override
    public boolean isAdjustingHeight() {
        return true;
    }

    @Override
    public boolean needLayoutPadding() { return true; }

    public final void loadSortItems() {
        List<EditListOrder> items = new ArrayList<>();
        items.add(EditListOrder.UPDATE_AT);
        items.add(EditListOrder.NAME);
        adapter = new SortListAdapter(this, items);
        binding.filterListView.setAdapter(adapter);
        // A tap only changes the pending sort type, and nothing takes effect until the Apply
        // button commits it. The redraw lets the rows reflect the new choice.
        binding.filterListView.setOnItemClickListener((parent, view, position, id) -> {
            EditListOrder selectedItem = (EditListOrder) parent.getItemAtPosition(position);
            switch (selectedItem) {
                case UPDATE_AT:
                    EditFilteringState.setSortType(EditListOrder.UPDATE_AT);
                    break;
                case NAME:
                    EditFilteringState.setSortType(EditListOrder.NAME);
                    break;
                default:
                    break;
            }
            adapter.notifyDataSetChanged();
        });
    }

    public final void loadFilterItems() {
        List<EditFilterType> items = new ArrayList<>();
        items.add(EditFilterType.SYNC_STATE);
        items.add(EditFilterType.PUBLISH_STATE);
        // The room row appears only in group mode and never on tablets.
        if (isGroupMode && TMDeviceInfo.getDevice() != TMDeviceInfo.Device.TABLET) {
            items.add(EditFilterType.ROOM);
        }
        adapter = new FilterTypeAdapter<EditFilterType>(this, items) {
            @Override
            public void setItemLayout(EditFilterType item, ViewHolder holder) {
                holder.title.setText(item.getStringId());
                holder.image.setImageResource(item.getDrawableId());

                // Builds the row caption from the pending (temporary) state, not the applied one.
                // For SYNC_STATE the caption is the header string, a space, then the sync type's
                // label.
                String currentStatus = getString(R.string.current_state_header) + " ";
                EditFilteringState tempState = EditFilteringState.getTemporary();
                switch (item) {
                    case SYNC_STATE:
                        currentStatus += getString(tempState.getSyncType().getStringId());
                        break;
                    case PUBLISH_STATE:
                        currentStatus += getString(tempState.getPublishType().getStringId());
                        break;
                    case ROOM:
                        Folder folder = tempState.getFolder();
                        // The stored subfolder is cast to Subfolder, so it must be of that type or
                        // this line throws.
                        Subfolder subfolder = (Subfolder) tempState.getSubFolder();
                        // The all-folders choice shows the all-contents label even when a
                        // subfolder is set. Otherwise a folder named A with subfolder B shows as
                        // "A/B", and a folder with no subfolder shows as just "A".
                        if (folder instanceof Folder.FolderAll) {
                            currentStatus += getString(R.string.all_contents);
                        } else {
                            if (subfolder != null) {
                                currentStatus += folder.getDisplayName() + "/" +
                                        subfolder.getTitle(getApplicationContext());
                            }
                            else {
                                currentStatus += folder.getDisplayName();
                            }
                        }
                        break;
                    default:
                        break;
                }
                holder.text.setText(currentStatus);
            }
        };
        binding.filterListView.setAdapter(adapter);
        binding.filterListView.setOnItemClickListener((parent, view, position, id) -> {
            EditFilterType selectedItem = (EditFilterType) parent.getItemAtPosition(position);
            // Request codes 0, 1 and 5 are among those that onActivityResult answers with a
            // redraw.
            switch (selectedItem) {
                case SYNC_STATE:
                    startActivityForResult(
                            EditFilterSyncActivity.createIntent(EditFilterActivity.this), 0);
                    break;
                case PUBLISH_STATE:
                    startActivityForResult(
                            EditFilterPublishActivity.createIntent(EditFilterActivity.this), 1);
                    break;
                case ROOM:
                    startActivityForResult(FolderFilterActivity.Companion.createIntent(this), 5);
                default:
                    break;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
            case 1:
            case 3:
            case 5:
                // The sub-screens have already written their choice into the temporary state, so
                // only a redraw is needed; a cancelled sub-screen leaves the rows as they are.
                if (resultCode == RESULT_OK) {
                    adapter.notifyDataSetChanged();
                }
        }
    }

    @Override
    public void onFilterTabClicked() {
        loadFilterItems();
    }

    @Override
    public void onSortTabClicked() {
        loadSortItems();
    }

    /**
     * Back discards pending edits by copying the applied state over the temporary one, so the next
     * visit starts from what was last applied. Every other key reports unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                EditFilteringState.rollback();
                setResult(RESULT_CANCELED);
                finish();
                return true;
            default:
                return false;
        }
    }

    public final void sendAnalyticsEvent(AnalyticsWrapper.Label label) {
        AnalyticsWrapper.sendEvent(
                this,
                AnalyticsWrapper.Category.Filtering,
                AnalyticsWrapper.Action.Apply,
                label
        );
    }

    /**
     * Sends one event per non-default filter. A set subfolder is logged instead of the folder: as
     * Subfolder when it has an id and as SubfolderUnset when it does not. Without a subfolder, any
     * folder other than the all-folders singleton is logged as Folder.
     */
    public final void sendFilteringLog() {
        EditFilteringState currentState = EditFilteringState.getInstance();
        if (currentState.getSyncType() != SyncFilterType.ALL) {
            sendAnalyticsEvent(AnalyticsWrapper.Label.SyncStatus);
        }
        if (currentState.getPublishType() != PublishFilterType.ALL) {
            sendAnalyticsEvent(AnalyticsWrapper.Label.PublishStatus);
        }
        SubFolder subFolder = currentState.getSubFolder();
        if (subFolder != null) {
            if (subFolder.hasId()) {
                sendAnalyticsEvent(AnalyticsWrapper.Label.Subfolder);
            } else {
                sendAnalyticsEvent(AnalyticsWrapper.Label.SubfolderUnset);
            }
        } else {
            if (currentState.getFolder() != Folder.FolderAll.INSTANCE) {
                sendAnalyticsEvent(AnalyticsWrapper.Label.Folder);
            }
        }
    }

    /**
     * Sends exactly one event per call; any order other than UPDATE_AT is logged as Name.
     */
    public final void sendSortLog() {
        EditFilteringState currentState = EditFilteringState.getInstance();
        if (currentState.getSortType() == EditListOrder.UPDATE_AT) {
            AnalyticsWrapper.sendEvent(
                    this,
                    AnalyticsWrapper.Category.EditManualSort,
                    AnalyticsWrapper.Action.Apply,
                    AnalyticsWrapper.Label.UpdateDate
            );
        } else {
            AnalyticsWrapper.sendEvent(
                    this,
                    AnalyticsWrapper.Category.EditManualSort,
                    AnalyticsWrapper.Action.Apply,
                    AnalyticsWrapper.Label.Name
            );
        }
    }

    /**
     * Lists every SyncFilterType value with the pending one preselected. Apply writes the choice
     * only to the temporary state, which the parent screen later commits or rolls back.
     */
    public static class EditFilterSyncActivity extends FilteringItemActivity<SyncFilterType> {
        public static Intent createIntent(Context context) {
            return new Intent(context, EditFilterSyncActivity.class);
        }

        @Override
        public List<SyncFilterType> getItems() {
            return new ArrayList<>(Arrays.asList(SyncFilterType.values()));
        }

        @Override
        public String getListTitle() {
            return getString(R.string.filter_by_sync);
        }

        @Override
        public void onApply() {
            EditFilteringState.setSyncType(mCurrentItem);
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public SyncFilterType getCurrentItem() {
            return EditFilteringState.getTemporary().getSyncType();
        }
    }

    /**
     * Follows the same flow as the sync screen, but for PublishFilterType.
     */
    public static class EditFilterPublishActivity extends FilteringItemActivity<PublishFilterType> {
        public static Intent createIntent(Context context) {
            return new Intent(context, EditFilterPublishActivity.class);
        }

        @Override
        public List<PublishFilterType> getItems() {
            return new ArrayList<>(Arrays.asList(PublishFilterType.values()));
        }

        @Override
        public String getListTitle() {
            return getString(R.string.filter_by_publish);
        }

        @Override
        public void onApply() {
            EditFilteringState.setPublishType(mCurrentItem);
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public PublishFilterType getCurrentItem() { return EditFilteringState.getTemporary().getPublishType(); }
    }
}
