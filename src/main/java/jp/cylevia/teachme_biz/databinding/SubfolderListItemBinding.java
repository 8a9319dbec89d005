/*
 * Declares the views and the Subfolder property of a subfolder list row, and the static ways to
 * get its binding for R.layout.subfolder_list_item. The inflate and bind overloads without a
 * component add DataBindingUtil's default component and call the overloads that take one, which
 * inflate or bind the layout and return the concrete binding. The three view fields are set once,
 * by the constructor. Row data arrives through setSubfolder, which subclasses implement.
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
 * Base binding for R.layout.subfolder_list_item: a subfolder row with its title and manual count,
 * driven by one Subfolder.
 */
public abstract class SubfolderListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterRoomPublishCount;

  @NonNull
  public final TextView filterRoomTitle;

  @NonNull
  public final ImageView roomImageContainer;

  @Bindable
  protected Subfolder mSubfolder;

  /**
   * The views come from the subclass, already located in the inflated layout. The field count is
   * passed on to ViewDataBinding unchanged.
   */
  protected SubfolderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView filterRoomPublishCount, TextView filterRoomTitle, ImageView roomImageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterRoomPublishCount = filterRoomPublishCount;
    this.filterRoomTitle = filterRoomTitle;
    this.roomImageContainer = roomImageContainer;
  }

  /**
   * Implementations store the value and schedule a rebind of the title, the count and the
   * background.
   */
  public abstract void setSubfolder(@Nullable Subfolder subfolder);

  /**
   * Returns the last value given to setSubfolder, which may be null.
   */
  @Nullable
  public Subfolder getSubfolder() {
    return mSubfolder;
  }

  /**
   * The parent supplies layout parameters; attachToRoot decides whether the row is also added to
   * it.
   */
  @NonNull
  public static SubfolderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static SubfolderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.subfolder_list_item and returns the binding created for
    // that layout.
    return ViewDataBinding.<SubfolderListItemBinding>inflateInternal(inflater, R.layout.subfolder_list_item, root, attachToRoot, component);
  }

  /**
   * The row is inflated with no parent and is not attached, so no parent layout parameters apply.
   */
  @NonNull
  public static SubfolderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubfolderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SubfolderListItemBinding>inflateInternal(inflater, R.layout.subfolder_list_item, null, false, component);
  }

  /**
   * For a view that is already inflated; the default component is filled in here.
   */
  public static SubfolderListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubfolderListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of R.layout.subfolder_list_item.
    return (SubfolderListItemBinding)bind(component, view, R.layout.subfolder_list_item);
  }
}
