/*
 * Concrete binding for the player controller layout. One pass of mapBindings over the tree fills a
 * six-slot array, and the constructor casts the slots into the base class's fields. The dirty-flag
 * methods run ViewDataBinding's rebind cycle with nothing to bind: invalidateAll sets the lone
 * flag and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 * mDirtyFlags is only read or written inside synchronized(this).
 */
package jp.cylevia.teachme_biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

import jp.cylevia.teachme_biz.R;

/**
 * Holds view references only; there are no variables and no expressions to evaluate.
 */
public class ViewExoplayerControllerBindingImpl extends ViewExoplayerControllerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exo_play, 1);
        sViewsWithIds.put(R.id.exo_pause, 2);
        sViewsWithIds.put(R.id.exo_position, 3);
        sViewsWithIds.put(R.id.exo_progress, 4);
        // Slots follow this order, not the base constructor's: exo_duration is slot 5 but the
        // first view argument below.
        sViewsWithIds.put(R.id.exo_duration, 5);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ViewExoplayerControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ViewExoplayerControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is ever registered, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[1]
            , (TextView) bindings[3]
            , (DefaultTimeBar) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's marker tag left for mapBindings; setRootTag then records this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so the field's all-ones initial value becomes 0x1
                // when the constructor calls this.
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
