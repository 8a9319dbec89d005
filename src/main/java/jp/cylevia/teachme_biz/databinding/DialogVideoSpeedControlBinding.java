/*
 * Keeps references to the close button and the RecyclerView of the dialog_video_speed_control
 * layout, and supplies static factories that inflate that layout or bind a view already built from
 * it. The overloads that take a component do the work, through ViewDataBinding.inflateInternal or
 * bind with R.layout.dialog_video_speed_control. The others only add DataBindingUtil's default
 * component.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.cylevia.teachme_biz.R;

/**
 * Binding for dialog_video_speed_control, the bottom sheet listing playback speeds. It declares no
 * variables; SpeedControlDialogFragment fills the list and sets the close listener.
 */
public abstract class DialogVideoSpeedControlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView videoSpeedList;

  /**
   * Called by the subclass once it has located both views. The fields are final, so they keep
   * pointing at this tree's views.
   */
  public DialogVideoSpeedControlBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ImageView closeButton,
      RecyclerView videoSpeedList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.videoSpeedList = videoSpeedList;
  }

  @NonNull
  public static DialogVideoSpeedControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVideoSpeedControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVideoSpeedControlBinding>inflateInternal(inflater, R.layout.dialog_video_speed_control, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVideoSpeedControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVideoSpeedControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root has no parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<DialogVideoSpeedControlBinding>inflateInternal(inflater, R.layout.dialog_video_speed_control, null, false, component);
  }

  public static DialogVideoSpeedControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVideoSpeedControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding DataBindingUtil returns for this layout id is of this type.
    return (DialogVideoSpeedControlBinding)bind(component, view, R.layout.dialog_video_speed_control);
  }
}
