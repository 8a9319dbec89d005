/*
 * Connects the edit-filter layout's views to an EditFilterViewModel: clicks on the filter and sort
 * tabs go to the view model, and each tab's selected state follows one of two observable Boolean
 * fields. setViewModel, field-change callbacks and invalidateAll set bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings then takes and clears those bits in one
 * locked step and updates only the views tied to the bits that were set. Both tab listeners share
 * one callback method and are told apart by the source id each was built with.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.cylevia.teachme_biz.R;

public class ActivityEditFilterBindingImpl extends ActivityEditFilterBinding implements jp.cylevia.teachme_biz.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the array that mapBindings fills: slot 3 is the tab
        // layout, 4 the filter list, 5 the apply button; slots 0 to 2 have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.filter_list_view, 4);
        sViewsWithIds.put(R.id.filter_apply_button, 5);
    }
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    public ActivityEditFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the slot count for mapBindings and must be one more than the highest index the
        // other constructor reads, which is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityEditFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is how many observable slots this binding may register, matching localFieldId 0
        // (isSortSelected) and 1 (isFilterSelected) in onFieldChange; the casts must follow the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ListView) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // The views in slots 0 to 2 have their tags reset to null once mapBindings has placed
        // them.
        this.filterListLayout.setTag(null);
        this.filterTab.setTag(null);
        this.sortTab.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 2);
        mCallback6 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing loses nothing, because 0x8 lies inside every mask
                // executeBindings tests (0xf, 0xd, 0xe, 0x8), so every view is refreshed anyway.
                mDirtyFlags = 0x8L;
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
        // Only variable id 21 is accepted, as the view model; any other id stores nothing and
        // returns false.
        if (21 == variableId) {
            setViewModel((jp.cylevia.teachme_biz.controller.edit.list.filter.EditFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.cylevia.teachme_biz.controller.edit.list.filter.EditFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0x4) is in both 0xd and 0xe, so the next pass re-reads and re-registers both
            // observable fields of the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; a true result
        // tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSortSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsFilterSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsSortSelected(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSortSelected, int fieldId) {
        // Only fieldId 0, the whole-value change notice, marks the field dirty; other property ids
        // return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 1 (0x2) is only inside mask 0xe, so a change here refreshes the filter tab alone.
     */
    public final boolean onChangeViewModelIsFilterSelected(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsFilterSelected, int fieldId) {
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
            // Copying and clearing under one lock keeps any flag that another thread sets during
            // this pass for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.cylevia.teachme_biz.controller.edit.list.filter.EditFilterViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsFilterSelectedGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSortSelected = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsFilterSelected = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSortSelectedGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFilterSelectedGet = false;
        java.lang.Boolean viewModelIsSortSelectedGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is flags 0, 2 and 3; for example, dirty 0x2 alone gives 0x2 & 0xd = 0, so the
            // sort side is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSortSelected
                        viewModelIsSortSelected = viewModel.isSortSelected();
                    }
                    // Slot 0 now watches the current field, or nothing when it is null, so later
                    // changes reach onFieldChange with localFieldId 0.
                    updateRegistration(0, viewModelIsSortSelected);


                    // With no model or no field the value stays null and safeUnbox turns it into
                    // false, so the tab shows as unselected.
                    if (viewModelIsSortSelected != null) {
                        // read viewModel.isSortSelected.get()
                        viewModelIsSortSelectedGet = viewModelIsSortSelected.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSortSelected.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsSortSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSortSelectedGet);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFilterSelected
                        viewModelIsFilterSelected = viewModel.isFilterSelected();
                    }
                    updateRegistration(1, viewModelIsFilterSelected);


                    if (viewModelIsFilterSelected != null) {
                        // read viewModel.isFilterSelected.get()
                        viewModelIsFilterSelectedGet = viewModelIsFilterSelected.get();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFilterSelected.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsFilterSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFilterSelectedGet);
            }
        }
        // Listeners are attached only on a full invalidate; they read mViewModel when clicked, so
        // a new view model needs no new listeners.
        if ((dirtyFlags & 0x8L) != 0) {

            this.filterTab.setOnClickListener(mCallback6);
            this.sortTab.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The update mask equals the read mask, so setSelected only ever gets a value read in
            // this pass, never the unread false default.
            jp.cylevia.teachme_biz.controller.edit.EditManualBindingHelper.setSelected(this.filterTab, androidxDatabindingViewDataBindingSafeUnboxViewModelIsFilterSelectedGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            jp.cylevia.teachme_biz.controller.edit.EditManualBindingHelper.setSelected(this.sortTab, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSortSelectedGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The view model is read when the click happens; with none set, the click does
                // nothing.
                jp.cylevia.teachme_biz.controller.edit.list.filter.EditFilterViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickFilterTab();
                }
                break;
            }
            case 2: {
                jp.cylevia.teachme_biz.controller.edit.list.filter.EditFilterViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickSortTab();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSortSelected
        flag 1 (0x2L): viewModel.isFilterSelected
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
