/*
 * Keeps the group id field and the view model's groupIdName LiveData in step through three dirty
 * bits: 0x1 when the LiveData value changes, 0x2 when a view model is set, and 0x4 for a full
 * invalidation. Setting the view model or a LiveData change sets a bit and leads to a rebind.
 * executeBindings takes and clears the bits under the lock, re-registers the LiveData in observed
 * slot 0, and copies its value into the field. The text watcher carrying the inverse listener is
 * installed only on a full invalidation. After that, each edit writes the field's text back into
 * the LiveData.
 */
package jp.cylevia.teachme_biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.authentication.presentation.GroupExistenceConfirmationViewModel;

/**
 * Binds GroupExistenceConfirmationViewModel.groupIdName to the group id field, two-way: what the
 * user types is written back into the LiveData. The LiveData is observed only while a lifecycle
 * owner is set on this binding.
 */
public class FragmentGroupExistenceConfirmationBindingImpl extends FragmentGroupExistenceConfirmationBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The group id field, slot 1, is not in this table because it carries a binding expression
        // and mapBindings finds it by its binding tag. The two views listed here are plain id
        // lookups.
        sViewsWithIds.put(R.id.next_button, 2);
        sViewsWithIds.put(R.id.forgot_group_id_button, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGroupExistenceConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the bound field and the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentGroupExistenceConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0: viewModel.groupIdName.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        // Clears the tag mapBindings used to find the field.
        this.groupIdNameEditText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set, which makes the first pass both set the text and install the
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            // A value of the wrong type throws ClassCastException here instead of being ignored.
            // Any other id returns false, so the caller can tell the variable was not set.
            setViewModel((GroupExistenceConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GroupExistenceConfirmationViewModel ViewModel) {
        // The old view model's LiveData stays registered until the next executeBindings replaces
        // it through updateLiveDataRegistration.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies callbacks registered on this binding that the view model changed.
        notifyPropertyChanged(21);
        // requestRebind coalesces calls, so several setters before the next frame still produce
        // one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other id reports no change of
                // interest.
                return onChangeViewModelGroupIdName((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelGroupIdName(MutableLiveData<java.lang.String> ViewModelGroupIdName, int fieldId) {
        // Only field id 0 sets bit 0x1. Returning true makes the caller schedule a rebind, and
        // false leaves the flags as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<java.lang.String> viewModelGroupIdName = null;
        java.lang.String viewModelGroupIdNameGetValue = null;
        GroupExistenceConfirmationViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so any change rereads the LiveData. For example, after
        // setViewModel dirtyFlags is 0x2, and 0x2 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.groupIdName
                    viewModelGroupIdName = viewModel.getGroupIdName();
                }
                // Runs even when the view model is null, passing null, so a previous LiveData is
                // unregistered rather than left observed.
                updateLiveDataRegistration(0, viewModelGroupIdName);

                // With no view model or no LiveData, the value stays null and the field is given
                // null text.
                if (viewModelGroupIdName != null) {
                    // read viewModel.groupIdName.getValue()
                    viewModelGroupIdNameGetValue = viewModelGroupIdName.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupIdNameEditText, viewModelGroupIdNameGetValue);
        }
        // True only after invalidateAll, normally once from the constructor. The listener reads
        // mViewModel each time it fires, so swapping the view model later needs no new watcher.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.groupIdNameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, groupIdNameEditTextandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // inverse binding impls
    public androidx.databinding.InverseBindingListener groupIdNameEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires on every text change, including the one made by setText in executeBindings.
        // TextViewBindingAdapter.setText leaves the field alone when the text already matches, so
        // writing the same value back does not loop.
        @Override
        public void onChange() {
            // Inverse of viewModel.groupIdName.getValue()
            //         is viewModel.groupIdName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(groupIdNameEditText);
            // Reads the view model at call time, so edits go to whichever view model is current.
            GroupExistenceConfirmationViewModel viewModel = mViewModel;
            MutableLiveData<java.lang.String> viewModelGroupIdName = null;

            // With no view model or no LiveData, the edit is dropped.
            if ((viewModel) != (null)) {
                viewModelGroupIdName = viewModel.getGroupIdName();
                if ((viewModelGroupIdName) != (null)) {
                    // LiveData.setValue must run on the main thread, which holds here because text
                    // watchers fire on it.
                    viewModelGroupIdName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.groupIdName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
