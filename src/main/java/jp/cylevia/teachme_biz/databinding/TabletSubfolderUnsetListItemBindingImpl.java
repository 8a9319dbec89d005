/*
 * Concrete binding for the tablet_subfolder_unset_list_item row: it shows the subfolder's manual
 * count and paints the row background according to its selected flag. Unlike the regular subfolder
 * row, the title view is only found by id and gets no data from here. setSubfolder and
 * invalidateAll mark dirty bits and schedule a rebind. executeBindings consumes those bits and
 * calls BrowseManualBindingHelper for the count text and the background.
 */
package jp.cylevia.teachme_biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.browse.list.BrowseManualBindingHelper;
import jp.cylevia.teachme_biz.controller.room.Subfolder;

public class TabletSubfolderUnsetListItemBindingImpl extends TabletSubfolderUnsetListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The image at slot 2 and the title at slot 3 are found by id; the root and count text are
        // slots 0 and 1, so there are 4 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.room_image_container, 2);
        sViewsWithIds.put(R.id.filter_room_title, 3);
    }

    @NonNull
    public final RelativeLayout mboundView0;

    /**
     * 0x1 is a new subfolder and 0x2 a full redraw; the constructor replaces the all-ones start
     * value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public TabletSubfolderUnsetListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TabletSubfolderUnsetListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count text is slot 1, title slot 3 and image slot 2, and this order must stay in step
        // with the map above.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (ImageView) bindings[2]
        );
        // Only the count text and the root receive data, so only their tags are cleared.
        this.filterRoomPublishCount.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a first pass so the count and background are set before any subfolder arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits, because 0x2 covers every update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the binding id of the "subfolder" variable
        if (16 == variableId) {
            // Throws ClassCastException for a value that is not a Subfolder, and unknown ids
            // return false.
            setSubfolder((Subfolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubfolder(@Nullable Subfolder Subfolder) {
        // Records the subfolder, flags 0x1 and asks for a rebind; the views update in
        // executeBindings.
        this.mSubfolder = Subfolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a change made meanwhile is picked up by the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Subfolder subfolder = mSubfolder;
        boolean subfolderSelected = false;
        int subfolderManualCount = 0;

        // A null subfolder leaves the count at 0 and selected at false, so the helpers receive 0
        // and false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (subfolder != null) {
                // read subfolder.selected
                subfolderSelected = subfolder.isSelected();
                // read subfolder.manualCount
                subfolderManualCount = subfolder.getManualCount();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both calls run only when an input bit was set; the title view is never written here.
            BrowseManualBindingHelper.displayManualCount(this.filterRoomPublishCount, subfolderManualCount);
            BrowseManualBindingHelper.loadFolderBackground(this.mboundView0, subfolderSelected);
        }
    }
}
