/*
 * Declares the views of a recently updated manual row and the manual view data shown in it. The
 * data sits in mManual and is read back by getManual, while setManual is left to the subclass. The
 * static bind methods attach a binding to an already inflated item_home_new_manual view, using the
 * default component unless one is given.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.presentation.home.model.RecentlyUpdatedManualItem;

public abstract class ItemHomeNewManualBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentView;

  @NonNull
  public final TextView explanationView;

  @NonNull
  public final TextView goodJobView;

  @NonNull
  public final Guideline guidelineForItemSeparatorBegin;

  @NonNull
  public final Guideline guidelineForItemSeparatorEnd;

  @NonNull
  public final FrameLayout thumbnailImageContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView viewCountView;

  /**
   * Holds the last value passed to setManual, and stays null until one is set.
   */
  @Bindable
  public RecentlyUpdatedManualItem.ViewData mManual;

  public ItemHomeNewManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentView, TextView explanationView, TextView goodJobView,
      Guideline guidelineForItemSeparatorBegin, Guideline guidelineForItemSeparatorEnd,
      FrameLayout thumbnailImageContainer, TextView titleView, TextView viewCountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentView = commentView;
    this.explanationView = explanationView;
    this.goodJobView = goodJobView;
    this.guidelineForItemSeparatorBegin = guidelineForItemSeparatorBegin;
    this.guidelineForItemSeparatorEnd = guidelineForItemSeparatorEnd;
    this.thumbnailImageContainer = thumbnailImageContainer;
    this.titleView = titleView;
    this.viewCountView = viewCountView;
  }

  @Nullable
  public RecentlyUpdatedManualItem.ViewData getManual() {
    return mManual;
  }

  /**
   * The implementation shown stores the value, sets a dirty bit and requests a rebind, so the
   * views follow.
   */
  public abstract void setManual(@Nullable RecentlyUpdatedManualItem.ViewData manual);

  public static ItemHomeNewManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeNewManualBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against R.layout.item_home_new_manual and casts the result to this type.
    return (ItemHomeNewManualBinding)bind(component, view, R.layout.item_home_new_manual);
  }
}
