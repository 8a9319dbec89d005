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
 * Base binding for R.layout.layout_sort_bar, the sort bar of ManualSortBar and
 * SearchResultManualSortBar.
 */
public abstract class LayoutSortBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView sortText;

  protected LayoutSortBarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView sortText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortText = sortText;
  }

  @NonNull
  public static LayoutSortBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static LayoutSortBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSortBarBinding>inflateInternal(inflater, R.layout.layout_sort_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSortBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSortBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutSortBarBinding>inflateInternal(inflater, R.layout.layout_sort_bar, null, false, component);
  }

  public static LayoutSortBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSortBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of R.layout.layout_sort_bar.
    return (LayoutSortBarBinding)bind(component, view, R.layout.layout_sort_bar);
  }
}
