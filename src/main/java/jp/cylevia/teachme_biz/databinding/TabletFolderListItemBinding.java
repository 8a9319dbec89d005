/*
 * Declares the binding for the tablet_folder_list_item layout, a folder row with a thumbnail,
 * title, published-content count, folder icon and expand arrow. It keeps the bound Folder and
 * references to the six views. Its static bind methods attach a binding to a view inflated from
 * that layout. Setting the folder and copying its values onto the views is left to the subclass.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.model.modelobject.Folder;

public abstract class TabletFolderListItemBinding extends ViewDataBinding {

    /**
     * Current folder set through setFolder; null is allowed, and the subclass then fills the row
     * with default values.
     */
    @Bindable
    public Folder mFolder;

    @NonNull
    public final ImageView filterRoomImage;

    @NonNull
    public final TextView filterRoomPublishCount;

    @NonNull
    public final TextView filterRoomTitle;

    @NonNull
    public final ImageView folderIconImage;

    @NonNull
    public final RelativeLayout roomImageContainer;

    @NonNull
    public final ImageView selectRoomImage;

    public TabletFolderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView filterRoomImage, TextView filterRoomPublishCount, TextView filterRoomTitle, ImageView folderIconImage, RelativeLayout roomImageContainer, ImageView selectRoomImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterRoomImage = filterRoomImage;
        this.filterRoomPublishCount = filterRoomPublishCount;
        this.filterRoomTitle = filterRoomTitle;
        this.folderIconImage = folderIconImage;
        this.roomImageContainer = roomImageContainer;
        this.selectRoomImage = selectRoomImage;
    }

    public abstract void setFolder(@Nullable Folder folder);

    /**
     * Same as the two-argument form, using the default component from DataBindingUtil.
     */
    public static TabletFolderListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabletFolderListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Asks the library for this view's binding under this layout id and narrows it to this
        // type.
        return (TabletFolderListItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.tablet_folder_list_item);
    }

}
