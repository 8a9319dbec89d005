/*
 * Declares typed references to a folder row's views and the bindable Folder shown in it, plus
 * static bind methods that attach a binding to an inflated row view.
 * DialogFolderListItemBindingImpl extends it, fills these fields from its bindings array and
 * implements setFolder.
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

public abstract class DialogFolderListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView backgroundImageFolder;

  @NonNull
  public final ImageView checkedImage;

  @NonNull
  public final ImageView folderImage;

  @NonNull
  public final TextView roomName;

  /**
   * Assign it through setFolder so the dirty bit and the rebind follow. A direct write shows only
   * after the next setFolder or invalidateAll.
   */
  @Bindable
  public Folder mFolder;

  public DialogFolderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImage, ImageView backgroundImageFolder, ImageView checkedImage,
      ImageView folderImage, TextView roomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.backgroundImageFolder = backgroundImageFolder;
    this.checkedImage = checkedImage;
    this.folderImage = folderImage;
    this.roomName = roomName;
  }

  public abstract void setFolder(@Nullable Folder folder);

  public static DialogFolderListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFolderListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with this row's layout id. The cast relies on that
    // layout resolving to this binding type.
    return (DialogFolderListItemBinding)bind(component, view, R.layout.dialog_folder_list_item);
  }
}
