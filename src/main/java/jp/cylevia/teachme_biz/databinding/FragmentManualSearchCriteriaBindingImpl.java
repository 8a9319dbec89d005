/*
 * Connects the manual search-criteria screen's views to a ManualSearchCriteriaViewModel. It looks
 * up the layout's views and gives nine of them click listeners that call actions on the view
 * model. It also copies five LiveData values (end date, subfolder, start date, keyword, folder)
 * into setting buttons and the search bar. The shared state is mDirtyFlags: setViewModel,
 * invalidateAll and the onChangeViewModel* handlers set bits in it, and executeBindings takes and
 * clears them under the object's lock, then refreshes only the views whose bits were set. Every
 * click enters _internalCallbackOnClick with the id its listener was built with, so the listener
 * ids and the switch cases must stay matched.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.cylevia.teachme_biz.R;

/**
 * Implementing the Listener interface lets all nine OnClickListener objects share one dispatch
 * method, _internalCallbackOnClick, which tells them apart by source id.
 */
public class FragmentManualSearchCriteriaBindingImpl extends FragmentManualSearchCriteriaBinding implements jp.cylevia.teachme_biz.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout includes no other binding layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry an id but no binding expression to their slot in the
     * bindings array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 11 to 14 come after slots 0 to 10, which the constructor reads for the bound
        // views. That is why mapBindings is asked for 15 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_title, 11);
        sViewsWithIds.put(R.id.search_criteria_list, 12);
        sViewsWithIds.put(R.id.bottom_divider, 13);
        sViewsWithIds.put(R.id.search_criteria_footer, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The two TextViews in slots 10 and 9 have no id field in the base class, so they are kept
     * here only so their clicks can be wired. Slot 10 ends in clickSearch and slot 9 in
     * clickClear.
     */
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback17;
    @Nullable
    public final android.view.View.OnClickListener mCallback15;
    @Nullable
    public final android.view.View.OnClickListener mCallback21;
    @Nullable
    public final android.view.View.OnClickListener mCallback19;
    @Nullable
    public final android.view.View.OnClickListener mCallback20;
    @Nullable
    public final android.view.View.OnClickListener mCallback16;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    @Nullable
    public final android.view.View.OnClickListener mCallback22;
    @Nullable
    public final android.view.View.OnClickListener mCallback18;

    /**
     * Collects the 15 view slots found under root, using sViewsWithIds for slots 11 to 14, and
     * hands the array to the other constructor.
     */
    public FragmentManualSearchCriteriaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentManualSearchCriteriaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots. It matches local field ids 0 to 4 in
        // onFieldChange and in the updateLiveDataRegistration calls. The casts must follow the
        // slot layout: for example, slot 1 is the search bar and slot 5 is folderButton.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[13]
            , (jp.cylevia.teachme_biz.widget.SettingListItemButton) bindings[5]
            , (jp.cylevia.teachme_biz.widget.TopNavigationView) bindings[11]
            , (jp.cylevia.teachme_biz.widget.SelectableSettingListItemButton) bindings[2]
            , (jp.cylevia.teachme_biz.widget.SelectableSettingListItemButton) bindings[4]
            , (jp.cylevia.teachme_biz.widget.SelectableSettingListItemButton) bindings[3]
            , (jp.cylevia.teachme_biz.widget.SettingListItemButton) bindings[8]
            , (jp.cylevia.teachme_biz.widget.SettingListItemButton) bindings[7]
            , (jp.cylevia.teachme_biz.widget.CommonSearchBar) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ScrollView) bindings[12]
            , (jp.cylevia.teachme_biz.widget.SettingListItemButton) bindings[6]
            );
        // Once the views are captured, the tags used to find them in the layout are cleared.
        this.folderButton.setTag(null);
        this.keywordAllButton.setTag(null);
        this.keywordOnlyTagButton.setTag(null);
        this.keywordOnlyTitleButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.publishDateEndButton.setTag(null);
        this.publishStartDateButton.setTag(null);
        this.searchBar.setTag(null);
        this.subfolderButton.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // listeners
        mCallback17 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 4);
        mCallback15 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 2);
        mCallback21 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 8);
        mCallback19 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 6);
        mCallback20 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 7);
        mCallback16 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 3);
        mCallback14 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 1);
        mCallback22 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 9);
        mCallback18 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 5);
        // Marks everything dirty so that the first binding pass sets the listeners and reads every
        // LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones starting value with the single
                // full-refresh bit 0x40. Every mask tested in executeBindings contains 0x40, so
                // that one bit still makes every block run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit is set. This binding has no child bindings
        // to ask.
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
        if (21 == variableId) {
            setViewModel((jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 stands for the view model object itself. All five LiveData masks (0x61,
            // 0x62, 0x64, 0x68, 0x70) include it, so swapping the model re-reads and re-registers
            // every LiveData.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of the bindable viewModel property. requestRebind then schedules the
        // pass that reads the new model.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEndDate((androidx.lifecycle.MutableLiveData<java.util.Calendar>) object, fieldId);
            case 1 :
                return onChangeViewModelSubfolder((androidx.lifecycle.MutableLiveData<jp.cylevia.teachme_biz.model.modelobject.SubFolder>) object, fieldId);
            case 2 :
                return onChangeViewModelStartDate((androidx.lifecycle.MutableLiveData<java.util.Calendar>) object, fieldId);
            case 3 :
                return onChangeViewModelKeyword((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFolder((androidx.lifecycle.MutableLiveData<jp.cylevia.teachme_biz.model.modelobject.Folder>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole LiveData value, counts. It sets bit 0x1, so the next
     * pass re-reads endDate and updates only publishDateEndButton.
     */
    public final boolean onChangeViewModelEndDate(androidx.lifecycle.MutableLiveData<java.util.Calendar> ViewModelEndDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 limits the next pass to re-reading subfolder and updating subfolderButton.
     */
    public final boolean onChangeViewModelSubfolder(androidx.lifecycle.MutableLiveData<jp.cylevia.teachme_biz.model.modelobject.SubFolder> ViewModelSubfolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 limits the next pass to startDate and publishStartDateButton.
     */
    public final boolean onChangeViewModelStartDate(androidx.lifecycle.MutableLiveData<java.util.Calendar> ViewModelStartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 limits the next pass to keyword and the search bar text.
     */
    public final boolean onChangeViewModelKeyword(androidx.lifecycle.LiveData<java.lang.String> ViewModelKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 limits the next pass to folder and folderButton.
     */
    public final boolean onChangeViewModelFolder(androidx.lifecycle.MutableLiveData<jp.cylevia.teachme_biz.model.modelobject.Folder> ViewModelFolder, int fieldId) {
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
        // The flags are copied and zeroed inside the lock. A LiveData change that arrives during
        // the pass therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Calendar viewModelEndDateGetValue = null;
        jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaViewModel viewModel = mViewModel;
        jp.cylevia.teachme_biz.model.modelobject.SubFolder viewModelSubfolderGetValue = null;
        java.util.Calendar viewModelStartDateGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.Calendar> viewModelEndDate = null;
        androidx.lifecycle.MutableLiveData<jp.cylevia.teachme_biz.model.modelobject.SubFolder> viewModelSubfolder = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelKeyword = null;
        java.lang.String viewModelKeywordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.Calendar> viewModelStartDate = null;
        jp.cylevia.teachme_biz.model.modelobject.Folder viewModelFolderGetValue = null;
        androidx.lifecycle.MutableLiveData<jp.cylevia.teachme_biz.model.modelobject.Folder> viewModelFolder = null;

        // Mask 0x7f covers bits 0 to 6. When none of them is set, no LiveData is read and the
        // values stay null.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the endDate bit 0x1 plus the model bit 0x20 plus the full-refresh bit 0x40.
            // After setViewModel (0x20) all five read blocks run; after only an endDate change
            // (0x1) only this block runs.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endDate
                        viewModelEndDate = viewModel.getEndDate();
                    }
                    // Ties slot 0 to the current endDate LiveData, or to null when there is no
                    // model, so that later changes come back through onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelEndDate);


                    // When the model or the LiveData is null, the value stays null and the display
                    // helper below receives null.
                    if (viewModelEndDate != null) {
                        // read viewModel.endDate.getValue()
                        viewModelEndDateGetValue = viewModelEndDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subfolder
                        viewModelSubfolder = viewModel.getSubfolder();
                    }
                    updateLiveDataRegistration(1, viewModelSubfolder);


                    if (viewModelSubfolder != null) {
                        // read viewModel.subfolder.getValue()
                        viewModelSubfolderGetValue = viewModelSubfolder.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startDate
                        viewModelStartDate = viewModel.getStartDate();
                    }
                    updateLiveDataRegistration(2, viewModelStartDate);


                    if (viewModelStartDate != null) {
                        // read viewModel.startDate.getValue()
                        viewModelStartDateGetValue = viewModelStartDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.keyword
                        viewModelKeyword = viewModel.getKeyword();
                    }
                    updateLiveDataRegistration(3, viewModelKeyword);


                    if (viewModelKeyword != null) {
                        // read viewModel.keyword.getValue()
                        viewModelKeywordGetValue = viewModelKeyword.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.folder
                        viewModelFolder = viewModel.getFolder();
                    }
                    updateLiveDataRegistration(4, viewModelFolder);


                    if (viewModelFolder != null) {
                        // read viewModel.folder.getValue()
                        viewModelFolderGetValue = viewModelFolder.getValue();
                    }
            }
        }
        // Listeners are set only on the full-refresh bit, because the nine listener objects are
        // final and never change after construction.
        if ((dirtyFlags & 0x40L) != 0) {

            this.folderButton.setOnClickListener(mCallback17);
            this.keywordAllButton.setOnClickListener(mCallback14);
            this.keywordOnlyTagButton.setOnClickListener(mCallback16);
            this.keywordOnlyTitleButton.setOnClickListener(mCallback15);
            this.mboundView10.setOnClickListener(mCallback22);
            this.mboundView9.setOnClickListener(mCallback21);
            this.publishDateEndButton.setOnClickListener(mCallback20);
            this.publishStartDateButton.setOnClickListener(mCallback19);
            this.subfolderButton.setOnClickListener(mCallback18);
        }
        // Each view update uses the same mask as its read block, so a view is only given a value
        // that was actually read in this pass.
        if ((dirtyFlags & 0x70L) != 0) {

            jp.cylevia.teachme_biz.controller.browse.list.BrowseManualBindingHelper.displayFolderTitleInSettingItem(this.folderButton, viewModelFolderGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            jp.cylevia.teachme_biz.controller.browse.list.BrowseManualBindingHelper.displayPublishStartDateInSettingItem(this.publishDateEndButton, viewModelEndDateGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            jp.cylevia.teachme_biz.controller.browse.list.BrowseManualBindingHelper.displayPublishStartDateInSettingItem(this.publishStartDateButton, viewModelStartDateGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The keyword goes straight into the search bar; it is null when there is no model.
            this.searchBar.setText(viewModelKeywordGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            jp.cylevia.teachme_biz.controller.browse.list.BrowseManualBindingHelper.displaySubfolderTitleInSettingItem(this.subfolderButton, viewModelSubfolderGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 9 come from the constructor. 1 keywordAllButton, 2
        // keywordOnlyTitleButton, 3 keywordOnlyTagButton, 4 folderButton, 5 subfolderButton, 6
        // publishStartDateButton, 7 publishDateEndButton, 8 the slot-9 text, 9 the slot-10 text.
        // Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaViewModel viewModel = mViewModel;



                // mViewModel is read into a local once and tested. A tap that arrives while no
                // model is set is ignored instead of throwing, and every case below follows the
                // same pattern.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickKeywordAllClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickKeywordOnlyTitle();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickKeywordOnlyTag();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickFolder();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickSubfolder();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickPublishStartDate();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickPublishEndDate();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickClear();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.cylevia.teachme_biz.controller.browse.list.ManualSearchCriteriaViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickSearch();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.endDate
        flag 1 (0x2L): viewModel.subfolder
        flag 2 (0x4L): viewModel.startDate
        flag 3 (0x8L): viewModel.keyword
        flag 4 (0x10L): viewModel.folder
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
