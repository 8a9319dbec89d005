/*
 * Binds the folder-selection layout to a SearchableFolderSelectViewModel. The hasEmptyList
 * LiveData switches between the folder list and a message text, and OK button clicks go to
 * clickOk. Flag 0 (0x1) marks a LiveData change, flag 1 (0x2) a new view model and flag 2 (0x4) a
 * full invalidate; they are set under the object's lock, and executeBindings copies and clears
 * them together. The click listener reads the current view model when clicked, so it is attached
 * once and is not replaced.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.cylevia.teachme_biz.R;

public class ActivitySearchableFolderSelectBindingImpl extends ActivitySearchableFolderSelectBinding implements jp.cylevia.teachme_biz.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the search bar is found by id; the constructor reads slots 0 to 3 as the root
        // layout, folder list, message text and OK button.
        sViewsWithIds.put(R.id.search_bar, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView2;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;

    public ActivitySearchableFolderSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivitySearchableFolderSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by updateLiveDataRegistration for hasEmptyList as localFieldId
        // 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (jp.cylevia.teachme_biz.widget.CommonSearchBar) bindings[4]
            );
        this.folderList.setTag(null);
        // The text view in slot 2 has no field in the abstract class, so it is kept here; its
        // visibility is always the opposite of the list's.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.okButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies within both masks tested later, 0x7 and 0x4, so a full invalidate
                // refreshes visibility and attaches the listener.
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
        // Only variable id 21 is accepted, as the view model; any other id returns false.
        if (21 == variableId) {
            setViewModel((jp.cylevia.teachme_biz.controller.browse.list.search.SearchableFolderSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.cylevia.teachme_biz.controller.browse.list.search.SearchableFolderSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies within mask 0x7, so the next pass reads and observes the new model's
            // hasEmptyList.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasEmptyList((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelHasEmptyList(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasEmptyList, int fieldId) {
        // Only a fieldId 0 notice marks the LiveData dirty; other ids return false.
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
            dirtyFlags = mDirtyFlags;
            // Copy and clear in one locked step, so flags set during this pass survive until the
            // next one.
            mDirtyFlags = 0;
        }
        jp.cylevia.teachme_biz.controller.browse.list.search.SearchableFolderSelectViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasEmptyListGet = false;
        java.lang.Boolean viewModelHasEmptyListGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasEmptyList = null;
        int folderListVisibility = 0;
        int emptyMessageVisibility = 0;

        // 0x7 covers all three flags, so any change reads the LiveData again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.hasEmptyList
                    viewModelHasEmptyList = viewModel.getHasEmptyList();
                }
                // Moves slot 0's observer to the current LiveData; its updates only reach this
                // binding once a lifecycle owner has been set on it.
                updateLiveDataRegistration(0, viewModelHasEmptyList);


                // With no model, no LiveData or no value, safeUnbox gives false, so the list is
                // visible and the message is gone.
                if (viewModelHasEmptyList != null) {
                    // read viewModel.hasEmptyList.getValue()
                    viewModelHasEmptyListGet = viewModelHasEmptyList.getValue();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasEmptyList.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelHasEmptyListGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasEmptyListGet);
            if ((dirtyFlags & 0x7L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelHasEmptyListGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

            // the list is hidden and the empty message shown while the list is empty
            folderListVisibility = androidxDatabindingViewDataBindingSafeUnboxViewModelHasEmptyListGet ? android.view.View.GONE : android.view.View.VISIBLE;
            emptyMessageVisibility = androidxDatabindingViewDataBindingSafeUnboxViewModelHasEmptyListGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Same mask as the computation above, so both visibilities were freshly computed in this
        // pass.
        if ((dirtyFlags & 0x7L) != 0) {

            this.folderList.setVisibility(folderListVisibility);
            this.mboundView2.setVisibility(emptyMessageVisibility);
        }
        // The listener is attached only on a full invalidate; a new view model is picked up at
        // click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.okButton.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The current view model is read when the click happens; with none set, the click is
        // ignored.
        jp.cylevia.teachme_biz.controller.browse.list.search.SearchableFolderSelectViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.clickOk();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasEmptyList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
