/*
 * Fills a course detail row from an assigned manual: setManual stores the record and marks it
 * dirty, and executeBindings later copies the manual's title, description, thumbnail address,
 * status icon and label into the views. A long bit set, guarded by the object's own lock, records
 * what changed: bit 0x1 means a new manual and bit 0x2 means a full refresh. The setter and
 * invalidateAll only set bits and request a rebind, so the views change only when executeBindings
 * runs.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.cylevia.teachme_biz.R;

public class CourseDetailItemBindingImpl extends CourseDetailItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline is found by its id and placed in slot 6 of the seven-slot bindings array,
        // while the views in slots 0 to 5 are located through their layout tags.
        sViewsWithIds.put(R.id.guideline, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CourseDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once to collect seven views into an array, and the constructor below
        // relies on each index in it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CourseDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the lookup tags on every tag-located view; the guideline was found by id and
        // needs no clearing.
        this.manualDescription.setTag(null);
        this.manualImage.setTag(null);
        this.manualTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressImage.setTag(null);
        this.progressText.setTag(null);
        setRootTag(root);
        // Leaves a full refresh pending, so the first executeBindings writes every view even
        // before any manual is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because bit 0x2 alone already makes executeBindings
                // rewrite everything.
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
        // Only variable id 9, the manual, is accepted; any other id stores nothing and returns
        // false, so the caller can tell it was not applied.
        if (9 == variableId) {
            setManual((jp.cylevia.teachme_biz.training.presentation.model.AssignedManualViewData.Manual) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setManual(@Nullable jp.cylevia.teachme_biz.training.presentation.model.AssignedManualViewData.Manual Manual) {
        this.mManual = Manual;
        synchronized(this) {
            // Marks only the manual bit; with the constructor's 0x2 still pending, a first
            // setManual leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        // Schedules a rebind instead of touching the views here, so several setter calls before
        // the next frame collapse into a single pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the superclass was given zero local fields), so
        // change notifications never mark anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags in one locked step, so a setter that arrives during the
            // view updates below sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // field/local variables
        int status = 0;
        java.lang.String manualDescriptionToString = null;
        int statusLabelId = 0;
        android.graphics.drawable.Drawable progressImageStatusImageResourceId = null;
        java.lang.String manualManualThumbnailUrl = null;
        jp.cylevia.teachme_biz.training.presentation.model.AssignedManualViewData.Manual manual = mManual;
        java.lang.String manualTitle = null;
        jp.cylevia.teachme_biz.training.presentation.model.AssignedManualListItemViewStatus manualStatus = null;

        // Mask 0x3 covers both a new manual and a full refresh; with flags at 0 nothing is read or
        // written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null manual leaves the strings and the status null, so the icon id and the
                // label id below keep their default of 0.
                if (manual != null) {
                    // read manual.description
                    manualDescriptionToString = manual.getDescription();
                    // read manual.thumbnailUrl
                    manualManualThumbnailUrl = manual.getThumbnailUrl();
                    // read manual.title
                    manualTitle = manual.getTitle();
                    // read manual.status
                    manualStatus = manual.getStatus();
                }


                if (manualStatus != null) {
                    // read manual.status.imageResourceId
                    status = manualStatus.getImageResourceId();
                    // read manual.status.labelId
                    statusLabelId = manualStatus.getLabelId();
                }


                // read androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), manual.status.imageResourceId)
                progressImageStatusImageResourceId = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), status);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.manualDescription, manualDescriptionToString);
            // The thumbnail address, possibly null, goes to a project helper together with the
            // image view.
            jp.cylevia.teachme_biz.training.presentation.TrainingViewBindingHelper.displayImageWithPicasso(this.manualImage, manualManualThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.manualTitle, manualTitle);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.progressImage, progressImageStatusImageResourceId);
            // Passes the label as a string resource id, so the text comes from the app resources.
            this.progressText.setText(statusLabelId);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): manual
        flag 1 (0x2L): null
    flag mapping end*/
}
