/*
 * Declares the binding for a revision history row. It holds the applicant, approver, approval date
 * and description text views, a divider and the signatures Group, plus a bindable
 * RevisionItem.History. A subclass implements setItem, and the static bind methods attach an
 * already inflated view as the item_revision_history layout.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.edit.property.revision.model.RevisionItem;

public abstract class ItemRevisionHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView applicant;

  @NonNull
  public final TextView approvalDate;

  @NonNull
  public final TextView approver;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group, so setting its visibility shows or hides all the views it references
   * together.
   */
  @NonNull
  public final Group signatures;

  @Bindable
  public RevisionItem.History mItem;

  public ItemRevisionHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView applicant, TextView approvalDate, TextView approver, TextView description,
      View divider, Group signatures) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applicant = applicant;
    this.approvalDate = approvalDate;
    this.approver = approver;
    this.description = description;
    this.divider = divider;
    this.signatures = signatures;
  }

  public abstract void setItem(@Nullable RevisionItem.History item);

  public static ItemRevisionHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRevisionHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding produced for item_revision_history to this type.
    return (ItemRevisionHistoryBinding)bind(component, view, R.layout.item_revision_history);
  }
}
