/*
 * Abstract binding for one recently viewed manual cell: it declares the bindable manual and the
 * static factories, while the subclass supplies setManual and the view updates. Callers inflate or
 * bind a view, then call setManual; the values reach the views on the next executeBindings, not at
 * the call. Each factory ends in inflateInternal or bind with this layout's resource id, and the
 * overloads without a component pass DataBindingUtil's default one.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.presentation.home.model.RecentlyViewedManualItemViewData;

/**
 * Base binding for R.layout.item_home_recently_viewed_manual: one cell of the recently viewed grid,
 * filled from one RecentlyViewedManualItemViewData.
 */
public abstract class ItemHomeRecentlyViewedManualBinding extends ViewDataBinding {
  /**
   * Written only through setManual and read by getManual and by the subclass when it fills the
   * views. A null value makes the subclass pass null texts and a null thumbnail URL.
   */
  @Bindable
  protected RecentlyViewedManualItemViewData mManual;

  protected ItemHomeRecentlyViewedManualBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must mark the manual flag dirty and request a rebind, so changing the manual
   * after binding still refreshes the cell.
   */
  public abstract void setManual(@Nullable RecentlyViewedManualItemViewData manual);

  @Nullable
  public RecentlyViewedManualItemViewData getManual() {
    return mManual;
  }

  @NonNull
  public static ItemHomeRecentlyViewedManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static ItemHomeRecentlyViewedManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeRecentlyViewedManualBinding>inflateInternal(inflater, R.layout.item_home_recently_viewed_manual, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeRecentlyViewedManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeRecentlyViewedManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is not attached and its layout attributes have no parent to
    // build layout parameters from.
    return ViewDataBinding.<ItemHomeRecentlyViewedManualBinding>inflateInternal(inflater, R.layout.item_home_recently_viewed_manual, null, false, component);
  }

  public static ItemHomeRecentlyViewedManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeRecentlyViewedManualBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of R.layout.item_home_recently_viewed_manual.
    return (ItemHomeRecentlyViewedManualBinding)bind(component, view, R.layout.item_home_recently_viewed_manual);
  }
}
