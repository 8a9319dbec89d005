/*
 * Binds the manual list layout, which has no variables of its own. Its work is to forward to the
 * binding of the included navigation bar: invalidation, the pending check, the lifecycle owner and
 * executeBindings all pass on to it. In mDirtyFlags, bit 0x2 comes from invalidateAll and bit 0x1
 * from a change reported by the navigation bar, but executeBindings does not test either bit.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import jp.cylevia.teachme_biz.R;

public class FragmentManualListBindingImpl extends FragmentManualListBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  @NonNull
  public final android.widget.RelativeLayout mboundView1;
  public long mDirtyFlags = -1L;

  static {
    // Describes the included navibar layout placed inside slot 1, the RelativeLayout, with its
    // binding stored at slot 2.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1, 
            new String[] {"navibar"},
            new int[] {2},
            new int[] {R.layout.navibar});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.folder_setting_button, 3);
    sViewsWithIds.put(R.id.room_name, 4);
    sViewsWithIds.put(R.id.search_bar, 5);
    sViewsWithIds.put(R.id.sort_bar, 6);
    sViewsWithIds.put(R.id.list_empty_view, 7);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 8);
    sViewsWithIds.put(R.id.manual_list_view, 9);
  }


  public FragmentManualListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots, covering indices 0 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public FragmentManualListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed slot, which onFieldChange maps to the navigation bar binding.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (jp.cylevia.teachme_biz.databinding.NavibarBinding) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (jp.cylevia.teachme_biz.widget.BrowseManualSearchBarWithQrCodeButton) bindings[5]
        , (jp.cylevia.teachme_biz.widget.ManualSortBar) bindings[6]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Registers the navigation bar as a child binding of this one.
    setContainedBinding(this.navigationBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidates the child too, so both bindings are rebound together.
    navigationBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work while the child still has any, even if this binding's own flags are
    // clear.
    if (navigationBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here; any id is reported as handled and the value is discarded.
        return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the child the same lifecycle owner as this binding.
    navigationBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeNavigationBar((jp.cylevia.teachme_biz.databinding.NavibarBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeNavigationBar(jp.cylevia.teachme_biz.databinding.NavibarBinding NavigationBar, int fieldId) {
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
    // Clears the flags without reading them; the only work left is running the child's bindings.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(navigationBar);
  }
}
