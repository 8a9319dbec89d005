/*
 * Concrete about-app binding that finds its views and tracks whether a rebind is pending. The
 * static table maps each view id to a slot in the array that mapBindings fills, and the
 * constructor casts those slots into the superclass fields. The screen has no variables, so
 * binding only clears the dirty flag and changes nothing on the views.
 */
package jp.cylevia.teachme_biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.presentation.common.view.component.list.SettingListBasicItemView;
import jp.cylevia.teachme_biz.widget.TopNavigationView;

public class ActivityAboutAppBindingImpl extends ActivityAboutAppBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending. The constructor's invalidateAll
     * then sets it to 1, and executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Slots 1 to 5 are assigned here. Slot 0 holds the root layout, which is why mapBindings
        // is asked for six entries.
        sViewsWithIds.put(R.id.about_app_title, 1);
        sViewsWithIds.put(R.id.related_service_contents, 2);
        sViewsWithIds.put(R.id.terms_of_service, 3);
        sViewsWithIds.put(R.id.privacy_policy, 4);
        sViewsWithIds.put(R.id.license, 5);
    }

    public ActivityAboutAppBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public ActivityAboutAppBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The casts follow the id table rather than the parameter order. For example, R.id.license
        // was given slot 5, so bindings[5] becomes the license row even though it is the second
        // view argument.
        super(dataBindingComponent, view, 0, (TopNavigationView) bindings[1], (SettingListBasicItemView) bindings[5], (SettingListBasicItemView) bindings[4], (LinearLayout) bindings[2], (SettingListBasicItemView) bindings[3]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Every variable id is accepted with true and the value is not stored, because this layout
        // declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        // Always false, because no observable fields are registered here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag, so hasPendingBindings reports false until invalidateAll runs
            // again.
            this.mDirtyFlags = 0;
        }
    }
}
