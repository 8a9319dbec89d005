/*
 * Finds seven id'd views of fragment_browse_folder_list plus the LinearLayout root, and passes
 * them up in the parent's parameter order. The views include a RecyclerView, a SwipeRefreshLayout
 * and a BrowseManualSearchBarWithQrCodeButton. With nothing bound, the dirty-flag cycle only
 * tracks whether a pass is due. The constructor's invalidateAll sets bit 0 and requests a rebind,
 * and executeBindings clears it.
 */
package jp.cylevia.teachme_biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;

/**
 * Maps the views of fragment_browse_folder_list. There are no variables or expressions.
 */
public class FragmentBrowseFolderListBindingImpl extends FragmentBrowseFolderListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The number given each id is the slot mapBindings fills. For example, header lands in
        // slot 1 and is cast to RelativeLayout as the parent's third argument.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.browse_list_help_button, 2);
        sViewsWithIds.put(R.id.training_button, 3);
        sViewsWithIds.put(R.id.training_button_budge, 4);
        sViewsWithIds.put(R.id.search_bar, 5);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 6);
        sViewsWithIds.put(R.id.browse_folder_recycler_view, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentBrowseFolderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus one per view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentBrowseFolderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the parent's, not slot order: slot 7, the RecyclerView, comes first,
        // and slot 4, a plain View, comes last.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.Button) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (jp.cylevia.teachme_biz.widget.BrowseManualSearchBarWithQrCodeButton) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.ImageButton) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's inflation tag comes before setRootTag, which then stores this
        // binding itself on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is in use, so this replaces the all-ones starting value with that
                // single flag.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    /**
     * Nothing is observed, so no field change ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass just resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
