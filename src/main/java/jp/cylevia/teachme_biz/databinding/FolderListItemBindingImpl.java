/*
 * Binds a Folder to a folder list item, filling in its thumbnail image, published-count text,
 * display name and folder icon. setFolder or invalidateAll set a bit in mDirtyFlags and request a
 * rebind. executeBindings then reads the folder once, derives the count text and pushes each value
 * to its view through BrowseManualBindingHelper or TextViewBindingAdapter. The Folder is not
 * observed, so edits inside it appear only after another setFolder or invalidateAll.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.cylevia.teachme_biz.R;

public class FolderListItemBindingImpl extends FolderListItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 hold views found by tag, whose tags the constructor clears; the two
        // id-mapped views land in slots 5 and 6 and are not bound.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.cylevia.teachme_biz.R.id.room_image_container, 5);
        sViewsWithIds.put(jp.cylevia.teachme_biz.R.id.select_room_image, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FolderListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FolderListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, so nothing is registered and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the tags by which mapBindings found the four bound views.
        this.filterRoomImage.setTag(null);
        this.filterRoomPublishCount.setTag(null);
        this.filterRoomTitle.setTag(null);
        this.folderIconImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; with the folder bit 0x1 it forms the 0x3 mask that
                // every value block tests.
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
        // Variable id 4 is folder; any other id is rejected with false.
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
        // folder.image.thumbnailUrl
        java.lang.String folderImageThumbnailUrl = null;
        // folder.publishedContentsCount == 0
        boolean folderPublishedContentsCount0 = false;
        // folder.folderIconResource
        int folderFolderIconResource = 0;
        // folder.publishedContentsCount
        int folderPublishedContentsCount = 0;
        // folder.displayName
        java.lang.String folderDisplayName = null;
        // folder.image
        jp.cylevia.teachme_biz.model.modelobject.TmFolderImage folderImage = null;
        java.lang.String filterRoomPublishCountAndroidStringRoomPublishedContentsCountFolderPublishedContentsCount = null;
        java.lang.String filterRoomPublishCountAndroidStringNoPublishedContentFilterRoomPublishCountAndroidStringRoomPublishedContentsCountFolderPublishedContentsCount = null;

        // With a null folder, every read is skipped: the count stays 0, the text and thumbnail
        // stay null and the icon resource stays 0, so the item shows the no_published_content
        // text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (folder != null) {
                    // read folder.folderIconResource
                    folderFolderIconResource = folder.getFolderIconResource();
                    // read folder.image
                    folderImage = folder.getImage();
                    // read folder.publishedContentsCount
                    folderPublishedContentsCount = folder.getPublishedContentsCount();
                    // read folder.displayName
                    folderDisplayName = folder.getDisplayName();
                }


                // A folder without an image leaves thumbnailUrl null, and that null is passed on
                // to loadImage.
                if (folderImage != null) {
                    // read folder.image.thumbnailUrl
                    folderImageThumbnailUrl = folderImage.getThumbnailUrl();
                }


                // read folder.publishedContentsCount == 0
                folderPublishedContentsCount0 = (folderPublishedContentsCount) == (0);
            // The count test sets 0x8 for zero and 0x4 otherwise, on the local copy only, so the
            // formatted text below is built only when it will be shown.
            if((dirtyFlags & 0x3L) != 0) {
                if(folderPublishedContentsCount0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Example: a count of 3 sets 0x4 and formats room_published_contents_count with 3, while a
        // count of 0 sets 0x8 and skips this formatting.
        if ((dirtyFlags & 0x4L) != 0) {
            // read @string/room_published_contents_count with folder.publishedContentsCount
            filterRoomPublishCountAndroidStringRoomPublishedContentsCountFolderPublishedContentsCount = this.filterRoomPublishCount.getResources().getString(R.string.room_published_contents_count, folderPublishedContentsCount);
        }

        // A count of zero uses the fixed no_published_content text; any other count uses the
        // string formatted above.
        if ((dirtyFlags & 0x3L) != 0) {
            // read folder.publishedContentsCount == 0 ? @string/no_published_content : @string/room_published_contents_count
            filterRoomPublishCountAndroidStringNoPublishedContentFilterRoomPublishCountAndroidStringRoomPublishedContentsCountFolderPublishedContentsCount = folderPublishedContentsCount0 ? this.filterRoomPublishCount.getResources().getString(R.string.no_published_content) : filterRoomPublishCountAndroidStringRoomPublishedContentsCountFolderPublishedContentsCount;
        }
        // All four views are updated together on any flagged change, and a null title or thumbnail
        // URL is passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            jp.cylevia.teachme_biz.controller.browse.list.BrowseManualBindingHelper.loadImage(this.filterRoomImage, folderImageThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterRoomPublishCount, filterRoomPublishCountAndroidStringNoPublishedContentFilterRoomPublishCountAndroidStringRoomPublishedContentsCountFolderPublishedContentsCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterRoomTitle, folderDisplayName);
            jp.cylevia.teachme_biz.controller.browse.list.BrowseManualBindingHelper.loadBackgroundResource(this.folderIconImage, folderFolderIconResource);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: folder
        0x2L: null
        0x4L: folder.publishedContentsCount != 0
        0x8L: folder.publishedContentsCount == 0
    */
}
