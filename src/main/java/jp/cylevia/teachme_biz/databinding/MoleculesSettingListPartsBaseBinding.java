/*
 * Holds the separator view and the title text of the settings-list layout, and offers static ways
 * to get a binding for it. The inflate overloads without a component add the default
 * DataBindingComponent and delegate to the overload that calls inflateInternal with
 * R.layout.molecules_setting_list_parts_base. bind does the same for a view that is already
 * inflated. The constructor only stores the two references that the subclass hands in.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;

/**
 * Base binding for R.layout.molecules_setting_list_parts_base, the body of SettingListBasicItemView.
 */
public abstract class MoleculesSettingListPartsBaseBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so without a cast callers can change only generic properties such as
   * visibility.
   */
  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final TextView operativePropertyViewTitle;

  /**
   * The subclass passes the separator first and the title second, taking them from slots 2 and 1
   * of its id map.
   */
  protected MoleculesSettingListPartsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomSeparator, TextView operativePropertyViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSeparator = bottomSeparator;
    this.operativePropertyViewTitle = operativePropertyViewTitle;
  }

  @NonNull
  public static MoleculesSettingListPartsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the new layout is added to root; with false, root only supplies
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
  public static MoleculesSettingListPartsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoleculesSettingListPartsBaseBinding>inflateInternal(inflater, R.layout.molecules_setting_list_parts_base, root, attachToRoot, component);
  }

  @NonNull
  public static MoleculesSettingListPartsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoleculesSettingListPartsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root gets no layout params from a container.
    return ViewDataBinding.<MoleculesSettingListPartsBaseBinding>inflateInternal(inflater, R.layout.molecules_setting_list_parts_base, null, false, component);
  }

  public static MoleculesSettingListPartsBaseBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoleculesSettingListPartsBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of R.layout.molecules_setting_list_parts_base.
    return (MoleculesSettingListPartsBaseBinding)bind(component, view, R.layout.molecules_setting_list_parts_base);
  }
}
