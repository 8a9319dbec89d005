/*
 * Shows or hides the see-more text of the recently updated manuals header based on one boolean.
 * setNeedSeeMore stores the flag, sets bit 0x1 and requests a rebind. executeBindings then maps
 * true to VISIBLE and false to INVISIBLE. The label is found by id and the see-more text by
 * position, and this class writes text to neither.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;

public class ItemHomeNewManualLabelBindingImpl extends ItemHomeNewManualLabelBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the label is found by id, into slot 2; slot 1 is the see-more text and slot 0 the
        // root.
        sViewsWithIds.put(R.id.new_manual_label, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemHomeNewManualLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemHomeNewManualLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to newManualLabel and slot 1 to recentlyUpdatedManualSeeMore, in the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recentlyUpdatedManualSeeMore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside mask 0x3, so the first pass applies the visibility even if
                // setNeedSeeMore was never called. It then hides the link, because the flag
                // defaults to false.
                mDirtyFlags = 0x2L;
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
        // Id 12 is the flag. The Boolean is unboxed for setNeedSeeMore, so null throws
        // NullPointerException and a non-Boolean throws ClassCastException.
        if (12 == variableId) {
            setNeedSeeMore((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNeedSeeMore(boolean NeedSeeMore) {
        this.mNeedSeeMore = NeedSeeMore;
        synchronized(this) {
            // Any call sets 0x1, even with an unchanged value, and mask 0x3 catches it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean needSeeMore = false;
        int needSeeMoreViewVISIBLEViewINVISIBLE = 0;

        // Example: setNeedSeeMore(true) leaves the flags at 0x1; 0x1 & 0x3 is nonzero, so the text
        // becomes VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {


                // read needSeeMore
                needSeeMore = mNeedSeeMore;
            // Records the branch in the local copy only, 0x8 for shown and 0x4 for hidden; the
            // field is already zero.
            if((dirtyFlags & 0x3L) != 0) {
                if(needSeeMore) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read needSeeMore ? View.VISIBLE : View.INVISIBLE
                needSeeMoreViewVISIBLEViewINVISIBLE = ((needSeeMore) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // INVISIBLE still reserves the link's space in the layout.
            this.recentlyUpdatedManualSeeMore.setVisibility(needSeeMoreViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): needSeeMore
        flag 1 (0x2L): null
        flag 2 (0x4L): needSeeMore ? View.VISIBLE : View.INVISIBLE
        flag 3 (0x8L): needSeeMore ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
