/*
 * Links the navigation layout to its views; it has no variables, and the included icon-container
 * layout is its only data flow. The root ConstraintLayout in slot 0 is kept in mboundView0 because
 * the abstract class has no field for it. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass on to the included binding, so it is refreshed, reported as pending
 * and given a lifecycle owner together with this binding. mDirtyFlags is written under lock but
 * never tested.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.cylevia.teachme_biz.R;

public class ActivityNavigationBindingImpl extends ActivityNavigationBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 8 is the slot count; setIncludes(1, ...) records that the top bar in slot 1 contains
        // item_activity_icon_container, whose binding goes into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"item_activity_icon_container"},
            new int[] {2},
            new int[] {R.layout.item_activity_icon_container});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_icon_view, 3);
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.search_bar, 5);
        sViewsWithIds.put(R.id.app_contents_container, 6);
        sViewsWithIds.put(R.id.bottom_navigation, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots, one more than the highest index, 7, read by the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[7]
            , (jp.cylevia.teachme_biz.databinding.ItemActivityIconContainerBinding) bindings[2]
            , (jp.cylevia.teachme_biz.widget.CommonSearchBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // Slot 0 is the root layout, kept here since the superclass takes no parameter for it; its
        // tag is then reset to null.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the included binding to this one as its container before invalidateAll first
        // reaches it.
        setContainedBinding(this.menuItemActivity);
        this.topNavigation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-invalidate bit; the included binding is invalidated too.
                mDirtyFlags = 0x2L;
        }
        menuItemActivity.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending when either this binding or the included one still has work.
        if (menuItemActivity.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding follows the same lifecycle owner as this one.
        menuItemActivity.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuItemActivity((jp.cylevia.teachme_biz.databinding.ItemActivityIconContainerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMenuItemActivity(jp.cylevia.teachme_biz.databinding.ItemActivityIconContainerBinding MenuItemActivity, int fieldId) {
        // A whole-value notice (fieldId 0) from the included binding sets flag 0; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being read, since no view here depends on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work in this same pass.
        jp.cylevia.teachme_biz.databinding.ItemActivityIconContainerBinding.executeBindingsOn(menuItemActivity);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menuItemActivity
        flag 1 (0x2L): null
    flag mapping end*/
}
