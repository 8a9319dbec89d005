/*
 * Exposes the title TextView and the RecyclerView of dialog_sort_type_list as final fields, and
 * offers static entry points that inflate the layout, with or without a parent, or bind a view
 * that is already inflated. Each entry point without a component argument passes on
 * DataBindingUtil's default component and ends in the matching deprecated overload, which does the
 * work.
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
 * Binding for dialog_sort_type_list, the modal bottom sheet with a title and a list of choices.
 * It declares no variables; ModalBottomSheet fills both views itself.
 */
public abstract class DialogSortTypeListBinding extends ViewDataBinding {
  @NonNull
  public final TextView modalBottomSheetTitle;

  @NonNull
  public final RecyclerView sortTypeListContents;

  /**
   * The local field count comes from the subclass; with nothing observed it is 0.
   */
  public DialogSortTypeListBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      TextView modalBottomSheetTitle,
      RecyclerView sortTypeListContents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modalBottomSheetTitle = modalBottomSheetTitle;
    this.sortTypeListContents = sortTypeListContents;
  }

  @NonNull
  public static DialogSortTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSortTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSortTypeListBinding>inflateInternal(inflater, R.layout.dialog_sort_type_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSortTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller has to add the root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSortTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSortTypeListBinding>inflateInternal(inflater, R.layout.dialog_sort_type_list, null, false, component);
  }

  /**
   * The view must be the root of a dialog_sort_type_list layout, since the result is cast to this
   * type.
   */
  public static DialogSortTypeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSortTypeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSortTypeListBinding)bind(component, view, R.layout.dialog_sort_type_list);
  }
}
