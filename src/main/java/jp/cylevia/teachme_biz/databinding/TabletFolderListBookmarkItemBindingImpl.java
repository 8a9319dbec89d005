/*
 * Concrete binding for the bookmark folder row: it maps the inflated views into slots, records
 * what changed in a dirty-flag word, and on each rebind pass repaints the row background according
 * to whether the bound folder is selected. setFolder and invalidateAll mark flags and schedule a
 * rebind, and executeBindings later takes and clears those flags under the object's lock. Only the
 * root background is driven by data; the title, icon and container are handed over as plain view
 * references.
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
import jp.cylevia.teachme_biz.model.modelobject.Folder;

public class TabletFolderListBookmarkItemBindingImpl extends TabletFolderListBookmarkItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 are looked up by view id, and slot 0 holds the root RelativeLayout, which
        // is why mapBindings below is given 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.room_image_container, 1);
        sViewsWithIds.put(R.id.folder_icon_image, 2);
        sViewsWithIds.put(R.id.filter_room_title, 3);
    }

    @NonNull
    public final RelativeLayout mboundView0;

    /**
     * Bit 0x1 means the folder changed and 0x2 means everything must be redrawn; the constructor
     * replaces this all-ones start value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public TabletFolderListBookmarkItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TabletFolderListBookmarkItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable objects are watched, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind pass paints the background even if setFolder
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since a full redraw already covers a pending folder
                // change.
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
        // 4 is the binding id of the "folder" variable
        if (4 == variableId) {
            // A value that is not a Folder makes this cast throw ClassCastException; any other id
            // returns false so the caller knows the variable does not belong to this layout.
            setFolder((Folder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFolder(@Nullable Folder Folder) {
        // Stores the folder, flags it dirty and schedules a rebind; the view is not touched until
        // executeBindings runs.
        this.mFolder = Folder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            // Takes and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean folderSelected = false;
        Folder folder = mFolder;

        // Either input bit means the background must be refreshed; a null folder leaves
        // folderSelected false, so the row is painted as not selected.
        if ((dirtyFlags & 0x3L) != 0) {
            if (folder != null) {
                // read folder.selected
                folderSelected = folder.isSelected();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BrowseManualBindingHelper.loadFolderBackground(this.mboundView0, folderSelected);
        }
    }
}
