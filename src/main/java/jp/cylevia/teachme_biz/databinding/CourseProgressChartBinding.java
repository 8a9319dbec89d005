/*
 * Holds the views of the course progress chart layout and the HeaderViewData they show. These are
 * a pie chart plus, for waiting, working and completed courses, a color swatch, a label and a
 * count. A subclass implements setHeader and writes the counts; the header-item binding passes its
 * header down through that method.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;

public abstract class CourseProgressChartBinding extends ViewDataBinding {
    @NonNull
    public final View completionColor;
    @NonNull
    public final TextView completionCourse;
    @NonNull
    public final TextView completionCourseCount;
    @NonNull
    public final PieChart pieChart;
    @NonNull
    public final View waitingColor;
    @NonNull
    public final TextView waitingCourse;
    @NonNull
    public final TextView waitingCourseCount;
    @NonNull
    public final View workingColor;
    @NonNull
    public final TextView workingCourse;
    @NonNull
    public final TextView workingCourseCount;
    /**
     * Holds the header last passed to setHeader; the subclass reads it when it writes the views.
     */
    @Bindable
    public jp.cylevia.teachme_biz.training.presentation.model.CourseListItem.HeaderViewData mHeader;
    /**
     * Views arrive in the order listed and are stored as given. The subclass decides which binding
     * slot feeds each parameter.
     */
    public CourseProgressChartBinding(Object _bindingComponent, View _root, int _localFieldCount, View completionColor,
        TextView completionCourse, TextView completionCourseCount, PieChart pieChart, View waitingColor,
        TextView waitingCourse, TextView waitingCourseCount, View workingColor,
        TextView workingCourse, TextView workingCourseCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.completionColor = completionColor;
        this.completionCourse = completionCourse;
        this.completionCourseCount = completionCourseCount;
        this.pieChart = pieChart;
        this.waitingColor = waitingColor;
        this.waitingCourse = waitingCourse;
        this.waitingCourseCount = waitingCourseCount;
        this.workingColor = workingColor;
        this.workingCourse = workingCourse;
        this.workingCourseCount = workingCourseCount;
    }
    public abstract void setHeader(@Nullable jp.cylevia.teachme_biz.training.presentation.model.CourseListItem.HeaderViewData header);
}
