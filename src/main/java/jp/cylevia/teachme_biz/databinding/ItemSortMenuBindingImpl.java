/*
 * Binds item_sort_menu so that sortMenuCurrentType shows the sortType string. setSortType stores
 * the value, sets bit 0x1 and requests a rebind. executeBindings takes and clears the bits under
 * the lock and copies the string into the text view when either sortType or the full-rebind bit is
 * set. The other views are only located by id and get no values.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.cylevia.teachme_biz.R;

public class ItemSortMenuBindingImpl extends ItemSortMenuBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 5 are found by id. Slot 0 is the root and slot 1 is the bound
        // sortMenuCurrentType view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_width_guide, 2);
        sViewsWithIds.put(R.id.sort_menu_title, 3);
        sViewsWithIds.put(R.id.sort_menu_colon_character, 4);
        sViewsWithIds.put(R.id.sort_menu_down_mark, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemSortMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemSortMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observables are registered and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sortMenuCurrentType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind. The 0x3 mask in executeBindings covers both this bit
                // and the sortType bit.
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
        // 15 is the sortType id. Any other id returns false, and a value that is not a String
        // fails at the cast.
        if (15 == variableId) {
            setSortType((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSortType(@Nullable String SortType) {
        this.mSortType = SortType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
        // The field is read after the bits are cleared. If the sortType changes meanwhile, it sets
        // bit 0x1 again and another pass follows.
        String sortType = mSortType;
        if ((dirtyFlags & 0x3L) != 0) {

            // A null sortType is passed to setText unchanged.
            TextViewBindingAdapter.setText(this.sortMenuCurrentType, sortType);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: sortType
        0x2L: full rebind
    */
}
