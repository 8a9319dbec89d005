/*
 * Declares the views of a folder list item as six final child views, plus a bindable Folder that
 * subclasses set and bind into those views.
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

public abstract class FolderListItemBinding extends ViewDataBinding {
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

  /**
   * The Folder shown by this item; it stays null until a subclass's setter assigns it.
   */
  @Bindable
  public Folder mFolder;

  public FolderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView filterRoomImage, TextView filterRoomPublishCount, TextView filterRoomTitle,
      ImageView folderIconImage, RelativeLayout roomImageContainer, ImageView selectRoomImage) {
    // Each view argument is stored as given, and because the fields are final, later code can rely
    // on them never being swapped.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterRoomImage = filterRoomImage;
    this.filterRoomPublishCount = filterRoomPublishCount;
    this.filterRoomTitle = filterRoomTitle;
    this.folderIconImage = folderIconImage;
    this.roomImageContainer = roomImageContainer;
    this.selectRoomImage = selectRoomImage;
  }
}
