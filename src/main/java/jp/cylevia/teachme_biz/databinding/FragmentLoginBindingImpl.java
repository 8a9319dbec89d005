/*
 * Connects the login layout's views to a LoginViewModel in both directions. executeBindings copies
 * the view model's user account, password and group display name into two EditTexts and a
 * TextView. Two InverseBindingListeners write edits in the account and password fields back into
 * the matching observable fields. The shared state is the bitmask mDirtyFlags: setViewModel, the
 * onChange handlers and invalidateAll set bits under the object lock, and executeBindings reads
 * and clears them, so it re-reads and re-applies only the parts marked dirty. The constructor
 * takes its views from the mapped bindings array, then calls invalidateAll to schedule the first
 * full pass.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.ui.login.LoginViewModel;

public class FragmentLoginBindingImpl extends FragmentLoginBinding   {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expressions to their slot in the bindings array
     * (slots 4 to 9), so the superclass constructor can receive them.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor then narrows it through invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_input_layout_account_name, 4);
        sViewsWithIds.put(R.id.text_input_layout_password, 5);
        sViewsWithIds.put(R.id.password_visibility_toggle_text, 6);
        sViewsWithIds.put(R.id.password_reset, 7);
        sViewsWithIds.put(R.id.login_button, 8);
        sViewsWithIds.put(R.id.saml_login_button, 9);
    }

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, because the highest slot used is 9; slots 0 to 3 hold the root and the three
        // views with binding expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed field slots, matching registrations 0, 1 and 2 in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        // Clears the tags on the bound views once they have been mapped into the bindings array.
        this.editTextAccount.setTag(null);
        this.editTextPassword.setTag(null);
        this.groupNameText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is in every mask executeBindings tests (0x19,
                // 0x1a, 0x1c, 0x1f), so one pass re-reads all three fields and also installs the
                // text watchers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because other threads set bits through the onChange handlers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of viewModel
        if (21 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // The field is stored before the flag is raised, so the pass that the flag triggers reads
        // the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in all three field masks, so a new view model re-reads password,
            // group name and account but does not reinstall the watchers.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of this binding that property 21 changed, then schedules a rebind.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the password, 1 the group
        // name, 2 the account; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGroupDisplayName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUserAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPassword, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its whole value is set; other ids are
        // ignored and return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelGroupDisplayName(androidx.databinding.ObservableField<java.lang.String> ViewModelGroupDisplayName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelUserAccount(androidx.databinding.ObservableField<java.lang.String> ViewModelUserAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock, so a change that arrives
        // during this pass sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values stay null when the view model or its field is null, and the views then
        // receive null text.
        java.lang.String viewModelPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelGroupDisplayNameGet = null;
        java.lang.String viewModelUserAccountGet = null;
        jp.cylevia.teachme_biz.ui.login.LoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserAccount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGroupDisplayName = null;

        // 0x1f matches any of the five bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the password bit plus the view model and invalidate bits; for example, if
            // only the group name changed, dirtyFlags is 0x2, so only the 0x1a branch runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    // Points slot 0 at the field currently held, so later sets on it come back
                    // through onFieldChange as slot 0.
                    updateRegistration(0, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read ViewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.groupDisplayName
                        viewModelGroupDisplayName = viewModel.getGroupDisplayName();
                    }
                    // Same as above for slot 1, the group display name.
                    updateRegistration(1, viewModelGroupDisplayName);


                    if (viewModelGroupDisplayName != null) {
                        // read ViewModel.groupDisplayName.get()
                        viewModelGroupDisplayNameGet = viewModelGroupDisplayName.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.userAccount
                        viewModelUserAccount = viewModel.getUserAccount();
                    }
                    // Same as above for slot 2, the user account.
                    updateRegistration(2, viewModelUserAccount);


                    if (viewModelUserAccount != null) {
                        // read ViewModel.userAccount.get()
                        viewModelUserAccountGet = viewModelUserAccount.get();
                    }
            }
        }
        // The texts are applied only after all reads; the library's setText leaves a view alone
        // when the new text equals the current text, which keeps the write-back from the inverse
        // listeners from looping.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextAccount, viewModelUserAccountGet);
        }
        // Runs only on a pass that includes 0x10, so replacing the view model does not add the
        // watchers again; the listeners read mViewModel at call time and so follow the new model.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPassword, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupNameText, viewModelGroupDisplayNameGet);
        }
    }
    /**
     * Called when the account text changes; it stores the text into viewModel.userAccount and does
     * nothing if the view model or that field is null.
     */
    public androidx.databinding.InverseBindingListener editTextAccountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userAccount.get()
            //         is viewModel.userAccount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextAccount);
            // localize variables for thread safety
            // viewModel.userAccount != null
            boolean viewModelUserAccountJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userAccount
            androidx.databinding.ObservableField<java.lang.String> viewModelUserAccount = null;
            // viewModel
            jp.cylevia.teachme_biz.ui.login.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUserAccount = viewModel.getUserAccount();

                viewModelUserAccountJavaLangObjectNull = (viewModelUserAccount) != (null);
                if (viewModelUserAccountJavaLangObjectNull) {




                    viewModelUserAccount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as above for the password field and viewModel.password.
     */
    public androidx.databinding.InverseBindingListener editTextPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            //         is viewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextPassword);
            // localize variables for thread safety
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            jp.cylevia.teachme_biz.ui.login.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): viewModel.password
        flag 1 (0x2L): viewModel.groupDisplayName
        flag 2 (0x4L): viewModel.userAccount
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
