/*
 * Concrete binding for the tablet folder row. When the bound folder changes, it reads the folder's
 * icon, selection state, name, thumbnail, subfolder list, opened flag and published count, derives
 * display values from them and writes them all to the row in one pass. setFolder and invalidateAll
 * set bits in mDirtyFlags and schedule a rebind. executeBindings takes those bits, computes
 * locals, and writes the views only if one of the two input bits was set. A null folder is shown
 * with a null title, a null thumbnail URL, icon resource 0, a hidden down arrow and the no-content
 * text.
 */
package jp.cylevia.teachme_biz.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.browse.list.BrowseManualBindingHelper;
import jp.cylevia.teachme_biz.controller.room.Subfolder;
import jp.cylevia.teachme_biz.model.modelobject.Folder;
import jp.cylevia.teachme_biz.model.modelobject.TmFolderImage;

public class TabletFolderListItemBindingImpl extends TabletFolderListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the image container is found by id, at slot 6; slots 0 to 5 are the data-driven
        // views the library finds through the layout, giving the 7 slots used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.room_image_container, 6);
    }

    @NonNull
    public final RelativeLayout mboundView0;

    /**
     * Bits 0x1 (folder changed) and 0x2 (full redraw) are the inputs; executeBindings ORs working
     * bits 0x4 to 0x80 into its local copy only, never into this field.
     */
    public long mDirtyFlags = -1L;

    public TabletFolderListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public TabletFolderListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order, e.g. the folder icon is slot 1 and the
        // thumbnail slot 2, so these indices must match the slots mapBindings fills.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[6]
                , (ImageView) bindings[5]
        );
        // Clears tags on the views the data drives; the image container, found by id, is left
        // alone.
        this.filterRoomImage.setTag(null);
        this.filterRoomPublishCount.setTag(null);
        this.filterRoomTitle.setTag(null);
        this.folderIconImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectRoomImage.setTag(null);
        setRootTag(root);
        // Forces a first full pass so every view gets a value even before setFolder is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits, since 0x2 already implies a full refresh.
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
            // A value of the wrong type throws ClassCastException here, and unknown ids return
            // false.
            setFolder((Folder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFolder(@Nullable Folder Folder) {
        // Only records the folder and schedules work; the views change when executeBindings runs.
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
            // Snapshot and reset under the lock, so changes arriving mid-pass mark fresh bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Folder folder = mFolder;
        int folderIconResourceInt;
        boolean folderSelected;
        int folderPublishedContentsCountInt;
        String imageThumbnailUrl;
        Drawable selectRoomImageDrawable;
        boolean noPublishedContents;
        String folderDisplayName;
        int selectRoomImageVisibility;

        // Derived values are computed only when the folder changed or a full redraw was requested;
        // otherwise the else branch supplies defaults, and the final write block is skipped too.
        if ((dirtyFlags & 0x3L) != 0) {
            TmFolderImage image;
            List<Subfolder> subfolderSubfolders;
            boolean isOpenedBoolean;
            if (folder != null) {
                // read folder.folderIconResource
                folderIconResourceInt = folder.getFolderIconResource();
                // read folder.selected
                folderSelected = folder.isSelected();
                // read folder.displayName
                folderDisplayName = folder.getDisplayName();
                // read folder.image
                image = folder.getImage();
                // read folder.subfolders
                subfolderSubfolders = folder.getSubfolders();
                // read folder.opened
                isOpenedBoolean = folder.isOpened();
                // read folder.publishedContentsCount
                folderPublishedContentsCountInt = folder.getPublishedContentsCount();
            } else {
                // Defaults for a null folder: a count of 0 leads to the no-content text, and a
                // null subfolder list counts as empty, so the arrow is hidden.
                folderPublishedContentsCountInt = 0;
                folderIconResourceInt = 0;
                folderSelected = false;
                folderDisplayName = null;
                image = null;
                subfolderSubfolders = null;
                isOpenedBoolean = false;
            }
            // Records the opened state in the local flags as 0x20 or 0x10; the arrow drawable
            // below is picked straight from isOpenedBoolean.
            if ((dirtyFlags & 0x3L) != 0) {
                if(isOpenedBoolean) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read folder.image.thumbnailUrl
            imageThumbnailUrl = image != null ? image.getThumbnailUrl() : null;
            // read folder.subfolders.size()
            int subfoldersSizeInt = subfolderSubfolders != null ? subfolderSubfolders.size() : 0;

            // Opened folders get the up arrow and closed ones the down arrow, loaded through
            // AppCompatResources with the arrow view's own context.
            selectRoomImageDrawable = AppCompatResources.getDrawable(selectRoomImage.getContext(), isOpenedBoolean ? R.drawable.accordion_arrow_up : R.drawable.accordion_arrow_down);
            // read folder.publishedContentsCount == 0
            noPublishedContents = (folderPublishedContentsCountInt == 0);
            // 0x4 marks a non-zero count and selects the formatted count text below, while 0x8
            // marks zero; for example, a count of 5 sets 0x4 and a count of 0 sets 0x8.
            if ((dirtyFlags & 0x3L) != 0) {
                if(noPublishedContents) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

            // A null list was already turned into size 0, so it is treated as empty here as well.
            boolean subfoldersIsEmpty = (subfoldersSizeInt == 0);
            // 0x80 marks no subfolders and 0x40 some; the visibility below comes straight from
            // subfoldersIsEmpty.
            if ((dirtyFlags & 0x3L) != 0) {
                if(subfoldersIsEmpty) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }

            // the arrow is hidden when the folder has no subfolders
            selectRoomImageVisibility = subfoldersIsEmpty ? View.INVISIBLE : View.VISIBLE;
        } else {
            // Reached only when neither input bit is set, in which case the view writes below are
            // skipped as well.
            folderPublishedContentsCountInt = 0;
            folderIconResourceInt = 0;
            folderSelected = false;
            selectRoomImageDrawable = null;
            noPublishedContents = false;
            imageThumbnailUrl = null;
            folderDisplayName = null;
            selectRoomImageVisibility = 0;
        }
        // Formats the count only when 0x4 is set. Example: a count of 12 fills
        // room_published_contents_count with 12, while a count of 0 leaves null here.
        String publishCountText = (dirtyFlags & 0x4L) != 0
                ? filterRoomPublishCount.getResources().getString(R.string.room_published_contents_count, Integer.valueOf(folderPublishedContentsCountInt))
                : null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A zero count swaps the null for the no_published_content string, so after a real
            // pass the text is never null.
            if(noPublishedContents) {
                publishCountText = filterRoomPublishCount.getResources().getString(R.string.no_published_content);
            }
        } else {
            // With no input bits the text stays null, and it is not written to the view anyway.
            publishCountText = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Writes every data-driven view in the same pass, so all of them reflect the same
            // folder snapshot.
            BrowseManualBindingHelper.loadImage(this.filterRoomImage, imageThumbnailUrl);
            TextViewBindingAdapter.setText(this.filterRoomPublishCount, publishCountText);
            TextViewBindingAdapter.setText(this.filterRoomTitle, folderDisplayName);
            BrowseManualBindingHelper.loadBackgroundResource(this.folderIconImage, folderIconResourceInt);
            BrowseManualBindingHelper.loadFolderBackground(this.mboundView0, folderSelected);
            // INVISIBLE rather than GONE keeps the arrow's space in the row when there are no
            // subfolders.
            this.selectRoomImage.setVisibility(selectRoomImageVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.selectRoomImage, selectRoomImageDrawable);
        }
    }
}
