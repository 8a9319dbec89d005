/*
 * Abstract binding for one published manual row. It holds seven public view fields for the texts,
 * the thumbnail container and a width guide, plus the bindable manual that the subclass turns into
 * view contents. Callers inflate or bind the row, then call setManual. The static factories all
 * resolve to this layout's resource id and use the default DataBindingComponent where none is
 * given.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.presentation.manual.model.PublishedManualListViewData;

/**
 * Base binding for R.layout.item_published_manual_list: one published manual row, filled from one
 * PublishedManualListViewData.
 */
public abstract class ItemPublishedManualListBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View contentWidthGuide;

  @NonNull
  public final TextView explanationView;

  @NonNull
  public final TextView goodJobView;

  /**
   * Typed as a FrameLayout container, not an image view.
   */
  @NonNull
  public final FrameLayout thumbnailImageContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView viewCountView;

  /**
   * Set only through the subclass's setManual; getManual returns it as stored, and it is null
   * before the first call.
   */
  @Bindable
  protected PublishedManualListViewData mManual;

  /**
   * The subclass passes views in this parameter order, which follows field names; each argument is
   * stored unchanged.
   */
  protected ItemPublishedManualListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView commentView, View contentWidthGuide, TextView explanationView, TextView goodJobView, FrameLayout thumbnailImageContainer, TextView titleView, TextView viewCountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentView = commentView;
    this.contentWidthGuide = contentWidthGuide;
    this.explanationView = explanationView;
    this.goodJobView = goodJobView;
    this.thumbnailImageContainer = thumbnailImageContainer;
    this.titleView = titleView;
    this.viewCountView = viewCountView;
  }

  /**
   * The subclass implements storing the value and updating the views, so callers must use this
   * rather than writing mManual.
   */
  public abstract void setManual(@Nullable PublishedManualListViewData manual);

  @Nullable
  public PublishedManualListViewData getManual() {
    return mManual;
  }

  @NonNull
  public static ItemPublishedManualListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static ItemPublishedManualListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPublishedManualListBinding>inflateInternal(inflater, R.layout.item_published_manual_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPublishedManualListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublishedManualListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates unattached and with no parent, leaving the caller to attach the root.
    return ViewDataBinding.<ItemPublishedManualListBinding>inflateInternal(inflater, R.layout.item_published_manual_list, null, false, component);
  }

  public static ItemPublishedManualListBinding bind(@NonNull View view) {
    // Binds with the default component; the view must be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPublishedManualListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of R.layout.item_published_manual_list.
    return (ItemPublishedManualListBinding)bind(component, view, R.layout.item_published_manual_list);
  }
}
