/*
 * Fills the abstract folder binding from the inflated view tree and runs an empty binding pass.
 * The static table maps each view id to a slot in the array that mapBindings fills. The
 * constructor casts slots 1 to 4 into the parent's fields and keeps slot 0, the root
 * ConstraintLayout. No data is bound, so the dirty flag only records that a first pass is owed,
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
 * Maps the views of fragment_folder. There are no variables or expressions.
 */
public class FragmentFolderBindingImpl extends FragmentFolderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must agree with the indexes the constructor reads. If they don't, a view
        // lands in the wrong field or its cast fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_navigation, 1);
        sViewsWithIds.put(R.id.search_bar, 2);
        sViewsWithIds.put(R.id.fragment_folder_list, 3);
        sViewsWithIds.put(R.id.snack_bar_layout, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus one per view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so bindings[3], the
        // list, comes first. The 0 means there are no observed local fields.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (jp.cylevia.teachme_biz.widget.CommonSearchBar) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (jp.cylevia.teachme_biz.widget.TopNavigationView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout put on the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding on that view returns this
        // instance.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules a pass. hasPendingBindings
        // reports true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true only between invalidateAll and the next executeBindings, because no other path
     * sets the flag.
     */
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
