/*
 * Exposes the folder icon, check mark and name views of dialog_subfolder_list_item, and holds the
 * row's Subfolder; it also offers static inflate and bind entry points. The subclass implements
 * setSubfolder, which stores the value into mSubfolder and refreshes the views, while getSubfolder
 * only reads that field back.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.room.Subfolder;

/**
 * Binding for dialog_subfolder_list_item, one sub-folder row in the folder picker dialog, with a
 * single Subfolder variable.
 */
public abstract class DialogSubfolderListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImageFolder;

  @NonNull
  public final ImageView checkedImage;

  @NonNull
  public final TextView roomName;

  /**
   * Bindable so that setSubfolder can notify property listeners; it stays null until a Subfolder
   * is set.
   */
  @Bindable
  public Subfolder mSubfolder;

  public DialogSubfolderListItemBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ImageView backgroundImageFolder,
      ImageView checkedImage,
      TextView roomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageFolder = backgroundImageFolder;
    this.checkedImage = checkedImage;
    this.roomName = roomName;
  }

  /**
   * Implementations store the value, mark it dirty and request a new binding pass.
   */
  public abstract void setSubfolder(@Nullable Subfolder subfolder);

  @Nullable
  public Subfolder getSubfolder() {
    return mSubfolder;
  }

  @NonNull
  public static DialogSubfolderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes on DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSubfolderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSubfolderListItemBinding>inflateInternal(inflater, R.layout.dialog_subfolder_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSubfolderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSubfolderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSubfolderListItemBinding>inflateInternal(inflater, R.layout.dialog_subfolder_list_item, null, false, component);
  }

  /**
   * The view must be the root of a dialog_subfolder_list_item layout, since the result is cast to
   * this type.
   */
  public static DialogSubfolderListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSubfolderListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSubfolderListItemBinding)bind(component, view, R.layout.dialog_subfolder_list_item);
  }
}
