/*
 * Holds typed references to the eight views of the dialog_user_menu layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.dialog_user_menu. The data
 * binding library uses that id to pick the concrete binding, which finds the views and hands them
 * to the constructor here. The fields are final and assigned only once, so a binding keeps
 * pointing at the views of the tree it was made for.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;

/**
 * Binding for dialog_user_menu. It declares no variables; UserMenuDialogFragment sets the click
 * listeners, the version, the user name and the icon.
 */
public abstract class DialogUserMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutTeachme;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ImageView menuCloseButton;

  @NonNull
  public final TextView menuHelpButton;

  @NonNull
  public final TextView menuLogoutButton;

  @NonNull
  public final TextView menuSettingButton;

  @NonNull
  public final ImageView userImageIcon;

  @NonNull
  public final TextView userName;

  /**
   * The views arrive already cast by the subclass and are stored as given. _localFieldCount goes
   * straight to ViewDataBinding, which sizes its table of observed fields from it.
   */
  public DialogUserMenuBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      TextView aboutTeachme,
      TextView appVersion,
      ImageView menuCloseButton,
      TextView menuHelpButton,
      TextView menuLogoutButton,
      TextView menuSettingButton,
      ImageView userImageIcon,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutTeachme = aboutTeachme;
    this.appVersion = appVersion;
    this.menuCloseButton = menuCloseButton;
    this.menuHelpButton = menuHelpButton;
    this.menuLogoutButton = menuLogoutButton;
    this.menuSettingButton = menuSettingButton;
    this.userImageIcon = userImageIcon;
    this.userName = userName;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
   * parameters and the returned root stays unattached.
   */
  @NonNull
  public static DialogUserMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUserMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUserMenuBinding>inflateInternal(inflater, R.layout.dialog_user_menu, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUserMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogUserMenuBinding>inflateInternal(inflater, R.layout.dialog_user_menu, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_user_menu instead of inflating a new one.
   */
  public static DialogUserMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUserMenuBinding)bind(component, view, R.layout.dialog_user_menu);
  }
}
