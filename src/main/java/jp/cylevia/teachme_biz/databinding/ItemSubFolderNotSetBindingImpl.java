/*
 * Binding for item_sub_folder_not_set with no bound expressions. The constructor locates the four
 * views by id and triggers one rebind. No variables or observable fields exist, so executeBindings
 * only clears mDirtyFlags and the views keep whatever the layout sets. Apart from the layout it
 * binds, the logic matches ItemSubFolderBindingImpl.
 */
package jp.cylevia.teachme_biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;

public class ItemSubFolderNotSetBindingImpl extends ItemSubFolderNotSetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Every child view is located by id in slots 1 to 4. Slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_width_guide, 1);
        sViewsWithIds.put(R.id.subfolder_icon, 2);
        sViewsWithIds.put(R.id.subfolder_title, 3);
        sViewsWithIds.put(R.id.subfolder_published_count, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemSubFolderNotSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemSubFolderNotSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title comes from slot 3 and the published count from slot 4, following the id map
        // rather than the argument order.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it marks a full rebind.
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
        // Returns true for every id and stores nothing.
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
            // After this runs, hasPendingBindings returns false until invalidateAll sets the bit
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
