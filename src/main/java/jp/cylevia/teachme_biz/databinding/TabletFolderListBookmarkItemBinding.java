/*
 * Declares the binding for the tablet_folder_list_bookmark_item layout. It holds the bound Folder
 * and direct references to the row's title text, folder icon and image container. Its static bind
 * methods attach a binding to an already inflated view. Setting the folder and pushing it onto the
 * views is left to the subclass.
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

public abstract class TabletFolderListBookmarkItemBinding extends ViewDataBinding {

    /**
     * Folder last passed to setFolder, which the subclass reads when it refreshes the views; it
     * may be null.
     */
    @Bindable
    public Folder mFolder;

    @NonNull
    public final TextView filterRoomTitle;

    @NonNull
    public final ImageView folderIconImage;

    @NonNull
    public final RelativeLayout roomImageContainer;

    public TabletFolderListBookmarkItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView filterRoomTitle, ImageView folderIconImage, RelativeLayout roomImageContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterRoomTitle = filterRoomTitle;
        this.folderIconImage = folderIconImage;
        this.roomImageContainer = roomImageContainer;
    }

    public abstract void setFolder(@Nullable Folder folder);

    /**
     * Binds an already inflated view using the default binding component held by DataBindingUtil.
     */
    public static TabletFolderListBookmarkItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabletFolderListBookmarkItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Asks the library for this view's binding under this layout id, and the cast narrows it
        // to this type.
        return (TabletFolderListBookmarkItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.tablet_folder_list_bookmark_item);
    }

}
