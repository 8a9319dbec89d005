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
 * Base binding for R.layout.view_time_line_marking, included by view_timeline as timeLineMarking.
 * TimeLineView writes the marking time and opens the duration dialog from all three texts.
 */
public abstract class ViewTimeLineMarkingBinding extends ViewDataBinding {
  @NonNull
  public final TextView markingTime;

  @NonNull
  public final TextView sec;

  @NonNull
  public final TextView stopTime;

  protected ViewTimeLineMarkingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView markingTime, TextView sec, TextView stopTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.markingTime = markingTime;
    this.sec = sec;
    this.stopTime = stopTime;
  }

  @NonNull
  public static ViewTimeLineMarkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static ViewTimeLineMarkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTimeLineMarkingBinding>inflateInternal(inflater, R.layout.view_time_line_marking, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTimeLineMarkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTimeLineMarkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewTimeLineMarkingBinding>inflateInternal(inflater, R.layout.view_time_line_marking, null, false, component);
  }

  public static ViewTimeLineMarkingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTimeLineMarkingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of R.layout.view_time_line_marking.
    return (ViewTimeLineMarkingBinding)bind(component, view, R.layout.view_time_line_marking);
  }
}
