/*
 * Declares the header row above the recently updated manuals: a label, a see-more text and the
 * bindable flag that decides whether see-more is visible. setNeedSeeMore is left to the subclass.
 * The bind methods attach a binding to an inflated item_home_new_manual_label view.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;

public abstract class ItemHomeNewManualLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView newManualLabel;

  @NonNull
  public final TextView recentlyUpdatedManualSeeMore;

  /**
   * A primitive, so it starts false and can never be null.
   */
  @Bindable
  public boolean mNeedSeeMore;

  public ItemHomeNewManualLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView newManualLabel, TextView recentlyUpdatedManualSeeMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newManualLabel = newManualLabel;
    this.recentlyUpdatedManualSeeMore = recentlyUpdatedManualSeeMore;
  }

  public abstract void setNeedSeeMore(boolean needSeeMore);

  public static ItemHomeNewManualLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeNewManualLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding produced for R.layout.item_home_new_manual_label to this type.
    return (ItemHomeNewManualLabelBinding)bind(component, view, R.layout.item_home_new_manual_label);
  }
}
