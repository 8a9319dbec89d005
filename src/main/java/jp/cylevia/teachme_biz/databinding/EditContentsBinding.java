/*
 * Gives typed access to nine views of the edit_contents layout, among them an
 * EditContentsListView, and carries one bindable EditContentsViewModel. The constructor stores the
 * views only. Storing the view model is left to the subclass through the abstract setViewModel,
 * while getViewModel just reads mViewModel. The static factories inflate edit_contents or attach
 * to an existing view, all through ViewDataBinding.inflateInternal or bind with
 * R.layout.edit_contents.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.edit.content.EditContentsListView;
import jp.cylevia.teachme_biz.controller.edit.content.EditContentsViewModel;

/**
 * Binding for edit_contents, the manual editor screen. Field order follows the constructor
 * arguments that EditContentsBindingImpl passes.
 */
public abstract class EditContentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView doneButton;

  @NonNull
  public final TextView draftSaveButton;

  @NonNull
  public final EditContentsListView editContentsList;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView footerMenu;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final Button headerMenuButton;

  @NonNull
  public final TextView inProgressView;

  @NonNull
  public final FrameLayout layoutPublishButton;

  @Bindable
  public EditContentsViewModel mViewModel;

  /**
   * The views come in the same order as the fields above. The constructor does not touch
   * mViewModel, so a new binding starts with none.
   */
  public EditContentsBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      TextView doneButton,
      TextView draftSaveButton,
      EditContentsListView editContentsList,
      ConstraintLayout footerLayout,
      ImageView footerMenu,
      FrameLayout headerLayout,
      Button headerMenuButton,
      TextView inProgressView,
      FrameLayout layoutPublishButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneButton = doneButton;
    this.draftSaveButton = draftSaveButton;
    this.editContentsList = editContentsList;
    this.footerLayout = footerLayout;
    this.footerMenu = footerMenu;
    this.headerLayout = headerLayout;
    this.headerMenuButton = headerMenuButton;
    this.inProgressView = inProgressView;
    this.layoutPublishButton = layoutPublishButton;
  }

  /**
   * The implementation must assign mViewModel for getViewModel to return the model passed here.
   */
  public abstract void setViewModel(@Nullable EditContentsViewModel viewModel);

  @Nullable
  public EditContentsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience overload that supplies DataBindingUtil's default component.
   */
  @NonNull
  public static EditContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditContentsBinding>inflateInternal(inflater, R.layout.edit_contents, root, attachToRoot, component);
  }

  @NonNull
  public static EditContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false: the layout is inflated standalone and the caller attaches
    // the root.
    return ViewDataBinding.<EditContentsBinding>inflateInternal(inflater, R.layout.edit_contents, null, false, component);
  }

  public static EditContentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditContentsBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditContentsBinding)bind(component, view, R.layout.edit_contents);
  }
}
