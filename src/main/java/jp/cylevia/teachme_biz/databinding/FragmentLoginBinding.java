/*
 * Gives typed access to the login form's views and carries the LoginViewModel the layout reads.
 * The views are the account and password fields, their TextInputLayouts, loginButton,
 * passwordReset, samlLoginButton, groupNameText and passwordVisibilityToggleText. setViewModel is
 * abstract, so a concrete subclass decides how a new view model reaches the views; getViewModel
 * returns mViewModel as stored, which is null until set. The static inflate and bind overloads
 * resolve to ViewDataBinding.inflateInternal or bind with R.layout.fragment_login. The forms
 * without a component use DataBindingUtil's default.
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
import com.google.android.material.textfield.TextInputLayout;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.ui.login.LoginViewModel;

/**
 * Binding for fragment_login. Field order follows the constructor arguments that
 * FragmentLoginBindingImpl passes.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextAccount;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final TextView groupNameText;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView passwordReset;

  @NonNull
  public final TextView passwordVisibilityToggleText;

  @NonNull
  public final TextView samlLoginButton;

  @NonNull
  public final TextInputLayout textInputLayoutAccountName;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @Bindable
  public LoginViewModel mViewModel;

  /**
   * Fields are assigned by position, so arguments must come in this exact order. Swapping two
   * views of the same type, such as editTextAccount and editTextPassword, would compile but bind
   * the wrong view.
   */
  public FragmentLoginBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      EditText editTextAccount,
      EditText editTextPassword,
      TextView groupNameText,
      Button loginButton,
      TextView passwordReset,
      TextView passwordVisibilityToggleText,
      TextView samlLoginButton,
      TextInputLayout textInputLayoutAccountName,
      TextInputLayout textInputLayoutPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextAccount = editTextAccount;
    this.editTextPassword = editTextPassword;
    this.groupNameText = groupNameText;
    this.loginButton = loginButton;
    this.passwordReset = passwordReset;
    this.passwordVisibilityToggleText = passwordVisibilityToggleText;
    this.samlLoginButton = samlLoginButton;
    this.textInputLayoutAccountName = textInputLayoutAccountName;
    this.textInputLayoutPassword = textInputLayoutPassword;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  /**
   * Only reads the field back and triggers no binding pass.
   */
  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Works out the binding class from the layout id, so the cast to this type holds only for
    // fragment_login.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_login layout for the cast to hold.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
