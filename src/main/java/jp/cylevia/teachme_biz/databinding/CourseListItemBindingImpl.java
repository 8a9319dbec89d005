/*
 * Fills one course row from a CourseViewData: title, description, deadline, remaining days, a
 * status label with its own text and tint colors, and a progress bar with a done-of-total caption.
 * setCourse stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings takes and
 * clears the flags, reads each course field once, turns resource ids into a drawable, colors and a
 * string, then writes all views together. No fields are observed, so only setCourse or
 * invalidateAll cause a refresh.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import jp.cylevia.teachme_biz.R;

public class CourseListItemBindingImpl extends CourseListItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // expire_label is registered only so it lands in slot 8; executeBindings never writes it.
        sViewsWithIds.put(R.id.expire_label, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public CourseListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0, the seven bound views at 1 to 7 by their layout tags, and the
        // label at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CourseListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.courseDescription.setTag(null);
        this.courseProgress.setTag(null);
        this.courseTitle.setTag(null);
        this.expireDate.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.progressText.setTag(null);
        this.remainingDays.setTag(null);
        setRootTag(root);
        // Starting dirty makes sure the row is bound once even if setCourse is never called, which
        // shows the zero and null defaults set up in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit and lies inside the 0x3 mask tested in
                // executeBindings.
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
        // Id 2 is the course variable, the same id setCourse announces through
        // notifyPropertyChanged; any other id returns false.
        if (2 == variableId) {
            setCourse((jp.cylevia.teachme_biz.training.presentation.model.CourseListItem.CourseViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourse(@Nullable jp.cylevia.teachme_biz.training.presentation.model.CourseListItem.CourseViewData Course) {
        this.mCourse = Course;
        synchronized(this) {
            // 0x1 marks the course as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Taking and zeroing the flags under the lock keeps bits set during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.cylevia.teachme_biz.training.presentation.model.CourseListItem.CourseViewData course = mCourse;
        java.util.Date courseDeadline = null;
        jp.cylevia.teachme_biz.training.presentation.model.CourseProgressStatus courseStatus = null;
        android.graphics.drawable.Drawable progressDrawable = null;
        String progressTextString = null;
        String courseDescriptionText = null;
        String courseTitleText = null;
        jp.cylevia.teachme_biz.training.domain.model.AssignedCourseProgress progress = null;
        // These defaults are what the views receive when the course or its parts are null: zero
        // counts and zero resource ids.
        int progressTotalManualCount = 0;
        int progressComplete = 0;
        int statusLabelId = 0;
        int statusBackgroundTintColorId = 0;
        int statusLabelColorId = 0;
        int backgroundTintColor = 0;
        int labelColor = 0;

        // Either a new course or full invalidation means every derived value is rebuilt; there is
        // no partial update.
        if ((dirtyFlags & 0x3L) != 0) {

                boolean courseIsComplete = false;
                if (course != null) {
                    // read course.isComplete
                    courseIsComplete = course.isComplete();
                    // read course.deadline
                    courseDeadline = course.getDeadline();
                    // read course.progress
                    progress = course.getProgress();
                    // read course.description
                    courseDescriptionText = course.getDescription();
                    // read course.title
                    courseTitleText = course.getTitle();
                    // read course.status
                    courseStatus = course.getStatus();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(courseIsComplete) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read courseIsComplete ? @drawable/course_progress_bar_complete_drawable : @drawable/course_progress_bar_drawable
                progressDrawable = courseIsComplete ? AppCompatResources.getDrawable(progressBar.getContext(), R.drawable.course_progress_bar_complete_drawable) : AppCompatResources.getDrawable(progressBar.getContext(), R.drawable.course_progress_bar_drawable);

                // Without progress, both counts stay 0, so the bar gets max 0 and progress 0, and
                // the caption is formatted with 0 and 0.
                if (progress != null) {
                    // read course.progress.totalManualCount
                    progressTotalManualCount = progress.getTotalManualCount();
                    // read course.progress.complete
                    progressComplete = progress.getComplete();
                }
                // The status supplies resource ids, not values: the label id is later set directly
                // as text, and the two color ids are resolved below.
                if (courseStatus != null) {
                    // read course.status.backgroundTintColorId
                    statusBackgroundTintColorId = courseStatus.getBackgroundTintColorId();
                    // read course.status.labelId
                    statusLabelId = courseStatus.getLabelId();
                    // read course.status.labelColorId
                    statusLabelColorId = courseStatus.getLabelColorId();
                }

                // read progressText.resources.getString(@string/training_manual_progress_text, course.progress.complete, course.progress.totalManualCount)
                progressTextString = progressText.getResources().getString(R.string.training_manual_progress_text, progressComplete, progressTotalManualCount);

                // Turns the status color resource ids into ARGB color ints using the root view's
                // context.
                backgroundTintColor = ContextCompat.getColor(getRoot().getContext(), statusBackgroundTintColorId);
                labelColor = ContextCompat.getColor(getRoot().getContext(), statusLabelColorId);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseDescription, courseDescriptionText);
            // statusLabelId is a string resource id, so setText(int) loads the text from
            // resources.
            this.courseProgress.setText(statusLabelId);
            this.courseProgress.setTextColor(labelColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseTitle, courseTitleText);
            // Date formatting is left to TrainingViewBindingHelper. The remaining-days view below
            // gets the whole course, which may be null.
            jp.cylevia.teachme_biz.training.presentation.TrainingViewBindingHelper.displayDate(this.expireDate, courseDeadline);
            // Max is set before progress because ProgressBar clamps progress to the current max.
            // For example, complete 3 with totalManualCount 10 fills the bar to 30%.
            this.progressBar.setMax(progressTotalManualCount);
            this.progressBar.setProgress(progressComplete);
            this.progressBar.setProgressDrawable(progressDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, progressTextString);
            jp.cylevia.teachme_biz.training.presentation.TrainingViewBindingHelper.displayRemainingDays(this.remainingDays, course);
            // setBackgroundTintList exists only from API 21, so builds below that skip the status
            // tint.
            if (getBuildSdkInt() >= 21) {
                this.courseProgress.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(backgroundTintColor));
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): null
        flag 2 (0x4L): !course.isComplete
        flag 3 (0x8L): course.isComplete
    flag mapping end*/
}
