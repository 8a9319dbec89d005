/*
 * Fills a course-detail error row from an AssignedManualViewData.None. The title shows a formatted
 * cannot-display message containing the manual id, and the progress image and label come from the
 * manual's status. setManual stores the value, raises bit 0x1 and requests a rebind.
 * executeBindings takes the bits and, when 0x1 or the full-rebind bit 0x2 is set, reads the id and
 * status and writes the title, the progress drawable and the progress label. The manual image and
 * guideline are only looked up, never bound.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.cylevia.teachme_biz.R;

public class CourseDetailErrorItemBindingImpl extends CourseDetailErrorItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without expressions are found by id at slots 4 and 5; slots 1 to 3 hold the bound
        // title, progress image and progress text, which are reached by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.manual_image, 4);
        sViewsWithIds.put(R.id.guideline, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CourseDetailErrorItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CourseDetailErrorItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass in its declared order (guideline, manual image, title,
        // progress image, progress text), not in slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the tag-mapped views and the root have their binding tags cleared.
        this.manualTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressImage.setTag(null);
        this.progressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, which the 0x3 check in executeBindings matches.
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
        // Id 9 is the manual variable; other ids are not set and the method returns false.
        if (9 == variableId) {
            setManual((jp.cylevia.teachme_biz.training.presentation.model.AssignedManualViewData.None) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setManual(@Nullable jp.cylevia.teachme_biz.training.presentation.model.AssignedManualViewData.None Manual) {
        this.mManual = Manual;
        synchronized(this) {
            // Bit 0x1 marks the manual as changed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 9, then schedules the rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets the bits under the lock so that a concurrent setManual is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.cylevia.teachme_biz.training.presentation.model.AssignedManualViewData.None manual = mManual;
        java.lang.String manualTitleResourcesGetStringTrainingErrorManualCannotDisplayManualGetId = null;
        jp.cylevia.teachme_biz.training.presentation.model.AssignedManualListItemViewStatus manualStatus = null;
        long manualId = 0;
        int progressStatusGetImageResourceId = 0;
        int progressStatusGetLabelId = 0;
        android.graphics.drawable.Drawable progressImageDrawable = null;

        // 0x3 matches a changed manual (0x1) or a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // A null manual leaves the id at 0 and the status null, but the title message is still
            // formatted, with 0; a manual with id 42 puts 42 into the message.
            if (manual != null) {
                // read (manual.id)
                manualId = manual.getId();
                // read (manual.status)
                manualStatus = manual.getStatus();
            }
                // read (manualTitle.getResources().getString(R.string.training_error_manual_cannot_display, manual.id))
                manualTitleResourcesGetStringTrainingErrorManualCannotDisplayManualGetId = manualTitle.getResources().getString(R.string.training_error_manual_cannot_display, manualId);
            // Without a status, both the label and image resource ids stay 0.
            if (manualStatus != null) {
                // read (manual.status.labelId)
                progressStatusGetLabelId = manualStatus.getLabelId();
                // read (manual.status.imageResourceId)
                progressStatusGetImageResourceId = manualStatus.getImageResourceId();
            }
            // Loads the progress drawable through the root view's context, using the status's
            // image resource id.
            progressImageDrawable = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), progressStatusGetImageResourceId);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.manualTitle, manualTitleResourcesGetStringTrainingErrorManualCannotDisplayManualGetId);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.progressImage, progressImageDrawable);
            // The int overload of setText treats the label id as a string resource id, not as the
            // text itself.
            this.progressText.setText(progressStatusGetLabelId);
        }
    }
    // 0x1: manual, 0x2: rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
