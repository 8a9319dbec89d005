/*
 * Shows one course's summary in the detail header: setCourse stores the record and sets dirty bit
 * 0x1, invalidateAll sets bit 0x2, and executeBindings reads the title, description, deadline,
 * completion, progress counts and status in one pass and writes them to the views. Status resource
 * ids are resolved to colours and the progress bar drawable is chosen by completion before any
 * view is touched. The locked take-and-clear of the dirty bits means a course set during a pass
 * causes one more pass.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.cylevia.teachme_biz.R;

public class CourseDetailListHeaderBindingImpl extends CourseDetailListHeaderBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.course_detail_root, 8);
        // The root constraint layout and the expire label are reached by id into slots 8 and 9 of
        // ten; slots 0 to 7 hold the views that are located through their layout tags.
        sViewsWithIds.put(R.id.expire_label, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CourseDetailListHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects ten views; the constructor below depends on each index, for example slot 7 is
        // the description and slot 1 the status label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CourseDetailListHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Only the tag-located views get their lookup tags cleared; the two id-located views in
        // slots 8 and 9 are skipped.
        this.courseDescription.setTag(null);
        this.courseProgress.setTag(null);
        this.courseTitle.setTag(null);
        this.expireDate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.progressText.setTag(null);
        this.remainingDays.setTag(null);
        setRootTag(root);
        // Leaves a full refresh pending, so the first pass fills every view even when no course
        // has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 2 is the course; any other id stores nothing and is reported as not set.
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
            // Adds the course bit to whatever is already pending, so the 0x2 left by construction
            // becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so field changes never mark this header dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot-and-reset under the lock keeps a concurrent setCourse from being wiped out
            // by this pass.
            mDirtyFlags = 0;
        }
        // field/local variables
        int courseProgressStatusLabelId = 0;
        java.lang.String courseDescription = null;
        java.util.Date courseDeadline = null;
        int courseProgressStatusLabelColorId = 0;
        java.lang.String courseTitle = null;
        jp.cylevia.teachme_biz.training.presentation.model.CourseListItem.CourseViewData course = mCourse;
        java.lang.String progressTextResourcesGetStringTrainingManualProgressTextCourseProgressCompleteCourseProgressTotalManualCount = null;
        int courseProgressStatusBackgroundTintColorId = 0;
        jp.cylevia.teachme_biz.training.domain.model.AssignedCourseProgress courseProgress = null;
        int colorProgressTextContextGetRootContext = 0;
        int courseProgressTotalManualCount = 0;
        boolean courseIsComplete = false;
        android.graphics.drawable.Drawable courseProgressBarBgDrawable = null;
        int courseProgressComplete = 0;
        jp.cylevia.teachme_biz.training.presentation.model.CourseProgressStatus courseProgressStatus = null;

        // Either a new course or a full refresh rebuilds every value from scratch.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null course every value keeps its default: incomplete, no deadline,
                // counts of 0 and no status, so the bar shows 0 of 0 with the regular drawable.
                if (course != null) {
                    // read course.isComplete
                    courseIsComplete = course.isComplete();
                    // read course.deadline
                    courseDeadline = course.getDeadline();
                    // read course.progress
                    courseProgress = course.getProgress();
                    // read course.description
                    courseDescription = course.getDescription();
                    // read course.title
                    courseTitle = course.getTitle();
                    // read course.status
                    courseProgressStatus = course.getStatus();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(courseIsComplete) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(progressBar.getContext(), courseIsComplete ? R.drawable.course_progress_bar_complete_drawable : R.drawable.course_progress_bar_drawable)
                courseProgressBarBgDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(progressBar.getContext(), courseIsComplete ? R.drawable.course_progress_bar_complete_drawable : R.drawable.course_progress_bar_drawable);
                // A course without a progress object leaves both the total and the complete count
                // at 0.
                if (courseProgress != null) {
                    // read courseProgress.totalManualCount
                    courseProgressTotalManualCount = courseProgress.getTotalManualCount();
                    // read courseProgress.complete
                    courseProgressComplete = courseProgress.getComplete();
                }


                // A null status leaves all three resource ids at 0.
                if (courseProgressStatus != null) {
                    // read course.status.backgroundTintColorId
                    courseProgressStatusBackgroundTintColorId = courseProgressStatus.getBackgroundTintColorId();
                    // read course.status.labelId
                    courseProgressStatusLabelId = courseProgressStatus.getLabelId();
                    // read course.status.labelColorId
                    courseProgressStatusLabelColorId = courseProgressStatus.getLabelColorId();
                }




                // read progressText.getResources().getString(R.string.training_manual_progress_text, courseProgressComplete, courseProgressTotalManualCount)
                progressTextResourcesGetStringTrainingManualProgressTextCourseProgressCompleteCourseProgressTotalManualCount = progressText.getResources().getString(R.string.training_manual_progress_text, courseProgressComplete, courseProgressTotalManualCount);

                // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(), courseProgressStatusBackgroundTintColorId)
                colorProgressTextContextGetRootContext = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), courseProgressStatusBackgroundTintColorId);
                // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(), courseProgressStatusLabelColorId)
                courseProgressStatusLabelColorId = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), courseProgressStatusLabelColorId);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseDescription, courseDescription);
            // The status label is given a string resource id, not literal text.
            this.courseProgress.setText(courseProgressStatusLabelId);
            this.courseProgress.setTextColor(courseProgressStatusLabelColorId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseTitle, courseTitle);
            jp.cylevia.teachme_biz.training.presentation.TrainingViewBindingHelper.displayDatetime(this.expireDate, courseDeadline);
            // Max is set before progress so the new progress is measured against the new total;
            // max 10 followed by progress 3 fills 30 percent of the bar.
            this.progressBar.setMax(courseProgressTotalManualCount);
            this.progressBar.setProgress(courseProgressComplete);
            this.progressBar.setProgressDrawable(courseProgressBarBgDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, progressTextResourcesGetStringTrainingManualProgressTextCourseProgressCompleteCourseProgressTotalManualCount);
            // The whole course, possibly null, goes to a project helper together with the
            // remaining-days view.
            jp.cylevia.teachme_biz.training.presentation.TrainingViewBindingHelper.displayRemainingDays(this.remainingDays, course);
            // setBackgroundTintList exists only from API 21, so on older systems the status label
            // keeps the background from its layout.
            if(getBuildSdkInt() >= 21) {
                this.courseProgress.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorProgressTextContextGetRootContext));
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): null
        flag 2 (0x4L): courseIsComplete false
        flag 3 (0x8L): courseIsComplete true
    flag mapping end*/
}
