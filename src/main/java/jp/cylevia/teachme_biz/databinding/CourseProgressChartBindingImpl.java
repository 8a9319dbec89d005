/*
 * Shows how many assigned courses are waiting, in progress and complete by turning the three
 * counts of the header's progress into text. setHeader stores the header, sets dirty bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags, reads the progress once and
 * writes the three count views. The pie chart, swatches and labels are only located and exposed as
 * fields; this class never writes them.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.cylevia.teachme_biz.R;

public class CourseProgressChartBindingImpl extends CourseProgressChartBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views carry ids but no expressions, so they are placed in slots 4 to 10; the three
        // count views take slots 1 to 3 from their layout tags.
        sViewsWithIds.put(R.id.pie_chart, 4);
        sViewsWithIds.put(R.id.waiting_color, 5);
        sViewsWithIds.put(R.id.waiting_course, 6);
        sViewsWithIds.put(R.id.working_color, 7);
        sViewsWithIds.put(R.id.working_course, 8);
        sViewsWithIds.put(R.id.completion_color, 9);
        sViewsWithIds.put(R.id.completion_course, 10);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public CourseProgressChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0, the counts at 1 to 3, and the seven id-only views at 4 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public CourseProgressChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.github.mikephil.charting.charts.PieChart) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Only views that mapBindings found by binding tag get their tag cleared; the id-only
        // views are left as they are.
        this.completionCourseCount.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.waitingCourseCount.setTag(null);
        this.workingCourseCount.setTag(null);
        setRootTag(root);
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
        // Id 5 is the header, the same id the header-item binding handles, so both accept the same
        // variable.
        if (5 == variableId) {
            setHeader((jp.cylevia.teachme_biz.training.presentation.model.CourseListItem.HeaderViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeader(@Nullable jp.cylevia.teachme_biz.training.presentation.model.CourseListItem.HeaderViewData Header) {
        this.mHeader = Header;
        synchronized(this) {
            // 0x1 marks the header as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.cylevia.teachme_biz.training.presentation.model.CourseListItem.HeaderViewData header = mHeader;
        java.lang.String stringValueProgressReady = null;
        java.lang.String stringValueProgressLearning = null;
        java.lang.String stringValueProgressComplete = null;
        jp.cylevia.teachme_biz.training.domain.model.AssignedCoursesProgress progress = null;
        int progressLearning = 0;
        int progressComplete = 0;
        int progressReady = 0;

        // A null header or null progress leaves all three counts at 0, so each view shows "0". For
        // example, ready 2, learning 5 and complete 1 yield "2", "5" and "1".
        if ((dirtyFlags & 0x3L) != 0) {

                if (header != null) {
                    // read header.progress
                    progress = header.getProgress();
                }
                if (progress != null) {
                    // read progress.ready
                    progressReady = progress.getReady();
                    // read progress.learning
                    progressLearning = progress.getLearning();
                    // read progress.complete
                    progressComplete = progress.getComplete();
                }
                // read String.valueOf(progressReady)
                stringValueProgressReady = String.valueOf(progressReady);
                // read String.valueOf(progressLearning)
                stringValueProgressLearning = String.valueOf(progressLearning);
                // read String.valueOf(progressComplete)
                stringValueProgressComplete = String.valueOf(progressComplete);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Complete goes to the completion count, ready to the waiting count and learning to
            // the working count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.completionCourseCount, stringValueProgressComplete);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.waitingCourseCount, stringValueProgressReady);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workingCourseCount, stringValueProgressLearning);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
