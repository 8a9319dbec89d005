/*
 * Holds typed references to the password-change screen's three password fields and four title
 * labels, plus the bound view model. The subclass that implements setViewModel wires two-way text
 * binding, the strength display and the button clicks onto them.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeViewModel;

public abstract class ActivityUserPasswordChangeBinding extends ViewDataBinding {
  @NonNull
  public final EditText currentPasswordEditText;

  @NonNull
  public final TextView currentPasswordTitle;

  @NonNull
  public final EditText newPasswordConfirmEditText;

  @NonNull
  public final TextView newPasswordConfirmTitle;

  @NonNull
  public final EditText newPasswordEditText;

  @NonNull
  public final TextView newPasswordTitle;

  @NonNull
  public final TextView passwordStrengthTitle;

  /**
   * May be null. It is read at bind time and again inside the text and click callbacks, so those
   * callbacks always see whichever view model was last set.
   */
  @Bindable
  public UserPasswordChangeViewModel mViewModel;

  /**
   * The root layout, strength text, reset text and validate button are not passed here; the
   * subclass holds them as its own fields.
   */
  public ActivityUserPasswordChangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText currentPasswordEditText, TextView currentPasswordTitle,
      EditText newPasswordConfirmEditText, TextView newPasswordConfirmTitle,
      EditText newPasswordEditText, TextView newPasswordTitle, TextView passwordStrengthTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentPasswordEditText = currentPasswordEditText;
    this.currentPasswordTitle = currentPasswordTitle;
    this.newPasswordConfirmEditText = newPasswordConfirmEditText;
    this.newPasswordConfirmTitle = newPasswordConfirmTitle;
    this.newPasswordEditText = newPasswordEditText;
    this.newPasswordTitle = newPasswordTitle;
    this.passwordStrengthTitle = passwordStrengthTitle;
  }

  public abstract void setViewModel(@Nullable UserPasswordChangeViewModel viewModel);
}
