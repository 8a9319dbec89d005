/*
 * Declares the typed handle to the view_timeline layout. It keeps final references to the layout's
 * views, including the nested binding of the included marking layout, plus a bindable TimeLineView
 * held in mView. Instances are created through the inflate methods, which pass the layout resource
 * to ViewDataBinding.inflateInternal. The concrete subclass fills the fields in its constructor
 * and implements setView, and callers set the view object through setView after inflation so the
 * buttons can forward clicks to it.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.videoedit.TimeLineView;

public abstract class ViewTimelineBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout markingThreeRect;

  @NonNull
  public final Button pauseButton;

  @NonNull
  public final Button playButton;

  @NonNull
  public final TextView timeLineCurrentPosition;

  /**
   * Binding of the included marking layout rather than a View; its root view is reached through
   * getRoot.
   */
  @NonNull
  public final ViewTimeLineMarkingBinding timeLineMarking;

  @NonNull
  public final RecyclerView timelineView;

  /**
   * Holds the last object passed to setView and may be null; the subclass reads it only when a
   * button is clicked.
   */
  @Bindable
  public TimeLineView mView;

  /**
   * Arguments arrive in the order the subclass reads them from its bindings array;
   * _localFieldCount is the number of observed fields the base class tracks.
   */
  public ViewTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout markingThreeRect, Button pauseButton, Button playButton,
      TextView timeLineCurrentPosition, ViewTimeLineMarkingBinding timeLineMarking,
      RecyclerView timelineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.markingThreeRect = markingThreeRect;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.timeLineCurrentPosition = timeLineCurrentPosition;
    this.timeLineMarking = timeLineMarking;
    this.timelineView = timelineView;
  }

  public abstract void setView(@Nullable TimeLineView view);

  @NonNull
  public static ViewTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which stays null unless one was installed
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_timeline, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("deprecation")
  public static ViewTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters, and a null root supplies none.
    return ViewDataBinding.<ViewTimelineBinding>inflateInternal(inflater, R.layout.view_timeline, root, attachToRoot, component);
  }
}
