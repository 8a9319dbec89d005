/*
 * Connects the manual search result screen to a ManualSearchResultViewModel. The keyword of the
 * current search criteria fills the search bar. The result count drives a formatted count label
 * and the visibility of the result list and of a text shown only when the count is zero.
 * setViewModel, invalidateAll and the two LiveData change handlers set bits in mDirtyFlags, and
 * executeBindings takes them under lock and updates only the affected views. Its only click
 * listener sits on detailedSearchButton and calls clickDetailedSearch.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.cylevia.teachme_biz.R;

public class FragmentManualSearchResultBindingImpl extends FragmentManualSearchResultBinding implements jp.cylevia.teachme_biz.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 9 follow slots 0 to 5, which hold the bound views; this is why mapBindings is
        // asked for 10 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.header_divider, 7);
        sViewsWithIds.put(R.id.sort_bar, 8);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shown (VISIBLE) only when the count unboxes to 0, and GONE otherwise.
     */
    @NonNull
    public final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback11;

    public FragmentManualSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentManualSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 searchCriteria and 1 searchResultCount.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (jp.cylevia.teachme_biz.widget.TopNavigationView) bindings[6]
            , (android.view.View) bindings[7]
            , (jp.cylevia.teachme_biz.widget.CommonSearchBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (jp.cylevia.teachme_biz.widget.SearchResultManualSortBar) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            );
        this.detailedSearchButton.setTag(null);
        this.foundManualList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.searchBar.setTag(null);
        this.searchResultCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 1);
        // Starts with every binding dirty, so the first pass wires the listener and reads both
        // LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Masks 0xd and 0xe both contain it, so both read
                // blocks run along with the listener wiring.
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
        // Variable id 21 is the view model; other ids are refused with false.
        if (21 == variableId) {
            setViewModel((jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is the model itself. It lies in 0xd (0x1|0x4|0x8) and 0xe (0x2|0x4|0x8), so
            // a new model re-reads both LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets bit 0x1 (criteria) and slot 1 sets bit 0x2 (count). Only fieldId 0, a
        // whole-value change, counts.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchCriteria((androidx.lifecycle.LiveData<jp.cylevia.teachme_biz.model.modelobject.SearchCriteria>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchResultCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelSearchCriteria(androidx.lifecycle.LiveData<jp.cylevia.teachme_biz.model.modelobject.SearchCriteria> ViewModelSearchCriteria, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSearchResultCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSearchResultCount, int fieldId) {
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
        // The snapshot is taken and cleared under the lock, so changes that arrive during this
        // pass are kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.cylevia.teachme_biz.model.modelobject.SearchCriteria viewModelSearchCriteriaGetValue = null;
        jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultViewModel viewModel = mViewModel;
        boolean javaLangObjectNullViewModelSearchResultCountGetValue = false;
        boolean viewModelSearchResultCountGetValueInt0 = false;
        int viewModelSearchResultCountViewINVISIBLEViewVISIBLE = 0;
        int viewModelSearchResultCountViewVISIBLEViewGONE = 0;
        int viewModelSearchResultCountViewVISIBLEViewGONE1 = 0;
        java.lang.String viewModelSearchResultCountGetValueJavaLangString = null;
        androidx.lifecycle.LiveData<jp.cylevia.teachme_biz.model.modelobject.SearchCriteria> viewModelSearchCriteria = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSearchResultCount = null;
        java.lang.Integer viewModelSearchResultCountGetValue = null;
        java.lang.String viewModelSearchCriteriaGetValueKeyword = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchCriteria
                        viewModelSearchCriteria = viewModel.getSearchCriteria();
                    }
                    updateLiveDataRegistration(0, viewModelSearchCriteria);


                    if (viewModelSearchCriteria != null) {
                        // read viewModel.searchCriteria.getValue()
                        viewModelSearchCriteriaGetValue = viewModelSearchCriteria.getValue();
                    }
                // The keyword is read only when the criteria value exists; otherwise the search
                // bar gets null.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelSearchCriteriaGetValue != null) {
                        // read viewModel.searchCriteria.getValue().getKeyword()
                        viewModelSearchCriteriaGetValueKeyword = viewModelSearchCriteriaGetValue.getKeyword();
                    }
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchResultCount
                        viewModelSearchResultCount = viewModel.getSearchResultCount();
                    }
                    // Ties slot 1 to the current count LiveData, or to null when there is no
                    // model, so later counts arrive through onFieldChange case 1.
                    updateLiveDataRegistration(1, viewModelSearchResultCount);


                    if (viewModelSearchResultCount != null) {
                        // read viewModel.searchResultCount.getValue()
                        viewModelSearchResultCountGetValue = viewModelSearchResultCount.getValue();
                    }


                    // read (viewModel.searchResultCount.getValue()) == (null)
                    javaLangObjectNullViewModelSearchResultCountGetValue = (viewModelSearchResultCountGetValue) == (null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(javaLangObjectNullViewModelSearchResultCountGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read safeUnbox(viewModel.searchResultCount.getValue()) == 0
                    viewModelSearchResultCountGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSearchResultCountGetValue) == 0;


                    // read context.getResources().getString(R.string.search_result_count, viewModel.searchResultCount.getValue())
                    viewModelSearchResultCountGetValueJavaLangString = this.searchResultCount.getResources().getString(R.string.search_result_count, viewModelSearchResultCountGetValue);


                    // read javaLangObjectNullViewModelSearchResultCountGetValue ? 4 : 0
                    viewModelSearchResultCountViewINVISIBLEViewVISIBLE = ((javaLangObjectNullViewModelSearchResultCountGetValue) ? (4) : (0));
                // safeUnbox turns a null count into 0, so null and 0 both hide the list (8, GONE)
                // and show mboundView4 (0, VISIBLE). A count of 12 shows the list and hides
                // mboundView4. The count label is INVISIBLE (4) only for null, so a count of 0
                // still shows its formatted text.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelSearchResultCountGetValueInt0) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read safeUnbox(viewModel.searchResultCount.getValue()) == 0 ? 8 : 0
                    viewModelSearchResultCountViewVISIBLEViewGONE1 = ((viewModelSearchResultCountGetValueInt0) ? (8) : (0));
                    // read safeUnbox(viewModel.searchResultCount.getValue()) == 0 ? 0 : 8
                    viewModelSearchResultCountViewVISIBLEViewGONE = ((viewModelSearchResultCountGetValueInt0) ? (0) : (8));
            }
        }
        // The listener is set only on the full-refresh bit, because mCallback11 never changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.detailedSearchButton.setOnClickListener(mCallback11);
        }
        // All four count-driven updates share mask 0xe, so they always change together from values
        // read in this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            this.foundManualList.setVisibility(viewModelSearchResultCountViewVISIBLEViewGONE1);
            this.mboundView4.setVisibility(viewModelSearchResultCountViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchResultCount, viewModelSearchResultCountGetValueJavaLangString);
            this.searchResultCount.setVisibility(viewModelSearchResultCountViewINVISIBLEViewVISIBLE);
        }
        // Under mask 0xd the search bar is refreshed whenever the criteria LiveData or the model
        // changes.
        if ((dirtyFlags & 0xdL) != 0) {

            this.searchBar.setText(viewModelSearchCriteriaGetValueKeyword);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultViewModel viewModel = mViewModel;



        // Only one listener exists, so sourceId is not examined; a tap while the model is null is
        // ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.clickDetailedSearch();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchCriteria
        flag 1 (0x2L): viewModel.searchResultCount
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(viewModel.searchResultCount.getValue()) == 0 ? 0 : 8
        flag 5 (0x20L): safeUnbox(viewModel.searchResultCount.getValue()) == 0 ? 8 : 0
        flag 6 (0x40L): (viewModel.searchResultCount.getValue()) == (null) ? 4 : 0
        flag 7 (0x80L): (viewModel.searchResultCount.getValue()) == (null) ? 4 : 0
        flag 8 (0x100L): safeUnbox(viewModel.searchResultCount.getValue()) == 0 ? 0 : 8
        flag 9 (0x200L): safeUnbox(viewModel.searchResultCount.getValue()) == 0 ? 8 : 0
    flag mapping end*/
}
