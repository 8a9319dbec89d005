/*
 * Maps the views of dialog_sort_type_list by id into the slots passed to the parent constructor,
 * and keeps a single dirty flag. Because there are no variables or observed fields, a binding pass
 * only clears that flag, so hasPendingBindings stays true until the first executeBindings and is
 * false after it.
 */
package jp.cylevia.teachme_biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;

/**
 * Maps the title and the list of dialog_sort_type_list. There are no variables or expressions.
 */
public class DialogSortTypeListBindingImpl extends DialogSortTypeListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title lands in slot 1 and the list in slot 2; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.modal_bottom_sheet_title, 1);
        sViewsWithIds.put(R.id.sort_type_list_contents, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DialogSortTypeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus one per view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DialogSortTypeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing here is observed; onFieldChange always answers false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout left on the root before setRootTag tags the root with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single flag dirty and schedules a pass, which executeBindings clears.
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
        // This layout has no variables, so the id is not checked and nothing is stored.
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
