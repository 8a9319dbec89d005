package jp.cylevia.teachme_biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;

/**
 * Base binding for R.layout.item_home_new_manual_see_more. The row is its root TextView only;
 * the adapter sets the click listener on the root.
 */
public abstract class ItemHomeNewManualSeeMoreBinding extends ViewDataBinding {
  protected ItemHomeNewManualSeeMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHomeNewManualSeeMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static ItemHomeNewManualSeeMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeNewManualSeeMoreBinding>inflateInternal(inflater, R.layout.item_home_new_manual_see_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeNewManualSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeNewManualSeeMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeNewManualSeeMoreBinding>inflateInternal(inflater, R.layout.item_home_new_manual_see_more, null, false, component);
  }

  public static ItemHomeNewManualSeeMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeNewManualSeeMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of R.layout.item_home_new_manual_see_more.
    return (ItemHomeNewManualSeeMoreBinding)bind(component, view, R.layout.item_home_new_manual_see_more);
  }
}
