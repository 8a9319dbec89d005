/*
 * Binds a folder and a show-settings flag to the subfolder list screen. setFolder and
 * setNeedSettingButton store their value, set a dirty bit and request a rebind. executeBindings
 * later takes and clears the bits and updates only the views whose inputs changed: the display
 * name goes into folderName, and the flag picks VISIBLE or INVISIBLE for folderSettingButton. The
 * search bar, swipe refresh layout and recycler view are found by id and exposed, but nothing here
 * writes to them. mDirtyFlags is shared state guarded by synchronizing on this binding.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;

public class FragmentSubfolderListBindingImpl extends FragmentSubfolderListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to slots in the array that mapBindings fills: slots 3 to 5 come from this
        // table, and slots 0 to 2 hold the root, the folder name and the settings button.
        sViewsWithIds.put(R.id.search_bar, 3);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
        sViewsWithIds.put(R.id.subfolder_recycler_view, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentSubfolderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 6 covers indices 0 to 5, which the second constructor reads; a smaller
        // array would fail on bindings[5].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentSubfolderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (jp.cylevia.teachme_biz.widget.BrowseManualSearchBarWithQrCodeButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        // Clears the tags of the views taken by position; after that, setRootTag marks the root
        // for this binding.
        this.folderName.setTag(null);
        this.folderSettingButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes both views even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, using bit 0x4, which both masks 0x5
                // and 0x6 include, so the next pass refreshes both the folder name and the button
                // visibility.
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
        // Id 4 selects the folder and id 13 the settings flag, and any other id returns false. A
        // value of the wrong type throws ClassCastException at the cast.
        if (4 == variableId) {
            setFolder((jp.cylevia.teachme_biz.model.modelobject.Folder) variable);
        }
        else if (13 == variableId) {
            setNeedSettingButton((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFolder(@Nullable jp.cylevia.teachme_biz.model.modelobject.Folder Folder) {
        this.mFolder = Folder;
        synchronized(this) {
            // Bit 0x1 belongs only to mask 0x5, so a folder change rewrites the name and leaves
            // the button visibility alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setNeedSettingButton(@Nullable java.lang.Boolean NeedSettingButton) {
        this.mNeedSettingButton = NeedSettingButton;
        synchronized(this) {
            // Bit 0x2 belongs only to mask 0x6, so only the button visibility is recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field of the variables is observed, so new data reaches the views only through the
        // setters.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the pending bits in one locked step, so a setter called during
            // this pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        jp.cylevia.teachme_biz.model.modelobject.Folder folder = mFolder;
        int needSettingButtonViewVISIBLEViewINVISIBLE = 0;
        java.lang.String folderDisplayName = null;
        java.lang.Boolean needSettingButton = mNeedSettingButton;
        boolean needSettingButtonSafeUnboxNeedSettingButton = false;

        // Example: after only setFolder the flags are 0x1. 0x1 & 0x5 is nonzero, so the name is
        // read; 0x1 & 0x6 is zero, so visibility is skipped. A null folder leaves the name null.
        if ((dirtyFlags & 0x5L) != 0) {


            if (folder != null) {
                // read folder.displayName
                folderDisplayName = folder.getDisplayName();
            }
        }
        // safeUnbox turns a null Boolean into false, so an unset flag hides the button.
        if ((dirtyFlags & 0x6L) != 0) {

                // read safeUnbox(needSettingButton)
                needSettingButtonSafeUnboxNeedSettingButton = androidx.databinding.ViewDataBinding.safeUnbox(needSettingButton);
            // Records the chosen branch in the local copy only, 0x10 for shown and 0x8 for hidden;
            // the field was already cleared above.
            if((dirtyFlags & 0x6L) != 0) {
                if(needSettingButtonSafeUnboxNeedSettingButton) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(needSettingButton) ? View.VISIBLE : View.INVISIBLE
                needSettingButtonViewVISIBLEViewINVISIBLE = ((needSettingButtonSafeUnboxNeedSettingButton) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Uses the same mask as the read, so the text is written only when it was recomputed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.folderName, folderDisplayName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // INVISIBLE still reserves the button's space in the layout, unlike GONE.
            this.folderSettingButton.setVisibility(needSettingButtonViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): folder
        flag 1 (0x2L): needSettingButton
        flag 2 (0x4L): null
        flag 3 (0x8L): needSettingButton ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): needSettingButton ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
