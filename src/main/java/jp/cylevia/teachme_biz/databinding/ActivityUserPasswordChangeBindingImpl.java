/*
 * Binds the password-change screen to its view model in both directions. Five ObservableFields are
 * registered as local fields 0 to 4: the three password strings plus the strength text and color
 * resource ids. A change in one sets its own bit in mDirtyFlags and requests a rebind, and
 * executeBindings then refreshes only the views whose bits are set. Typing in a password field
 * flows back through an InverseBindingListener that writes the matching field. Edits to the new
 * password also run the view model's strength evaluation. The reset text and validate button
 * forward clicks to the view model.
 */
package jp.cylevia.teachme_biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.generated.callback.OnClickListener;
import jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeViewModel;

public class ActivityUserPasswordChangeBindingImpl extends ActivityUserPasswordChangeBinding implements OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.current_password_title, 7);
    sViewsWithIds.put(R.id.new_password_title, 8);
    sViewsWithIds.put(R.id.password_strength_title, 9);
    // Slots 7 to 10 hold the four title labels, located by id. Per the constructor casts, slots 0
    // to 6 are the root layout, current password field, reset text, new password field, strength
    // text, confirm field and validate button.
    sViewsWithIds.put(R.id.new_password_confirm_title, 10);
  }
  @NonNull
  public final android.widget.LinearLayout rootLayout;
  @NonNull
  public final android.widget.TextView resetPasswordText;
  @NonNull
  public final android.widget.TextView passwordStrengthText;
  @NonNull
  public final android.widget.Button validateButton;
  @Nullable
  public final android.view.View.OnClickListener resetPasswordClickListener;
  @Nullable
  public final android.view.View.OnClickListener validateClickListener;
  /**
   * Kept for the binding's lifetime, so the strength watcher on the new password field calls into
   * whichever view model was set at the last bind.
   */
  public EvaluateStrengthListener newPasswordStrengthWatcher;
  /**
   * Runs when the current-password text changes and copies that text into
   * viewModel.currentPassword. It does nothing when the view model or that field is null. The
   * write then sets bit 0x4 and triggers a rebind. The adapter's setText leaves a view alone when
   * its text already matches, which ends the round trip.
   */
  public androidx.databinding.InverseBindingListener currentPasswordEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.currentPassword.get()
      //         is viewModel.currentPassword.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(currentPasswordEditText);
      // localize variables for thread safety
      // viewModel.currentPassword != null
      boolean viewModelCurrentPasswordJavaLangObjectNull = false;
      // viewModel.currentPassword
      androidx.databinding.ObservableField<java.lang.String> viewModelCurrentPassword = null;
      // viewModel
      jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeViewModel viewModel = mViewModel;

      viewModelCurrentPasswordJavaLangObjectNull = (viewModel) != (null);
      if (viewModelCurrentPasswordJavaLangObjectNull) {

        viewModelCurrentPassword = viewModel.getCurrentPassword();

        viewModelCurrentPasswordJavaLangObjectNull = (viewModelCurrentPassword) != (null);
        if (viewModelCurrentPasswordJavaLangObjectNull) {
          viewModelCurrentPassword.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Same round trip for the confirmation field: it writes viewModel.newPasswordConfirm, which
   * raises bit 0x1.
   */
  public androidx.databinding.InverseBindingListener newPasswordConfirmEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.newPasswordConfirm.get()
      //         is viewModel.newPasswordConfirm.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordConfirmEditText);
      // localize variables for thread safety
      // viewModel.newPasswordConfirm != null
      boolean viewModelNewPasswordConfirmJavaLangObjectNull = false;
      // viewModel.newPasswordConfirm
      androidx.databinding.ObservableField<java.lang.String> viewModelNewPasswordConfirm = null;
      // viewModel
      jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeViewModel viewModel = mViewModel;

      viewModelNewPasswordConfirmJavaLangObjectNull = (viewModel) != (null);
      if (viewModelNewPasswordConfirmJavaLangObjectNull) {

        viewModelNewPasswordConfirm = viewModel.getNewPasswordConfirm();

        viewModelNewPasswordConfirmJavaLangObjectNull = (viewModelNewPasswordConfirm) != (null);
        if (viewModelNewPasswordConfirmJavaLangObjectNull) {
          viewModelNewPasswordConfirm.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Same round trip for the new password field: it writes viewModel.newPassword, which raises bit
   * 0x8. The strength evaluation is a separate callback installed alongside it.
   */
  public androidx.databinding.InverseBindingListener newPasswordEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.newPassword.get()
      //         is viewModel.newPassword.set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordEditText);
      // localize variables for thread safety
      // viewModel.newPassword != null
      boolean viewModelNewPasswordJavaLangObjectNull = false;
      // viewModel
      jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeViewModel viewModel = mViewModel;
      // viewModel.newPassword
      androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;

      viewModelNewPasswordJavaLangObjectNull = (viewModel) != (null);
      if (viewModelNewPasswordJavaLangObjectNull) {

        viewModelNewPassword = viewModel.getNewPassword();

        viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
        if (viewModelNewPasswordJavaLangObjectNull) {
          viewModelNewPassword.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  // Stale state flag.
  public long mDirtyFlags = -1L;

  @SuppressWarnings("unchecked")
  public ActivityUserPasswordChangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public ActivityUserPasswordChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five observed local fields, ids 0 to 4, matching the cases of onFieldChange and the
    // updateRegistration calls in executeBindings.
    super(bindingComponent, root, 5
        , (android.widget.EditText) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.EditText) bindings[5]
        , (android.widget.TextView) bindings[10]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    this.currentPasswordEditText.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.resetPasswordText = (android.widget.TextView) bindings[2];
    this.resetPasswordText.setTag(null);
    this.passwordStrengthText = (android.widget.TextView) bindings[4];
    this.passwordStrengthText.setTag(null);
    this.validateButton = (android.widget.Button) bindings[6];
    this.validateButton.setTag(null);
    this.newPasswordConfirmEditText.setTag(null);
    this.newPasswordEditText.setTag(null);
    setRootTag(root);
    // listeners
    resetPasswordClickListener = new OnClickListener(this, 1);
    // Source id 1 belongs to the reset text and 2 to the validate button; _internalCallbackOnClick
    // switches on these ids.
    validateClickListener = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Every mask in executeBindings includes 0x40, so a full refresh rereads all fields. Only
        // this bit installs the current and confirm text watchers and both click listeners.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 21 is the id of the viewModel variable
    if (21 == variableId) {
      setViewModel((jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x20 reruns every field block and reinstalls the new-password watcher. It skips the
      // listeners guarded by 0x40, because those read mViewModel when they fire.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Cases follow the registration order in executeBindings: 0 confirm, 1 strength color, 2
    // current password, 3 new password, 4 strength text.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelNewPasswordConfirm((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelStrengthColorId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeViewModelCurrentPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelNewPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelStrengthStringId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelNewPasswordConfirm(androidx.databinding.ObservableField<java.lang.String> ViewModelNewPasswordConfirm, int fieldId) {
    // Field id 0 means the whole ObservableField changed; any other id leaves the binding clean
    // and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelStrengthColorId(androidx.databinding.ObservableField<java.lang.Integer> ViewModelStrengthColorId, int fieldId) {
    // Bit 0x2 later refreshes only the strength label's text color.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelCurrentPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentPassword, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelNewPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelNewPassword, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelStrengthStringId(androidx.databinding.ObservableField<java.lang.Integer> ViewModelStrengthStringId, int fieldId) {
    // Bit 0x10 later reloads only the strength label's text resource.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copy-and-clear under the lock, so changes arriving mid-bind set fresh bits and schedule
    // another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> viewModelNewPasswordConfirm = null;
    java.lang.String viewModelNewPasswordConfirmGet = null;
    androidx.databinding.ObservableField<java.lang.Integer> viewModelStrengthColorId = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelCurrentPassword = null;
    java.lang.String viewModelCurrentPasswordGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;
    java.lang.String viewModelNewPasswordGet = null;
    int viewModelStrengthColorIdGetTextViewColorInt = 0;
    java.lang.Integer viewModelStrengthColorIdGet = null;
    jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.Integer> viewModelStrengthStringId = null;
    EvaluateStrengthListener evaluateStrengthListenerEvaluateNew1 = null;
    java.lang.Integer viewModelStrengthStringIdGet = null;
    int viewModelStrengthStringIdGetTextViewTextResId = 0;

    // Bits: 0x1 confirm, 0x2 strength color, 0x4 current password, 0x8 new password, 0x10 strength
    // text, 0x20 new view model, 0x40 full refresh; 0x7f is any of them. Each block's mask is its
    // own bit plus 0x60. Example: only strengthColorId changed gives 0x02. Then 0x62 matches while
    // 0x61, 0x64, 0x68, 0x70 and 0x60 do not, so only setTextColor runs.
    if ((dirtyFlags & 0x7fL) != 0) {


      if ((dirtyFlags & 0x61L) != 0) {
            if (viewModel != null) {
              // read viewModel.newPasswordConfirm
              viewModelNewPasswordConfirm = viewModel.getNewPasswordConfirm();
            }
            // Moves the observer for local field 0 onto this field, or clears it when the view
            // model or field is null, so a replaced view model's field stops triggering rebinds.
            updateRegistration(0, viewModelNewPasswordConfirm);
            if (viewModelNewPasswordConfirm != null) {
              // read viewModel.newPasswordConfirm.get()
              viewModelNewPasswordConfirmGet = viewModelNewPasswordConfirm.get();
            }
      }
      if ((dirtyFlags & 0x62L) != 0) {

            if (viewModel != null) {
              // read viewModel.strengthColorId
              viewModelStrengthColorId = viewModel.getStrengthColorId();
            }
            updateRegistration(1, viewModelStrengthColorId);


            // safeUnbox turns a null Integer into 0. The result is then resolved as a color
            // resource id against the root view's context, so setTextColor receives a color value
            // rather than an id.
            if (viewModelStrengthColorId != null) {
              // read viewModel.strengthColorId.get()
              viewModelStrengthColorIdGet = viewModelStrengthColorId.get();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.strengthColorId.get())
            viewModelStrengthColorIdGetTextViewColorInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStrengthColorIdGet);

            // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(), androidx.databinding.ViewDataBinding.safeUnbox(viewModel.strengthColorId.get()))
            viewModelStrengthColorIdGetTextViewColorInt = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModelStrengthColorIdGetTextViewColorInt);
      }
      if ((dirtyFlags & 0x64L) != 0) {

            if (viewModel != null) {
              // read viewModel.currentPassword
              viewModelCurrentPassword = viewModel.getCurrentPassword();
            }
            updateRegistration(2, viewModelCurrentPassword);
            if (viewModelCurrentPassword != null) {
              // read viewModel.currentPassword.get()
              viewModelCurrentPasswordGet = viewModelCurrentPassword.get();
            }
      }
      if ((dirtyFlags & 0x68L) != 0) {

            if (viewModel != null) {
              // read viewModel.newPassword
              viewModelNewPassword = viewModel.getNewPassword();
            }
            updateRegistration(3, viewModelNewPassword);
            if (viewModelNewPassword != null) {
              // read viewModel.newPassword.get()
              viewModelNewPasswordGet = viewModelNewPassword.get();
            }
      }
      if ((dirtyFlags & 0x70L) != 0) {

            if (viewModel != null) {
              // read viewModel.strengthStringId
              viewModelStrengthStringId = viewModel.getStrengthStringId();
            }
            updateRegistration(4, viewModelStrengthStringId);


            // A null value unboxes to 0 before it is passed to setText as a string resource id.
            if (viewModelStrengthStringId != null) {
              // read viewModel.strengthStringId.get()
              viewModelStrengthStringIdGet = viewModelStrengthStringId.get();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.strengthStringId.get())
            viewModelStrengthStringIdGetTextViewTextResId = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStrengthStringIdGet);
      }
      // Only 0x20 or 0x40 reach here, since the watcher depends only on which view model is bound.
      // With a null view model the local stays null and no strength evaluation is hooked up.
      if ((dirtyFlags & 0x60L) != 0) {



            if (viewModel != null) {
              // reuse the cached watcher, pointing it at the current view model
                  evaluateStrengthListenerEvaluateNew1 = ((newPasswordStrengthWatcher == null) ? (newPasswordStrengthWatcher = new EvaluateStrengthListener()) : newPasswordStrengthWatcher).setValue(viewModel);
            }
      }
    }
    if ((dirtyFlags & 0x64L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentPasswordEditText, viewModelCurrentPasswordGet);
    }
    if ((dirtyFlags & 0x40L) != 0) {
      // Installed only on full refresh, because the inverse listener looks up mViewModel each time
      // it fires.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.currentPasswordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, currentPasswordEditTextandroidTextAttrChanged);
      this.resetPasswordText.setOnClickListener(resetPasswordClickListener);
      this.validateButton.setOnClickListener(validateClickListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordConfirmEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordConfirmEditTextandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      // setText(int) treats the value as a string resource id, not as text.
      this.passwordStrengthText.setText(viewModelStrengthStringIdGetTextViewTextResId);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      this.passwordStrengthText.setTextColor(viewModelStrengthColorIdGetTextViewColorInt);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordConfirmEditText, viewModelNewPasswordConfirmGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordEditText, viewModelNewPasswordGet);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      // One watcher on the new password field calls the strength evaluation on each text change
      // and the inverse listener that writes viewModel.newPassword. It is reinstalled whenever the
      // view model changes.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, evaluateStrengthListenerEvaluateNew1, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordEditTextandroidTextAttrChanged);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    jp.cylevia.teachme_biz.ui.setting.user.password.UserPasswordChangeViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // Case 2 comes from the validate button and case 1 from the reset text. Either click is
    // ignored while no view model is set.
    switch(sourceId) {
      case 2: {
        // viewModel
        viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.validateUserPassword();
        }
        break;
      }
      case 1: {
        // viewModel
        viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.clickResetPassword();
        }
        break;
      }
    }
  }
  /**
   * Bridges the adapter's OnTextChanged callback to evaluateNewPasswordStrength.
   */
  public static class EvaluateStrengthListener implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        public UserPasswordChangeViewModel value;
          @Override
          public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
              // Passes the text with its start, before and count arguments unchanged.
              value.evaluateNewPasswordStrength(arg0, arg1, arg2, arg3);
          }
          public EvaluateStrengthListener setValue(UserPasswordChangeViewModel value) {
              this.value = value;
              // Returning null for a null view model lets the caller install no strength callback,
              // rather than one whose onTextChanged would dereference null.
              return value == null ? null : this;
          }
  }
}
