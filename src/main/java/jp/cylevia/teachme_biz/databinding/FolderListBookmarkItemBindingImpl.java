/*
 * Binds a Folder to a bookmark list item, where the only binding is the root layout's background,
 * chosen by BrowseManualBindingHelper from the folder's selected state. setFolder or invalidateAll
 * set a bit in mDirtyFlags and request a rebind; executeBindings then clears the bits and applies
 * the background. The Folder is not observed, so changes inside it appear only after another
 * setFolder or invalidateAll.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FolderListBookmarkItemBindingImpl extends FolderListBookmarkItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the four child views are found by id into slots 1 to 4,
        // and the root takes slot 0.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.cylevia.teachme_biz.R.id.room_image_container, 1);
        sViewsWithIds.put(jp.cylevia.teachme_biz.R.id.folder_icon_image, 2);
        sViewsWithIds.put(jp.cylevia.teachme_biz.R.id.filter_room_title, 3);
        sViewsWithIds.put(jp.cylevia.teachme_biz.R.id.select_room_image, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FolderListBookmarkItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FolderListBookmarkItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields: nothing is registered, so onFieldChange is never fed a
        // change for this binding.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidation bit; together with the folder bit 0x1 it forms the 0x3
                // mask that executeBindings tests.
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
        // 4 is the variable id mapped to folder; any other id returns false without changing
        // anything.
        if (4 == variableId) {
            setFolder((jp.cylevia.teachme_biz.model.modelobject.Folder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFolder(@Nullable jp.cylevia.teachme_biz.model.modelobject.Folder Folder) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // folder
        jp.cylevia.teachme_biz.model.modelobject.Folder folder = mFolder;
        // folder.selected
        boolean folderSelected = false;

        // With a null folder, folderSelected stays false, so the unselected background is loaded.
        if ((dirtyFlags & 0x3L) != 0) {



                if (folder != null) {
                    // read folder.selected
                    folderSelected = folder.isSelected();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The child views are exposed as fields but are not set here; only the root's
            // background depends on the folder.
            jp.cylevia.teachme_biz.controller.browse.list.BrowseManualBindingHelper.loadFolderBackground(mboundView0, folderSelected);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): folder
        flag 1 (0x2L): null
    flag mapping end*/
}
