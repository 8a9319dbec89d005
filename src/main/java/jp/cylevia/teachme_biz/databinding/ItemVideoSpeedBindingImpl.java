/*
 * Binds a boolean and a string to one row: the boolean decides whether the image view is VISIBLE
 * or INVISIBLE, and the string becomes the text view's text. Setters store the value, set a dirty
 * bit and ask for a rebind; executeBindings later reads and clears the bits under the object's
 * lock and updates only the views whose inputs changed. Bit 0x1 is the selection, 0x2 the speed
 * text and 0x4 a full rebind, so each view is tested against its own bit plus 0x4.
 */
package jp.cylevia.teachme_biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.cylevia.teachme_biz.R;

/**
 * Shows the speed name and, for the selected speed only, the check mark.
 */
public class ItemVideoSpeedBindingImpl extends ItemVideoSpeedBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemVideoSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root, 1 the check mark and 2 the speed text; with a null id
        // map, only views tagged by the layout are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemVideoSpeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags that were used to locate these views during mapping.
        this.mboundView0.setTag(null);
        this.videoSpeedCheckMark.setTag(null);
        this.videoSpeedText.setTag(null);
        // Stores this binding on the root, so later binding lookups on that view return this
        // object.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing replaces any pending bits, because a full pass
                // covers all of them.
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
        // Id 14 feeds setSelected and id 19 feeds setVideoSpeed; a value of the wrong runtime type
        // throws ClassCastException at the cast. Any other id changes nothing and returns false.
        if (14 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (19 == variableId) {
            setVideoSpeed((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told of the change first; the views themselves change only when
        // executeBindings runs.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setVideoSpeed(@Nullable String VideoSpeed) {
        this.mVideoSpeed = VideoSpeed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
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
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit, which survives for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selectedViewVISIBLEViewINVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
        Boolean selected = mSelected;
        String videoSpeed = mVideoSpeed;

        // Example: after setSelected(true), only 0x1 is set, so 0x1 & 0x5 is nonzero and the mark
        // becomes VISIBLE. After setSelected(false) or null, safeUnbox gives false and the mark
        // becomes INVISIBLE, which keeps its layout space.
        if ((dirtyFlags & 0x5L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(selected)
                androidxDatabindingViewDataBindingSafeUnboxSelected = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(selected) ? View.VISIBLE : View.INVISIBLE
                selectedViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxSelected) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.videoSpeedCheckMark.setVisibility(selectedViewVISIBLEViewINVISIBLE);
        }
        // After setSelected alone, 0x1 & 0x6 is 0, so the text is left as it is; after
        // setVideoSpeed(null), the adapter receives null.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.videoSpeedText, videoSpeed);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): videoSpeed
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
