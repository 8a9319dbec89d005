/*
 * Binds one published-manual list row. A PublishedManualListViewData supplies a title,
 * explanation, update date, thumbnail URL and three counts, which are pushed into the row's text
 * views and image view. setManual stores the model and sets dirty bit 0x1, and invalidateAll sets
 * bit 0x2. executeBindings then snapshots and clears the flags under the object lock and, if
 * either bit is set, reads every property and rewrites the seven bound views. No field of the
 * model is observed, so changes inside it only appear after setManual or invalidateAll is called
 * again.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.cylevia.teachme_biz.R;

public class ItemPublishedManualListBindingImpl extends ItemPublishedManualListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views are found by resource id rather than by binding tag, and they land in
        // slots 8 and 9, which the constructor casts to the width guide View and the thumbnail
        // FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_width_guide, 8);
        sViewsWithIds.put(R.id.thumbnail_image_container, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView7;

    public ItemPublishedManualListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Looks up ten views (slots 0 to 9) under root and hands the filled array to the main
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemPublishedManualListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are tracked (count 0). Each slot is cast to the type that its
        // position in the superclass constructor expects, so slot order and parameter order must
        // stay in step.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared on each bound view, including the ones kept here as mboundView fields,
        // before setRootTag records this binding on root.
        this.commentView.setTag(null);
        this.explanationView.setTag(null);
        this.goodJobView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.titleView.setTag(null);
        this.viewCountView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the views even before
        // setManual is called. With no model, each count view shows "0".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 is the invalidate-all bit. A later
                // setManual adds 0x1, giving 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9, the same id that setManual announces through notifyPropertyChanged, is
        // accepted. Any other id returns false and leaves the model unchanged.
        if (9 == variableId) {
            setManual((jp.cylevia.teachme_biz.presentation.manual.model.PublishedManualListViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag, so the next executeBindings reads the new model. Null
     * is allowed and leads to null texts and zero counts.
     */
    public void setManual(@Nullable jp.cylevia.teachme_biz.presentation.manual.model.PublishedManualListViewData Manual) {
        this.mManual = Manual;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding registers no observable fields, so field-change
        // callbacks never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setManual that races with this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int manualViewCount = 0;
        int manualGoodJobCount = 0;
        String manualThumbnailImageUrl = null;
        java.lang.String manualExplanation = null;
        java.lang.String manualTitle = null;
        java.lang.String manualUpdateDate = null;
        jp.cylevia.teachme_biz.presentation.manual.model.PublishedManualListViewData manual = mManual;
        java.lang.String commentViewTextManualCommentCount = null;
        java.lang.String viewCountViewTextManualViewCount = null;
        java.lang.String goodJobViewTextManualGoodJobCount = null;
        int manualCommentCount = 0;

        // Example: after construction and setManual, dirtyFlags is 0x2 | 0x1 = 0x3, and 0x3 & 0x3
        // is non-zero, so the block runs. Either bit alone also passes the mask.
        if ((dirtyFlags & 0x3L) != 0) {



                // When manual is null, the counts keep their 0 defaults, so String.valueOf still
                // yields "0" for the three count views while the other texts stay null.
                if (manual != null) {
                    // read manual.viewCount
                    manualViewCount = manual.getViewCount();
                    // read manual.goodJobCount
                    manualGoodJobCount = manual.getGoodJobCount();
                    // read manual.thumbnailImageUrl
                    manualThumbnailImageUrl = manual.getThumbnailImageUrl();
                    // read manual.explanation
                    manualExplanation = manual.getExplanation();
                    // read manual.title
                    manualTitle = manual.getTitle();
                    // read manual.updateDate
                    manualUpdateDate = manual.getUpdateDate();
                    // read manual.commentCount
                    manualCommentCount = manual.getCommentCount();
                }


                // read String.valueOf(manual.commentCount)
                commentViewTextManualCommentCount = java.lang.String.valueOf(manualCommentCount);
                // read String.valueOf(manual.viewCount)
                viewCountViewTextManualViewCount = java.lang.String.valueOf(manualViewCount);
                // read String.valueOf(manual.goodJobCount)
                goodJobViewTextManualGoodJobCount = java.lang.String.valueOf(manualGoodJobCount);
        }
        // Uses the same mask as above, so views are written only on passes where the values were
        // recomputed. The thumbnail goes to TrainingViewBindingHelper.displayImageWithPicasso with
        // a URL that may be null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentView, commentViewTextManualCommentCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.explanationView, manualExplanation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodJobView, goodJobViewTextManualGoodJobCount);
            jp.cylevia.teachme_biz.training.presentation.TrainingViewBindingHelper.displayImageWithPicasso(this.mboundView1, manualThumbnailImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, manualUpdateDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, manualTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewCountView, viewCountViewTextManualViewCount);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
