/*
 * Declares the view fields and the two bindable variables of the browse contents list row: a
 * ManualSummary to show and a library flag. It also offers static bind methods that attach a
 * binding to a view already inflated from browse_contents_list_item. The concrete binding class
 * fills these fields and does the actual view updates.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.domain.ManualSummary;
import jp.cylevia.teachme_biz.widget.TMLabel;

public abstract class BrowseContentsListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView browseCommentCount;

  @NonNull
  public final TextView browseGjCount;

  @NonNull
  public final FrameLayout browseLayoutImage;

  @NonNull
  public final TextView browseListAbstract;

  @NonNull
  public final ImageView browseListImage;

  @NonNull
  public final TextView browseListTitle;

  @NonNull
  public final FrameLayout browseStepBalloon;

  @NonNull
  public final TextView browseStepNumText;

  @NonNull
  public final TextView browseViewCount;

  @NonNull
  public final TMLabel tmLabelNew;

  @NonNull
  public final TMLabel tmLabelUpdate;

  /**
   * The row's data, written through the implementation's setContent and read on each binding pass.
   */
  @Bindable
  public ManualSummary mContent;

  /**
   * Boxed, so it may be null; the implementation treats null the same as false.
   */
  @Bindable
  public Boolean mIsLibrary;

  /**
   * _localFieldCount is the number of observable slots the binding may register; the
   * implementation passes 0.
   */
  public BrowseContentsListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView browseCommentCount, TextView browseGjCount,
      FrameLayout browseLayoutImage, TextView browseListAbstract, ImageView browseListImage,
      TextView browseListTitle, FrameLayout browseStepBalloon, TextView browseStepNumText,
      TextView browseViewCount, TMLabel tmLabelNew, TMLabel tmLabelUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browseCommentCount = browseCommentCount;
    this.browseGjCount = browseGjCount;
    this.browseLayoutImage = browseLayoutImage;
    this.browseListAbstract = browseListAbstract;
    this.browseListImage = browseListImage;
    this.browseListTitle = browseListTitle;
    this.browseStepBalloon = browseStepBalloon;
    this.browseStepNumText = browseStepNumText;
    this.browseViewCount = browseViewCount;
    this.tmLabelNew = tmLabelNew;
    this.tmLabelUpdate = tmLabelUpdate;
  }

  public static BrowseContentsListItemBinding bind(@NonNull View view) {
    // Uses the default component held by DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BrowseContentsListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from browse_contents_list_item, the layout id passed
    // here.
    return (BrowseContentsListItemBinding)bind(component, view, R.layout.browse_contents_list_item);
  }
}
