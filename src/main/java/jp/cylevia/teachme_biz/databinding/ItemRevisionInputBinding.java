/*
 * Declares the binding for a revision input row. It exposes an annotation, an approver text, a
 * divider, a StringLengthCountView and the EditText where revision text is entered. It also holds
 * two bindable variables, a RevisionItem.Input and an ApprovalApplicationViewModel, each with its
 * own abstract setter that a subclass implements. The static bind methods attach an already
 * inflated view as the item_revision_input layout.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.edit.property.revision.ApprovalApplicationViewModel;
import jp.cylevia.teachme_biz.controller.edit.property.revision.model.RevisionItem;
import jp.cylevia.teachme_biz.view.StringLengthCountView;

public abstract class ItemRevisionInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView annotation;

  @NonNull
  public final TextView approverText;

  @NonNull
  public final View divider;

  @NonNull
  public final StringLengthCountView inputLengthCountView;

  @NonNull
  public final EditText revisionEditText;

  @Bindable
  public RevisionItem.Input mItem;

  /**
   * The second bindable variable, set independently of mItem through setViewModel.
   */
  @Bindable
  public ApprovalApplicationViewModel mViewModel;

  public ItemRevisionInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView annotation, TextView approverText, View divider,
      StringLengthCountView inputLengthCountView, EditText revisionEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.annotation = annotation;
    this.approverText = approverText;
    this.divider = divider;
    this.inputLengthCountView = inputLengthCountView;
    this.revisionEditText = revisionEditText;
  }

  public abstract void setItem(@Nullable RevisionItem.Input item);

  public abstract void setViewModel(@Nullable ApprovalApplicationViewModel viewModel);

  /**
   * Uses the default DataBindingComponent from DataBindingUtil.
   */
  public static ItemRevisionInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRevisionInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding produced for item_revision_input to this type.
    return (ItemRevisionInputBinding)bind(component, view, R.layout.item_revision_input);
  }
}
