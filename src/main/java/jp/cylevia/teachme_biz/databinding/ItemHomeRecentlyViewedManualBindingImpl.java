/*
 * Concrete binding that fills a recently viewed cell from its manual. The thumbnail URL goes to
 * the ImageView through TrainingViewBindingHelper, and the title and explanation go to two
 * TextViews. setManual and setVariable store the manual and set flag 0x1L, invalidateAll sets
 * 0x2L, and each path requests a rebind. executeBindings then takes and clears the flags under the
 * lock and rewrites all three views whenever either flag was set.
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
import jp.cylevia.teachme_biz.presentation.home.model.RecentlyViewedManualItemViewData;
import jp.cylevia.teachme_biz.training.presentation.TrainingViewBindingHelper;

/**
 * Binds the thumbnail (slot 1), the title (slot 2) and the explanation (slot 3) from manual.
 */
public class ItemHomeRecentlyViewedManualBindingImpl extends ItemHomeRecentlyViewedManualBinding  {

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
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;

    public ItemHomeRecentlyViewedManualBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 4 gives slots 0 to 3: the root, the thumbnail, the title and the explanation, in
        // the order the constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemHomeRecentlyViewedManualBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the invalidate-all flag, separate from the manual flag 0x1L; both fall
                // inside the 0x3L mask that executeBindings tests.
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
        // 9 is the same property id that setManual passes to notifyPropertyChanged; any other id
        // returns false and stores nothing.
        if (9 == variableId) {
            setManual((RecentlyViewedManualItemViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setManual(@Nullable RecentlyViewedManualItemViewData Manual) {
        this.mManual = Manual;
        synchronized(this) {
            // OR keeps an invalidate-all flag set earlier: for example 0x2L becomes 0x3L, and
            // executeBindings still rebinds once for both.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the bindable property hear of the change right away, while the views wait
        // for the requested rebind.
        notifyPropertyChanged(9);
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together under the lock means a setManual that arrives
            // during the view updates sets a fresh flag and requests another rebind instead of
            // being lost.
            mDirtyFlags = 0;
        }
        String manualThumbnailUrl = null;
        String manualTitle = null;
        String manualExplanation = null;
        RecentlyViewedManualItemViewData manual = mManual;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null manual the three locals stay null, so both texts are set to null and
                // the helper receives a null URL.
                if (manual != null) {
                    // read manual.thumbnailUrl
                    manualThumbnailUrl = manual.getThumbnailUrl();
                    // read manual.title
                    manualTitle = manual.getTitle();
                    // read manual.explanation
                    manualExplanation = manual.getExplanation();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TrainingViewBindingHelper.displayImageWithPicasso(this.mboundView1, manualThumbnailUrl);
            TextViewBindingAdapter.setText(this.mboundView2, manualTitle);
            TextViewBindingAdapter.setText(this.mboundView3, manualExplanation);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): manual
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
