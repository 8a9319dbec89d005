/*
 * Binds a revision-input row to an ApprovalApplicationViewModel: an approver label, a description
 * EditText and a StringLengthCountView showing the description's length. setViewModel and the two
 * observable-field callbacks OR bits into mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and refreshes only the views whose inputs changed.
 * Text typed into the EditText goes back through revisionEditTextandroidTextAttrChanged into
 * viewModel.revisionDescription. That field's change callback then marks bit 0x1, which causes
 * another pass. setItem stores the item without marking anything dirty, and executeBindings never
 * reads it.
 */
package jp.cylevia.teachme_biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.edit.EditManualBindingHelper;
import jp.cylevia.teachme_biz.controller.edit.property.revision.ApprovalApplicationViewModel;
import jp.cylevia.teachme_biz.controller.edit.property.revision.model.RevisionItem;
import jp.cylevia.teachme_biz.view.StringLengthCountView;

public class ItemRevisionInputBindingImpl extends ItemRevisionInputBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. The annotation view (slot 4) and the
        // divider (slot 5) are found by id only and have no bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.annotation, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // Inverse binding: writes the edited text back to viewModel.revisionDescription
    public InverseBindingListener revisionEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // If there is no view model, or its revisionDescription field is null, the edited text
            // is read and then dropped without error.
            String editedText = TextViewBindingAdapter.getTextString(revisionEditText);
            // localize variables for thread safety
            ApprovalApplicationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.revisionDescription != null
            boolean viewModelRevisionDescriptionJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelRevisionDescription = viewModel.getRevisionDescription();

                viewModelRevisionDescriptionJavaLangObjectNull = (viewModelRevisionDescription) != (null);
                if (viewModelRevisionDescriptionJavaLangObjectNull) {

                    viewModelRevisionDescription.set(editedText);
                }
            }
        }
    };

    public ItemRevisionInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 6-slot array: slot 0 is the root, slots 1 to 3
        // are the bound views, and slots 4 and 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemRevisionInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable-field slots: slot 0 tracks revisionDescription and slot 1
        // tracks revisionApprover, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[5]
            , (StringLengthCountView) bindings[2]
            , (EditText) bindings[1]
            );
        // Once the views are located, their tags are reset to null.
        this.approverText.setTag(null);
        this.inputLengthCountView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.revisionEditText.setTag(null);
        setRootTag(root);
        // Starting with only the full-rebind bit makes the first executeBindings take every
        // branch, including the one that attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 is included in every mask checked in
                // executeBindings (0x1b, 0x19, 0x1a), so it alone refreshes all views.
                mDirtyFlags = 0x10L;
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
        // 7 and 21 are the ids for item and viewModel. Any other id returns false. A value of the
        // wrong type fails at the cast.
        if (7 == variableId) {
            setItem((RevisionItem.Input) variable);
        }
        else if (21 == variableId) {
            setViewModel((ApprovalApplicationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable RevisionItem.Input Item) {
        this.mItem = Item;
    }

    @Override
    public void setViewModel(@Nullable ApprovalApplicationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both the 0x19 and 0x1a masks, so replacing the view model refreshes
            // the description, the counter and the approver label together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for the
        // description field and 1 for the approver field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRevisionDescription((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelRevisionApprover((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelRevisionDescription(ObservableField<String> ViewModelRevisionDescription, int fieldId) {
        // ObservableField.set notifies with fieldId 0. Only that case marks bit 0x1 and reports
        // the change as handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRevisionApprover(ObservableField<String> ViewModelRevisionApprover, int fieldId) {
        // Same rule as the description callback, but it marks bit 0x2 for the approver field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared in one locked step. A change that arrives while views
            // are being updated sets fresh bits, so another pass picks it up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ApprovalApplicationViewModel viewModel = mViewModel;
        String viewModelRevisionDescriptionGet = null;
        int javaLangStringLength = 0;
        String viewModelRevisionApproverGet = null;
        String approverLabel = null;

        // 0x1b is the union of the description mask 0x19 and the approver mask 0x1a, so nothing is
        // read unless one of them applies.
        if ((dirtyFlags & 0x1bL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {
                        ObservableField<String> viewModelRevisionDescription = null;
                        if (viewModel != null) {
                            // read viewModel.revisionDescription
                            viewModelRevisionDescription = viewModel.getRevisionDescription();
                        }
                        // Re-subscribes slot 0 to the current field. When the view model changes,
                        // the old field stops triggering rebinds, and a null field leaves the slot
                        // unsubscribed.
                        updateRegistration(0, viewModelRevisionDescription);

                        if (viewModelRevisionDescription != null) {
                            viewModelRevisionDescriptionGet = viewModelRevisionDescription.get();
                        }

                        // The length stays 0 when the text is null. For example, "abc" gives 3,
                        // which is passed to the counter view.
                        if (viewModelRevisionDescriptionGet != null) {
                            // read viewModel.revisionDescription.get().length()
                            javaLangStringLength = viewModelRevisionDescriptionGet.length();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        ObservableField<String> viewModelRevisionApprover = null;
                        if (viewModel != null) {
                            // read viewModel.revisionApprover
                            viewModelRevisionApprover = viewModel.getRevisionApprover();
                        }
                        updateRegistration(1, viewModelRevisionApprover);

                        if (viewModelRevisionApprover != null) {
                            viewModelRevisionApproverGet = viewModelRevisionApprover.get();
                        }

                        // The label is built from the R.string.approver format with the approver
                        // value as its argument. If the view model or its field is null, that
                        // argument is null.
                        approverLabel = String.format(approverText.getResources().getString(R.string.approver), viewModelRevisionApproverGet);
                }
        }
        // The view update uses the same mask as the computation above, so approverLabel is only
        // applied on a pass that computed it.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.approverText, approverLabel);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The counter and the EditText receive values taken from the same read of the field,
            // so they always agree within one pass.
            EditManualBindingHelper.setRevisionDescriptionLength(this.inputLengthCountView, javaLangStringLength);
            TextViewBindingAdapter.setText(this.revisionEditText, viewModelRevisionDescriptionGet);
        }
        // The inverse-binding watcher is attached only on a full rebind, that is on the first pass
        // and after any invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.revisionEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, revisionEditTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.revisionDescription
        0x2L: viewModel.revisionApprover
        0x8L: viewModel
        0x10L: full rebind
    */
}
