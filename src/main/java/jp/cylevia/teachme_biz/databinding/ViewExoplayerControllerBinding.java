/*
 * Exposes the player controls of R.layout.view_exoplayer_controller as typed fields: the play and
 * pause buttons, the position and duration labels, and the DefaultTimeBar. Static factories either
 * inflate that layout or attach to an already-inflated root. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind, with the shorter
 * forms filling in DataBindingUtil's default component. The concrete subclass hands the looked-up
 * views to the protected constructor, which only stores them.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

import jp.cylevia.teachme_biz.R;

/**
 * Base binding for R.layout.view_exoplayer_controller, the player controls. The ids are the ones
 * ExoPlayer's PlayerControlView looks up.
 */
public abstract class ViewExoplayerControllerBinding extends ViewDataBinding {
  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  /**
   * Parameters come in alphabetical order of field name, not layout order, so callers must match
   * them by name; exoDuration comes first even though the subclass finds it in the last slot.
   */
  protected ViewExoplayerControllerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView exoDuration, ImageButton exoPause, ImageButton exoPlay, TextView exoPosition, DefaultTimeBar exoProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
  }

  @NonNull
  public static ViewExoplayerControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static ViewExoplayerControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated controls are added to root; with false, root is used
    // only for layout parameters.
    return ViewDataBinding.<ViewExoplayerControllerBinding>inflateInternal(inflater, R.layout.view_exoplayer_controller, root, attachToRoot, component);
  }

  @NonNull
  public static ViewExoplayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewExoplayerControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the controls are inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<ViewExoplayerControllerBinding>inflateInternal(inflater, R.layout.view_exoplayer_controller, null, false, component);
  }

  public static ViewExoplayerControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewExoplayerControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of R.layout.view_exoplayer_controller.
    return (ViewExoplayerControllerBinding)bind(component, view, R.layout.view_exoplayer_controller);
  }
}
