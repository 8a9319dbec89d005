/*
 * Renders one Folder into a folder list row: its name, thumbnail, icon background, approval label,
 * subfolder arrow and check mark. setFolder stores the folder, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings copies and clears the bits under the
 * lock; if either bit was set, it reads the folder, derives visibilities and a drawable, and
 * pushes them to the views. A null folder gives no name or thumbnail, a hidden arrow and check
 * mark, and a gone approval label.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.cylevia.teachme_biz.R;

public class DialogFolderListItemBindingImpl extends DialogFolderListItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView4;

    public DialogFolderListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6. Because sViewsWithIds is null, no slot comes from the view id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public DialogFolderListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: 5 arrowImage, 1 backgroundImageFolder, 6 checkedImage, 2 folderImage and
        // 3 roomName. Slots 0 and 4 are kept as fields of this class below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.arrowImage.setTag(null);
        this.backgroundImageFolder.setTag(null);
        this.checkedImage.setTag(null);
        this.folderImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.roomName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough to pass the 0x3 test in executeBindings, so views get
                // their default values even before a folder is set.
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
            // 4 is the folder variable id, the same id notified in setFolder. Any other id is
            // rejected with false.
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
        // The field is written before the flag so the next pass reads the new folder. OR keeps any
        // pending invalidate-all bit.
        this.mFolder = Folder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 4 (folder) and schedules executeBindings instead of
        // running it right away.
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
            // Copying and clearing in one locked step means a setFolder during the pass sets a
            // fresh bit and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String folderDisplayName = null;
        int subfolderArrowStatusVisible = 0;
        boolean folderSelected = false;
        boolean folderSelectedForBackground = false;
        boolean subfoldersEmpty = false;
        java.util.List<jp.cylevia.teachme_biz.controller.room.Subfolder> folderSubfolders = null;
        android.graphics.drawable.Drawable folderArrow = null;
        boolean folderOpened = false;
        jp.cylevia.teachme_biz.model.modelobject.TmFolderImage folderImage = null;
        int subfolderCount = 0;
        java.lang.String imageThumbnailUrl = null;
        boolean folderRequiredApproval = false;
        boolean folderBackgroundSelected = false;
        boolean checkedImageShown = false;
        int checkedImageVisible = 0;
        int folderIconResource = 0;
        int folderApprovalStatus = 0;
        jp.cylevia.teachme_biz.model.modelobject.Folder folder = mFolder;

        // 0x3 covers both folder (0x1) and invalidate-all (0x2). If neither bit is set, nothing is
        // read or written.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null folder every local keeps its default above: false booleans, a null
                // name, subfolder list and image, and icon resource 0.
                if (folder != null) {
                    // read folder.iconResource
                    folderIconResource = folder.getFolderIconResource();
                    // read folder.selected
                    folderSelected = folder.isSelected();
                    // read folder.displayName
                    folderDisplayName = folder.getDisplayName();
                    // read folder.requiredApproval
                    folderRequiredApproval = folder.isRequiredApproval();
                    // read folder.selected
                    folderSelectedForBackground = folder.isSelected();
                    // read folder.subfolders
                    folderSubfolders = folder.getSubfolders();
                    // read folder.opened
                    folderOpened = folder.isOpened();
                    // read folder.image
                    folderImage = folder.getImage();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(folderSelected) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(folderRequiredApproval) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(folderSelectedForBackground) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(folderOpened) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read folder.requiredApproval ? View.VISIBLE : View.GONE
                folderApprovalStatus = ((folderRequiredApproval) ? (0) : (8));
                // read folder.opened ? AppCompatResources.getDrawable(arrowImage.getContext(), R.drawable.accordion_arrow_up) : AppCompatResources.getDrawable(arrowImage.getContext(), R.drawable.accordion_arrow_down)
                folderArrow = ((folderOpened) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(arrowImage.getContext(), R.drawable.accordion_arrow_up)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(arrowImage.getContext(), R.drawable.accordion_arrow_down)));
                // read folder.subfolders != null ? folder.subfolders.size() : 0
                subfolderCount = ((folderSubfolders != null) ? (folderSubfolders.size()) : (0));
                // read folder.image == null ? null : folder.image.thumbnailUrl
                imageThumbnailUrl = ((folderImage == null) ? (null) : (folderImage.getThumbnailUrl()));
                // read subfolder count == 0
                subfoldersEmpty = (subfolderCount) == (0);
            // A null subfolder list counts as size 0, so it is treated the same as an empty list.
            if((dirtyFlags & 0x3L) != 0) {
                if(subfoldersEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read subfolder count == 0 ? View.GONE : View.VISIBLE
                subfolderArrowStatusVisible = ((subfoldersEmpty) ? (View.GONE) : (View.VISIBLE));
                // read folder.selected && subfolder count == 0
                folderBackgroundSelected = ((folderSelectedForBackground) && (subfoldersEmpty));
                // read folder.selected && subfolder count == 0
                checkedImageShown = ((folderSelected) && (subfoldersEmpty));
            // Example: a selected folder with two subfolders gives subfoldersEmpty false, so the
            // arrow is VISIBLE and both checkedImageShown and folderBackgroundSelected are false.
            // With zero subfolders the arrow is GONE and the check mark and selected background
            // appear.
            if((dirtyFlags & 0x3L) != 0) {
                if(checkedImageShown) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // checked mark is shown only for a selected folder without subfolders
                checkedImageVisible = ((checkedImageShown) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The arrow drawable comes from the arrow view's own context: up when the folder is
            // opened, down otherwise, including for a null folder.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.arrowImage, folderArrow);
            this.arrowImage.setVisibility(subfolderArrowStatusVisible);
            // backgroundImageFolder is given the folder's icon resource, which stays 0 when the
            // folder is null.
            jp.cylevia.teachme_biz.controller.browse.list.BrowseManualBindingHelper.loadBackgroundResource(this.backgroundImageFolder, folderIconResource);
            this.checkedImage.setVisibility(checkedImageVisible);
            jp.cylevia.teachme_biz.controller.browse.list.BrowseManualBindingHelper.loadImage(this.folderImage, imageThumbnailUrl);
            // The row background follows folderBackgroundSelected, so a selected folder that still
            // has subfolders is drawn as unselected.
            jp.cylevia.teachme_biz.controller.browse.list.BrowseManualBindingHelper.loadFolderBackground(this.mboundView0, folderBackgroundSelected);
            // mboundView4 is the approval label from slot 4. folderApprovalStatus is 0 or 8, which
            // are View.VISIBLE and View.GONE.
            this.mboundView4.setVisibility(folderApprovalStatus);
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
