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

/**
 * Base binding for R.layout.view_snapshot_footer, included by activity_video_snapshot. It shows the
 * number of cut scenes against the upper limit.
 */
public abstract class ViewSnapshotFooterBinding extends ViewDataBinding {
  @Bindable
  protected int mCurrent;

  @Bindable
  protected int mLimit;

  protected ViewSnapshotFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCurrent(int current);

  public int getCurrent() {
    return mCurrent;
  }

  public abstract void setLimit(int limit);

  public int getLimit() {
    return mLimit;
  }

  @NonNull
  public static ViewSnapshotFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static ViewSnapshotFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSnapshotFooterBinding>inflateInternal(inflater, R.layout.view_snapshot_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSnapshotFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSnapshotFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewSnapshotFooterBinding>inflateInternal(inflater, R.layout.view_snapshot_footer, null, false, component);
  }

  public static ViewSnapshotFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSnapshotFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of R.layout.view_snapshot_footer.
    return (ViewSnapshotFooterBinding)bind(component, view, R.layout.view_snapshot_footer);
  }
}
