/*
 * Declares the views of a bookmark folder list item as four final child views set at construction,
 * plus a bindable Folder variable that subclasses assign and bind.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.model.modelobject.Folder;

public abstract class FolderListBookmarkItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterRoomTitle;

  @NonNull
  public final ImageView folderIconImage;

  @NonNull
  public final RelativeLayout roomImageContainer;

  @NonNull
  public final ImageView selectRoomImage;

  /**
   * The bound Folder; it is null until a subclass's setter assigns it and is read on each binding
   * pass.
   */
  @Bindable
  public Folder mFolder;

  public FolderListBookmarkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filterRoomTitle, ImageView folderIconImage, RelativeLayout roomImageContainer,
      ImageView selectRoomImage) {
    // _localFieldCount tells the base class how many observed fields a subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterRoomTitle = filterRoomTitle;
    this.folderIconImage = folderIconImage;
    this.roomImageContainer = roomImageContainer;
    this.selectRoomImage = selectRoomImage;
  }
}
