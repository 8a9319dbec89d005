/*
 * Exposes the three views of R.layout.view_congratulations as typed fields and offers static
 * factories that produce a binding either by inflating that layout or by binding to an
 * already-inflated root. Every inflate overload funnels into ViewDataBinding.inflateInternal with
 * the layout id, and every bind overload into ViewDataBinding.bind. The one- and three-argument
 * forms only supply DataBindingUtil's default component. The concrete binding the library creates
 * passes the found views up through the protected constructor.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;

/**
 * Base binding for R.layout.view_congratulations, the body of CongratulationsView.
 */
public abstract class ViewCongratulationsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView congratulationsImage;

  @NonNull
  public final TextView congratulationsText;

  @NonNull
  public final Button okButton;

  /**
   * Receives views the subclass has already looked up; _localFieldCount is the number of
   * observable fields that the subclass tracks.
   */
  protected ViewCongratulationsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView congratulationsImage, TextView congratulationsText, Button okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.congratulationsImage = congratulationsImage;
    this.congratulationsText = congratulationsText;
    this.okButton = okButton;
  }

  @NonNull
  public static ViewCongratulationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view
    // stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   */
  @NonNull
  @Deprecated
  public static ViewCongratulationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCongratulationsBinding>inflateInternal(inflater, R.layout.view_congratulations, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCongratulationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<ViewCongratulationsBinding>inflateInternal(inflater, R.layout.view_congratulations, null, false, component);
  }

  public static ViewCongratulationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCongratulationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of R.layout.view_congratulations.
    return (ViewCongratulationsBinding)bind(component, view, R.layout.view_congratulations);
  }
}
