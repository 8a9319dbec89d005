/*
 * Exposes the image and text views of R.layout.view_list_empty as typed fields and provides static
 * factories that obtain a binding by inflating that layout or by binding an already-inflated root.
 * Every inflate overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding.bind. The shorter forms supply DataBindingUtil's default component.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;

/**
 * Base binding for R.layout.view_list_empty, the body of ListEmptyView.
 */
public abstract class ViewListEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyImageView;

  @NonNull
  public final TextView emptyTextView;

  protected ViewListEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView emptyImageView, TextView emptyTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImageView = emptyImageView;
    this.emptyTextView = emptyTextView;
  }

  @NonNull
  public static ViewListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ViewListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the empty-state view is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ViewListEmptyBinding>inflateInternal(inflater, R.layout.view_list_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ViewListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the view comes back detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ViewListEmptyBinding>inflateInternal(inflater, R.layout.view_list_empty, null, false, component);
  }

  public static ViewListEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewListEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of R.layout.view_list_empty.
    return (ViewListEmptyBinding)bind(component, view, R.layout.view_list_empty);
  }
}
