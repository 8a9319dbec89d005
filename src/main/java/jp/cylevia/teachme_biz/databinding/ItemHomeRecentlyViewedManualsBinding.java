/*
 * Abstract binding for the recently viewed section of Home, exposing its grid, its see-more view
 * and its empty view as public fields. It declares no bindable variable, so callers work on the
 * views directly, for example by setting an adapter on the grid. The static factories inflate or
 * bind this layout by its resource id, and the subclass fills the three fields from its slot
 * array.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.cylevia.teachme_biz.R;

/**
 * Base binding for R.layout.item_home_recently_viewed_manuals: the recently viewed grid of Home with
 * its see-more button and its empty view.
 */
public abstract class ItemHomeRecentlyViewedManualsBinding extends ViewDataBinding {
  /**
   * Only a TextView; whether it or the grid is visible is left to the caller, since the binding
   * evaluates no expressions.
   */
  @NonNull
  public final TextView recentlyViewedManualEmptyView;

  /**
   * A RecyclerView; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recentlyViewedManualGridView;

  @NonNull
  public final TextView recentlyViewedManualSeeMore;

  /**
   * Parameters follow field name order, not slot order: the subclass passes slot 3 as the empty
   * view, slot 2 as the grid and slot 1 as the see-more view.
   */
  protected ItemHomeRecentlyViewedManualsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView recentlyViewedManualEmptyView, RecyclerView recentlyViewedManualGridView, TextView recentlyViewedManualSeeMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recentlyViewedManualEmptyView = recentlyViewedManualEmptyView;
    this.recentlyViewedManualGridView = recentlyViewedManualGridView;
    this.recentlyViewedManualSeeMore = recentlyViewedManualSeeMore;
  }

  @NonNull
  public static ItemHomeRecentlyViewedManualsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static ItemHomeRecentlyViewedManualsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeRecentlyViewedManualsBinding>inflateInternal(inflater, R.layout.item_home_recently_viewed_manuals, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeRecentlyViewedManualsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeRecentlyViewedManualsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, which suits a caller that adds the root
    // itself.
    return ViewDataBinding.<ItemHomeRecentlyViewedManualsBinding>inflateInternal(inflater, R.layout.item_home_recently_viewed_manuals, null, false, component);
  }

  /**
   * Use this for a root already inflated from this layout; any other view fails the cast in the
   * overload below.
   */
  public static ItemHomeRecentlyViewedManualsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeRecentlyViewedManualsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of R.layout.item_home_recently_viewed_manuals.
    return (ItemHomeRecentlyViewedManualsBinding)bind(component, view, R.layout.item_home_recently_viewed_manuals);
  }
}
