/*
 * Base binding for the item_video_speed layout: it holds a check-mark ImageView and a speed
 * TextView, plus two bindable values, selected and videoSpeed. The setters are left to a subclass.
 * The getters return the stored fields as they are. The static bind methods attach the binding to
 * a view that has already been inflated.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;

public abstract class ItemVideoSpeedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView videoSpeedCheckMark;

  @NonNull
  public final TextView videoSpeedText;

  /**
   * Because the type is a boxed Boolean, selected can be null as well as true or false.
   */
  @Bindable
  public Boolean mSelected;

  @Bindable
  public String mVideoSpeed;

  public ItemVideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView videoSpeedCheckMark, TextView videoSpeedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoSpeedCheckMark = videoSpeedCheckMark;
    this.videoSpeedText = videoSpeedText;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  public abstract void setVideoSpeed(@Nullable String videoSpeed);

  @Nullable
  public String getVideoSpeed() {
    return mVideoSpeed;
  }

  public static ItemVideoSpeedBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent and delegates to the two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view using the R.layout.item_video_speed layout id and casts the result to this type.
    return (ItemVideoSpeedBinding)ViewDataBinding.bind(component, view, R.layout.item_video_speed);
  }
}
