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
import jp.cylevia.teachme_biz.model.modelobject.SubFolder;

/**
 * Base binding for R.layout.setting_subfolder_item, one row of SearchableSubfolderSelectAdapter. The
 * adapter writes the name and the icon; subfolder drives the selected background.
 */
public abstract class SettingSubfolderItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView subfolderImage;

  @NonNull
  public final TextView subfolderNameText;

  @Bindable
  protected SubFolder mSubfolder;

  protected SettingSubfolderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView subfolderImage, TextView subfolderNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subfolderImage = subfolderImage;
    this.subfolderNameText = subfolderNameText;
  }

  public abstract void setSubfolder(@Nullable SubFolder subfolder);

  @Nullable
  public SubFolder getSubfolder() {
    return mSubfolder;
  }

  @NonNull
  public static SettingSubfolderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static SettingSubfolderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingSubfolderItemBinding>inflateInternal(inflater, R.layout.setting_subfolder_item, root, attachToRoot, component);
  }

  @NonNull
  public static SettingSubfolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingSubfolderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SettingSubfolderItemBinding>inflateInternal(inflater, R.layout.setting_subfolder_item, null, false, component);
  }

  public static SettingSubfolderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingSubfolderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of R.layout.setting_subfolder_item.
    return (SettingSubfolderItemBinding)bind(component, view, R.layout.setting_subfolder_item);
  }
}
