/*
 * Declares the seven views of a folder list item and the way to get a binding for an item view
 * that is already inflated. bind(View) supplies the default binding component and delegates to the
 * deprecated overload. That overload binds against R.layout.item_folder and casts the result to
 * this type.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;

public abstract class ItemFolderBinding extends ViewDataBinding {
  @NonNull
  public final View contentWidthGuide;

  @NonNull
  public final ImageView itemFolderIcon;

  @NonNull
  public final FrameLayout itemFolderIconWrapper;

  @NonNull
  public final TextView itemFolderIsOpen;

  @NonNull
  public final TextView itemFolderPublishedCount;

  @NonNull
  public final TextView itemFolderTitle;

  @NonNull
  public final ImageView itemUserSettingIcon;

  public ItemFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              View contentWidthGuide, ImageView itemFolderIcon, FrameLayout itemFolderIconWrapper,
                              TextView itemFolderIsOpen, TextView itemFolderPublishedCount, TextView itemFolderTitle,
                              ImageView itemUserSettingIcon) {
    // The views are assigned only here, since every field is final.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentWidthGuide = contentWidthGuide;
    this.itemFolderIcon = itemFolderIcon;
    this.itemFolderIconWrapper = itemFolderIconWrapper;
    this.itemFolderIsOpen = itemFolderIsOpen;
    this.itemFolderPublishedCount = itemFolderPublishedCount;
    this.itemFolderTitle = itemFolderTitle;
    this.itemUserSettingIcon = itemUserSettingIcon;
  }

  public static ItemFolderBinding bind(@NonNull View view) {
    // DataBindingUtil.getDefaultComponent supplies whatever component was registered app-wide,
    // which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding created for R.layout.item_folder to be an ItemFolderBinding.
    return (ItemFolderBinding)bind(component, view, R.layout.item_folder);
  }
}
