/*
 * Binds the video player screen's layout to typed fields. A static table puts the player view's id
 * in slot 1. The constructor walks the root into an array, passes slot 1 to the superclass as the
 * player view and keeps slot 0 as the root layout. No variables or observed fields are bound, so
 * the dirty flag only records that a rebind was requested, and executeBindings just clears it.
 */
package jp.cylevia.teachme_biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;

public class ActivityVideoPlayerBindingImpl extends ActivityVideoPlayerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must match the bindings[1] cast in the three-argument constructor, and slot 0 is
        // always the root.
        sViewsWithIds.put(R.id.player_view, 1);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once into a 2-slot array: the root at 0 and the player view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, since none are registered.
        super(bindingComponent, root, 0
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the layout's tag on the root layout, then stores this binding as the root's tag.
        setRootTag(root);
        // Sets bit 0x1 and schedules a pass, so the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on data, so a pass only resets the flag and hasPendingBindings returns
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
