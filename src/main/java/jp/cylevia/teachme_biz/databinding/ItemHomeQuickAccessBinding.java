package jp.cylevia.teachme_biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;

/**
 * Base binding for R.layout.item_home_quick_access: the bookmark and QR code buttons of Home.
 */
public abstract class ItemHomeQuickAccessBinding extends ViewDataBinding {
  @NonNull
  public final Button bookmarkButton;

  @NonNull
  public final Button qrCodeButton;

  protected ItemHomeQuickAccessBinding(Object _bindingComponent, View _root, int _localFieldCount, Button bookmarkButton, Button qrCodeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmarkButton = bookmarkButton;
    this.qrCodeButton = qrCodeButton;
  }

  @NonNull
  public static ItemHomeQuickAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static ItemHomeQuickAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeQuickAccessBinding>inflateInternal(inflater, R.layout.item_home_quick_access, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeQuickAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeQuickAccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeQuickAccessBinding>inflateInternal(inflater, R.layout.item_home_quick_access, null, false, component);
  }

  public static ItemHomeQuickAccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeQuickAccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of R.layout.item_home_quick_access.
    return (ItemHomeQuickAccessBinding)bind(component, view, R.layout.item_home_quick_access);
  }
}
