/*
 * Gives typed access to the three views of the group id entry screen and holds the view model the
 * layout reads. mViewModel is written through the abstract setViewModel, which
 * FragmentGroupExistenceConfirmationBindingImpl overrides to also set a dirty bit and request a
 * rebind. getViewModel returns the stored value, which is null until one is set. The static
 * inflate and bind overloads resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_group_existence_confirmation. The short forms supply DataBindingUtil's default
 * component.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.authentication.presentation.GroupExistenceConfirmationViewModel;

/**
 * Binding for fragment_group_existence_confirmation, the group id entry screen. The group id field
 * is bound two-way to the view model's groupIdName.
 */
public abstract class FragmentGroupExistenceConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final TextView forgotGroupIdButton;

  @NonNull
  public final EditText groupIdNameEditText;

  @NonNull
  public final Button nextButton;

  /**
   * Public and non-final. Assigning it directly skips the dirty bit and rebind that setViewModel
   * adds, so the field would keep its old text until some other change triggers a pass.
   */
  @Bindable
  public GroupExistenceConfirmationViewModel mViewModel;

  /**
   * The views arrive already looked up. The implementing class passes 1 for _localFieldCount, the
   * slot it uses for the group id LiveData.
   */
  public FragmentGroupExistenceConfirmationBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      TextView forgotGroupIdButton,
      EditText groupIdNameEditText,
      Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotGroupIdButton = forgotGroupIdButton;
    this.groupIdNameEditText = groupIdNameEditText;
    this.nextButton = nextButton;
  }

  /**
   * Pass the view model before the first pass runs. With null, the group id field gets null text
   * and edits are written nowhere.
   */
  public abstract void setViewModel(@Nullable GroupExistenceConfirmationViewModel viewModel);

  @Nullable
  public GroupExistenceConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGroupExistenceConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupExistenceConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is used only for layout params. The class of the result is
    // chosen by the layout id.
    return ViewDataBinding.<FragmentGroupExistenceConfirmationBinding>inflateInternal(inflater, R.layout.fragment_group_existence_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupExistenceConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupExistenceConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view.
    return ViewDataBinding.<FragmentGroupExistenceConfirmationBinding>inflateInternal(inflater, R.layout.fragment_group_existence_confirmation, null, false, component);
  }

  public static FragmentGroupExistenceConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupExistenceConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_group_existence_confirmation layout for the cast to
    // hold.
    return (FragmentGroupExistenceConfirmationBinding)bind(component, view, R.layout.fragment_group_existence_confirmation);
  }
}
