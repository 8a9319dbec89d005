/*
 * Copies a manual's view data into its row views. setManual stores the item and sets bit 0x1.
 * executeBindings then reads the title, explanation, update date, thumbnail URL and three counts
 * together and writes all of them. The counts become strings, the thumbnail URL goes to an image
 * helper, and the rest go to TextViews. The root, thumbnail image and text views are taken by
 * position, while the thumbnail container and separator guidelines are found by id. Dirty flags,
 * guarded by the binding's lock, decide whether a pass writes anything.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;

public class ItemHomeNewManualBindingImpl extends ItemHomeNewManualBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these three views are found by id, into slots 8 to 10; slots 0 to 7 hold the root,
        // the thumbnail image and the text views.
        sViewsWithIds.put(R.id.thumbnail_image_container, 8);
        sViewsWithIds.put(R.id.guideline_for_item_separator_begin, 9);
        sViewsWithIds.put(R.id.guideline_for_item_separator_end, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView thumbnailImageView;
    @NonNull
    public final android.widget.TextView updateDateView;

    public ItemHomeNewManualBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemHomeNewManualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order: comment is slot 6,
        // explanation slot 3, good job slot 5, title slot 2 and view count slot 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.commentView.setTag(null);
        this.explanationView.setTag(null);
        this.goodJobView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The thumbnail image and update date views have no field in the base class, so this class
        // keeps them.
        this.thumbnailImageView = (android.widget.ImageView) bindings[1];
        this.thumbnailImageView.setTag(null);
        this.updateDateView = (android.widget.TextView) bindings[7];
        this.updateDateView.setTag(null);
        this.titleView.setTag(null);
        this.viewCountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside mask 0x3, so the next pass writes all seven views.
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
        // Only id 9 is accepted. A value of another type throws ClassCastException, and null
        // passes through as a null manual.
        if (9 == variableId) {
            setManual((jp.cylevia.teachme_biz.presentation.home.model.RecentlyUpdatedManualItem.ViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setManual(@Nullable jp.cylevia.teachme_biz.presentation.home.model.RecentlyUpdatedManualItem.ViewData Manual) {
        this.mManual = Manual;
        synchronized(this) {
            // 0x1 is the only data bit, so any manual change rewrites every view.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 9, the same id that setVariable maps to the manual.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes inside the same ViewData object show only after
        // setManual is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the pending bits in one locked step, so a concurrent setManual is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int manualGoodJobCount = 0;
        java.lang.String manualThumbnailUrl = null;
        jp.cylevia.teachme_biz.presentation.home.model.RecentlyUpdatedManualItem.ViewData manual = mManual;
        java.lang.String stringValueOfManualCommentCount = null;
        java.lang.String stringValueOfManualGoodJobCount = null;
        java.lang.String stringValueOfManualViewedCount = null;
        java.lang.String manualUpdateDate = null;
        int manualViewedCount = 0;
        java.lang.String manualExplanation = null;
        java.lang.String manualTitle = null;
        int manualCommentCount = 0;

        // Mask 0x3 joins the manual bit and the full-invalidate bit, and either one triggers the
        // reads and writes below.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null manual the strings stay null and the counts stay 0, so the three
                // count views show "0".
                if (manual != null) {
                    // read manual.goodJobCount
                    manualGoodJobCount = manual.getGoodJobCount();
                    // read manual.thumbnailUrl
                    manualThumbnailUrl = manual.getThumbnailUrl();
                    // read manual.viewedCount
                    manualViewedCount = manual.getViewedCount();
                    // read manual.explanation
                    manualExplanation = manual.getExplanation();
                    // read manual.updateDate
                    manualUpdateDate = manual.getUpdateDate();
                    // read manual.commentCount
                    manualCommentCount = manual.getCommentCount();
                    // read manual.title
                    manualTitle = manual.getTitle();
                }


                // read String.valueOf(manual.goodJobCount)
                stringValueOfManualGoodJobCount = java.lang.String.valueOf(manualGoodJobCount);


                // read String.valueOf(manual.commentCount)
                stringValueOfManualCommentCount = java.lang.String.valueOf(manualCommentCount);


                // read String.valueOf(manual.viewedCount)
                stringValueOfManualViewedCount = java.lang.String.valueOf(manualViewedCount);
        }
        // Example: a goodJobCount of 12 becomes "12" in goodJobView; the comment and view counts
        // use the same String.valueOf conversion.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentView, stringValueOfManualCommentCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.explanationView, manualExplanation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodJobView, stringValueOfManualGoodJobCount);
            // The helper receives the thumbnail URL unchanged, including null when no manual is
            // set.
            jp.cylevia.teachme_biz.training.presentation.TrainingViewBindingHelper.displayImageWithPicasso(this.thumbnailImageView, manualThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateDateView, manualUpdateDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, manualTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewCountView, stringValueOfManualViewedCount);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): manual
        flag 1 (0x2L): null
    flag mapping end*/
}
