/*
 * Declares the binding for a revision header row: the title TextView plus a bindable
 * RevisionItem.Header. setItem is left to a subclass, and static bind helpers attach the binding
 * to an already inflated view.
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
import jp.cylevia.teachme_biz.controller.edit.property.revision.model.RevisionItem;

public abstract class ItemRevisionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @Bindable
  public RevisionItem.Header mItem;

  public ItemRevisionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setItem(@Nullable RevisionItem.Header item);

  /**
   * Uses the default DataBindingComponent from DataBindingUtil.
   */
  public static ItemRevisionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRevisionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view as the item_revision_header layout and casts the resulting ViewDataBinding to
    // this type.
    return (ItemRevisionHeaderBinding)bind(component, view, R.layout.item_revision_header);
  }
}
