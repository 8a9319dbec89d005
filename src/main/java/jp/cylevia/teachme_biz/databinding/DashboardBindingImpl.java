/*
 * Binds the dashboard layout's views to the fields of DashboardBinding and has no data variables.
 * The static table maps view ids to slots in the bindings array that mapBindings fills. The second
 * constructor passes those slots to the superclass in its parameter order, keeps slots 0 and 1 as
 * two LinearLayouts, and tags the root. Its only dirty bit is the invalidate-all bit 0x1, so
 * executeBindings just clears it, and hasPendingBindings reports true until then.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.cylevia.teachme_biz.R;

public class DashboardBindingImpl extends DashboardBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 2 because slots 0 and 1 are not in this id table; the constructor reads
        // them directly as mboundView0 and mboundView1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.open_member_progress, 2);
        sViewsWithIds.put(R.id.read_member_progress, 3);
        sViewsWithIds.put(R.id.finish_member_progress, 4);
        sViewsWithIds.put(R.id.accept_member_progress, 5);
        sViewsWithIds.put(R.id.summary_button, 6);
        sViewsWithIds.put(R.id.manual_button, 7);
        sViewsWithIds.put(R.id.member_button, 8);
        sViewsWithIds.put(R.id.summary_view, 9);
        sViewsWithIds.put(R.id.textView1, 10);
        sViewsWithIds.put(R.id.summary_open_chart, 11);
        sViewsWithIds.put(R.id.summary_read_chart, 12);
        sViewsWithIds.put(R.id.summary_finish_chart, 13);
        sViewsWithIds.put(R.id.manual_view, 14);
        sViewsWithIds.put(R.id.manual_read_chart, 15);
        sViewsWithIds.put(R.id.manual_finish_chart, 16);
        sViewsWithIds.put(R.id.member_container, 17);
        sViewsWithIds.put(R.id.empty_view, 18);
        sViewsWithIds.put(R.id.swipelayout, 19);
        sViewsWithIds.put(R.id.dashboard_list, 20);
        sViewsWithIds.put(R.id.swipelayout2, 21);
        sViewsWithIds.put(R.id.member_progress_title_accept, 22);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public DashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the bindings array size: one more than the highest slot, 22, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public DashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order; for
        // example slot 5 (accept_member_progress) comes first and slot 20 (dashboard_list) second.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.ListView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[4]
            , (android.widget.Button) bindings[7]
            , (jp.cylevia.teachme_biz.widget.BandChart2D) bindings[16]
            , (jp.cylevia.teachme_biz.widget.BandChart2D) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Button) bindings[8]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.Button) bindings[6]
            , (jp.cylevia.teachme_biz.widget.BandChart2D) bindings[13]
            , (jp.cylevia.teachme_biz.widget.BandChart2D) bindings[11]
            , (jp.cylevia.teachme_biz.widget.BandChart2D) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[19]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[21]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the tag on each bound view so that setRootTag leaves only the root carrying this
        // binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending bits with the single
                // invalidate-all bit.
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
        // No variable is stored for any id, and the method returns true whatever id is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable field is watched and a
        // change never triggers a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no bound expressions, a pass only clears the flags, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
