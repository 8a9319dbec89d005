/*
 * Declares the binding for the tablet_subfolder_unset_list_item layout. It holds the bound
 * Subfolder and references to the row's count text, title text and image view. Static bind methods
 * attach it to an inflated view, and the subclass implements setSubfolder and the refresh of the
 * views.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.room.Subfolder;

public abstract class TabletSubfolderUnsetListItemBinding extends ViewDataBinding {

    /**
     * Last Subfolder set; null is accepted, and the subclass then shows count 0 and not selected.
     */
    @Bindable
    public Subfolder mSubfolder;

    @NonNull
    public final TextView filterRoomPublishCount;

    @NonNull
    public final TextView filterRoomTitle;

    @NonNull
    public final ImageView roomImageContainer;

    public TabletSubfolderUnsetListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView filterRoomPublishCount, TextView filterRoomTitle, ImageView roomImageContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterRoomPublishCount = filterRoomPublishCount;
        this.filterRoomTitle = filterRoomTitle;
        this.roomImageContainer = roomImageContainer;
    }

    public abstract void setSubfolder(@Nullable Subfolder subfolder);

    /**
     * Uses the default binding component from DataBindingUtil.
     */
    public static TabletSubfolderUnsetListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabletSubfolderUnsetListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the library's binding for this view under the unset-subfolder layout id, cast to
        // this type.
        return (TabletSubfolderUnsetListItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.tablet_subfolder_unset_list_item);
    }

}
