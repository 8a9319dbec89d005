/*
 * Declares the seven views of the list-item layout that subclasses hand in, and the static entry
 * points that create a binding. A binding comes either from inflating that layout or from
 * attaching to a root that is already inflated. Each inflate overload without a component passes
 * the default DataBindingComponent on to the overload that takes one, and that overload calls
 * inflateInternal with R.layout.list_item_button. bind works the same way on an existing view. The
 * constructor only stores the view references it is given and passes the local field count to
 * ViewDataBinding.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;

/**
 * Base binding for R.layout.list_item_button, the settings row of SelectableSettingListItemButton
 * (SettingListItemButton inflates the same layout without binding).
 */
public abstract class ListItemButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final ImageView editableImage;

  @NonNull
  public final TextView itemDescriptionText;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemLabelText;

  @NonNull
  public final TextView itemValueText;

  @NonNull
  public final Switch switchButton;

  /**
   * Argument order matters to subclasses: the Impl passes slots 4, 5, 7, 1, 2, 3 and 6 in this
   * order, so a change to the layout has to keep both lists aligned.
   */
  protected ListItemButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView checkMark, ImageView editableImage, TextView itemDescriptionText, ImageView itemImage, TextView itemLabelText, TextView itemValueText, Switch switchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkMark = checkMark;
    this.editableImage = editableImage;
    this.itemDescriptionText = itemDescriptionText;
    this.itemImage = itemImage;
    this.itemLabelText = itemLabelText;
    this.itemValueText = itemValueText;
    this.switchButton = switchButton;
  }

  @NonNull
  public static ListItemButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated row is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ListItemButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemButtonBinding>inflateInternal(inflater, R.layout.list_item_button, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the row is neither attached nor given a container's layout params.
    return ViewDataBinding.<ListItemButtonBinding>inflateInternal(inflater, R.layout.list_item_button, null, false, component);
  }

  public static ListItemButtonBinding bind(@NonNull View view) {
    // Looks up or creates the binding for a view that is already inflated, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of R.layout.list_item_button.
    return (ListItemButtonBinding)bind(component, view, R.layout.list_item_button);
  }
}
