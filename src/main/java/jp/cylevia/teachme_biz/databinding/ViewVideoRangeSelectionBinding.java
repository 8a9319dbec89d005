/*
 * Declares the typed handle to the view_video_range_selection layout: fifteen final view
 * references, six of them LongClickableImageView and one a MeshView, plus the bindable
 * VideoRangeSelectionView held in mView. The concrete subclass passes every view into the
 * constructor and implements setView. Instances are created through the inflate methods, which
 * hand the layout resource to ViewDataBinding.inflateInternal.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.view.LongClickableImageView;
import jp.cylevia.teachme_biz.view.MeshView;
import jp.cylevia.teachme_biz.view.VideoRangeSelectionView;

public abstract class ViewVideoRangeSelectionBinding extends ViewDataBinding {
  @NonNull
  public final LongClickableImageView endPositionLeftButton;

  @NonNull
  public final LongClickableImageView endPositionRightButton;

  @NonNull
  public final FrameLayout imagePositionThumb;

  @NonNull
  public final MeshView meshView;

  @NonNull
  public final ImageView playAndStopButton;

  @NonNull
  public final LongClickableImageView positionLeftButton;

  @NonNull
  public final LongClickableImageView positionRightButton;

  /**
   * Typed as ImageView rather than SeekBar, so it offers no progress callbacks of its own.
   */
  @NonNull
  public final ImageView seekBar;

  @NonNull
  public final TextView selectRangeText;

  /**
   * Only the container is held; child views added to it at run time are not tracked by any field.
   */
  @NonNull
  public final LinearLayout sequentialImageContainer;

  @NonNull
  public final LongClickableImageView startPositionLeftButton;

  @NonNull
  public final LongClickableImageView startPositionRightButton;

  @NonNull
  public final TextView videoCutLimit;

  @NonNull
  public final FrameLayout videoEndPositionThumb;

  @NonNull
  public final FrameLayout videoStartPositionThumb;

  /**
   * Defaults to null; setView is the declared way to change it.
   */
  @Bindable
  public VideoRangeSelectionView mView;

  /**
   * Parameters follow the alphabetical order of the field names, so a subclass must pass the views
   * in exactly this order; with six LongClickableImageView and three FrameLayout parameters, a
   * swap among them would still compile and bind the wrong view.
   */
  public ViewVideoRangeSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LongClickableImageView endPositionLeftButton,
      LongClickableImageView endPositionRightButton, FrameLayout imagePositionThumb,
      MeshView meshView, ImageView playAndStopButton,
      LongClickableImageView positionLeftButton, LongClickableImageView positionRightButton,
      ImageView seekBar, TextView selectRangeText, LinearLayout sequentialImageContainer,
      LongClickableImageView startPositionLeftButton,
      LongClickableImageView startPositionRightButton, TextView videoCutLimit,
      FrameLayout videoEndPositionThumb, FrameLayout videoStartPositionThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endPositionLeftButton = endPositionLeftButton;
    this.endPositionRightButton = endPositionRightButton;
    this.imagePositionThumb = imagePositionThumb;
    this.meshView = meshView;
    this.playAndStopButton = playAndStopButton;
    this.positionLeftButton = positionLeftButton;
    this.positionRightButton = positionRightButton;
    this.seekBar = seekBar;
    this.selectRangeText = selectRangeText;
    this.sequentialImageContainer = sequentialImageContainer;
    this.startPositionLeftButton = startPositionLeftButton;
    this.startPositionRightButton = startPositionRightButton;
    this.videoCutLimit = videoCutLimit;
    this.videoEndPositionThumb = videoEndPositionThumb;
    this.videoStartPositionThumb = videoStartPositionThumb;
  }

  public abstract void setView(@Nullable VideoRangeSelectionView view);

  @NonNull
  public static ViewVideoRangeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_video_range_selection, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("deprecation")
  public static ViewVideoRangeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters, and a null root supplies none.
    return ViewDataBinding.<ViewVideoRangeSelectionBinding>inflateInternal(inflater, R.layout.view_video_range_selection, root, attachToRoot, component);
  }
}
