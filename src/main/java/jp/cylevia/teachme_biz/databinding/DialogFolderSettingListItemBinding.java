/*
 * Holds typed references to a folder-setting row's views and its bindable Folder, plus static bind
 * methods that attach a binding to an inflated row view. DialogFolderSettingListItemBindingImpl
 * extends it, fills these fields and implements setFolder. Unlike the folder list row, this row
 * has no arrow view.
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
import jp.cylevia.teachme_biz.model.modelobject.Folder;

public abstract class DialogFolderSettingListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImageFolder;

  @NonNull
  public final ImageView checkedImage;

  @NonNull
  public final ImageView folderImage;

  @NonNull
  public final TextView roomName;

  /**
   * Assign it through setFolder, which also sets the dirty bit. A direct write shows only after a
   * later setFolder or invalidateAll.
   */
  @Bindable
  public Folder mFolder;

  public DialogFolderSettingListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundImageFolder, ImageView checkedImage,
      ImageView folderImage, TextView roomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageFolder = backgroundImageFolder;
    this.checkedImage = checkedImage;
    this.folderImage = folderImage;
    this.roomName = roomName;
  }

  public abstract void setFolder(@Nullable Folder folder);

  public static DialogFolderSettingListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFolderSettingListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout id resolving to this binding type.
    return (DialogFolderSettingListItemBinding)bind(component, view, R.layout.dialog_folder_setting_list_item);
  }
}
