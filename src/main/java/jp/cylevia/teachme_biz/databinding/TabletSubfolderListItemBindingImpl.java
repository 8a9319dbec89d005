/*
 * Concrete binding for the tablet subfolder row, which keeps the subfolder's manual count, title
 * and selection state on screen. setSubfolder and invalidateAll set dirty bits and request a
 * rebind. executeBindings then reads the subfolder once and passes the count, the subfolder itself
 * and the selected flag to BrowseManualBindingHelper, which updates the count text, title and row
 * background. A pass with neither input bit set changes nothing.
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

public class TabletSubfolderListItemBindingImpl extends TabletSubfolderListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the image view is found by id, at slot 3; the root and the two text views fill
        // slots 0 to 2, hence the 4 slots below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.room_image_container, 3);
    }

    @NonNull
    public final RelativeLayout mboundView0;

    /**
     * 0x1 marks a new subfolder and 0x2 a full redraw; the constructor replaces the initial
     * all-ones value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public TabletSubfolderListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TabletSubfolderListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must match the slots mapBindings fills: title is slot 1, count slot 2 and image
        // slot 3.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (ImageView) bindings[3]
        );
        // Tags are cleared only on views that receive data; the image view is left as it is.
        this.filterRoomPublishCount.setTag(null);
        this.filterRoomTitle.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the count, title and background are set even when no subfolder
        // has been given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits, because a full redraw includes any subfolder change.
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
            // A value that is not a Subfolder throws ClassCastException, and other ids return
            // false.
            setSubfolder((Subfolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubfolder(@Nullable Subfolder Subfolder) {
        // Stores the value, marks 0x1 and requests a rebind; nothing on screen changes until
        // executeBindings runs.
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
            // Reads and clears the flags under the lock, so a change made during the pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Subfolder subfolder = mSubfolder;
        boolean subfolderSelected = false;
        int subfolderManualCount = 0;

        // The defaults above stand in for a null subfolder: count 0 and not selected.
        if ((dirtyFlags & 0x3L) != 0) {
            if (subfolder != null) {
                // read subfolder.selected
                subfolderSelected = subfolder.isSelected();
                // read subfolder.manualCount
                subfolderManualCount = subfolder.getManualCount();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BrowseManualBindingHelper.displayManualCount(this.filterRoomPublishCount, subfolderManualCount);
            // Receives the subfolder object itself rather than one field, so a null subfolder
            // reaches the helper as null.
            BrowseManualBindingHelper.displaySubfolderUnsetTitle(this.filterRoomTitle, subfolder);
            BrowseManualBindingHelper.loadFolderBackground(this.mboundView0, subfolderSelected);
        }
    }
}
