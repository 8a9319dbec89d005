/*
 * Renders a Folder into a folder-setting row: its name, thumbnail, selection check mark and
 * selected background. setFolder sets dirty bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings copies and clears the bits under the lock, then updates the views if either bit
 * was set. The check mark uses INVISIBLE rather than GONE, so it keeps its space in the row when
 * the folder is not selected.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.cylevia.teachme_biz.R;

public class DialogFolderSettingListItemBindingImpl extends DialogFolderSettingListItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // backgroundImageFolder is the only view found by id, at slot 4. Slots 0 to 3 have no
        // entry in this table.
        sViewsWithIds.put(R.id.background_image_folder, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DialogFolderSettingListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root layout, 1 folderImage, 2 roomName, 3 checkedImage and 4
        // backgroundImageFolder.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogFolderSettingListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // backgroundImageFolder is not in this list, and executeBindings never writes to it.
        this.checkedImage.setTag(null);
        this.folderImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.roomName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        switch(variableId) {
            // Id 4 is the folder variable. Any other id returns false.
            case 4 /* folder */ :
        {
            setFolder((jp.cylevia.teachme_biz.model.modelobject.Folder) variable);
        }
        break;
        default:
        {
            variableSet = false;
        }
        break;
    }
        return variableSet;
    }

    @Override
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
        java.lang.String folderDisplayName = null;
        boolean folderSelected = false;
        boolean folderSelectedForBackground = false;
        jp.cylevia.teachme_biz.model.modelobject.TmFolderImage folderImage = null;
        java.lang.String imageThumbnailUrl = null;
        jp.cylevia.teachme_biz.model.modelobject.Folder folder = mFolder;
        int checkedImageVisible = 0;

        // With a null folder the check mark is INVISIBLE, the thumbnail URL and name are null, and
        // the background is unselected.
        if ((dirtyFlags & 0x3L) != 0) {

                if (folder != null) {
                    // read folder.selected
                    folderSelected = folder.isSelected();
                    // read folder.displayName
                    folderDisplayName = folder.getDisplayName();
                    // read folder.selected
                    folderSelectedForBackground = folder.isSelected();
                    // read folder.image
                    folderImage = folder.getImage();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(folderSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read folder.selected ? View.VISIBLE : View.INVISIBLE
                checkedImageVisible = ((folderSelected) ? (View.VISIBLE) : (View.INVISIBLE));
                // read folder.image == null ? null : folder.image.thumbnailUrl
                imageThumbnailUrl = ((folderImage == null) ? (null) : (folderImage.getThumbnailUrl()));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.checkedImage.setVisibility(checkedImageVisible);
            jp.cylevia.teachme_biz.controller.browse.list.BrowseManualBindingHelper.loadImage(this.folderImage, imageThumbnailUrl);
            // Here selection alone drives the background; subfolders are not read, unlike in the
            // folder list row.
            jp.cylevia.teachme_biz.controller.browse.list.BrowseManualBindingHelper.loadFolderBackground(this.mboundView0, folderSelectedForBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomName, folderDisplayName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): folder
        flag 1 (0x2L): null
    flag mapping end*/
}
