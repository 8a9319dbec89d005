/*
 * Declares typed view fields and the course variable for the course_list_item layout, leaving
 * setCourse to a subclass that turns a CourseViewData into text, colors and progress. The static
 * bind methods attach this type to an already inflated view by looking it up through the layout
 * id.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;

public abstract class CourseListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView courseDescription;
    @NonNull
    public final TextView courseProgress;
    @NonNull
    public final TextView courseTitle;
    @NonNull
    public final TextView expireDate;
    @NonNull
    public final TextView expireLabel;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView remainingDays;
    /**
     * Holds the course last passed to setCourse; the subclass reads it when it writes the views.
     */
    @Bindable
    public jp.cylevia.teachme_biz.training.presentation.model.CourseListItem.CourseViewData mCourse;
    /**
     * _localFieldCount goes to the base class as the number of observable fields to track. Each
     * view is stored exactly as given, with no null check.
     */
    public CourseListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView courseDescription,
        TextView courseProgress, TextView courseTitle, TextView expireDate,
        TextView expireLabel, ProgressBar progressBar, TextView progressText,
        TextView remainingDays) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseDescription = courseDescription;
        this.courseProgress = courseProgress;
        this.courseTitle = courseTitle;
        this.expireDate = expireDate;
        this.expireLabel = expireLabel;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.remainingDays = remainingDays;
    }
    public abstract void setCourse(@Nullable jp.cylevia.teachme_biz.training.presentation.model.CourseListItem.CourseViewData course);
    @NonNull
    public static CourseListItemBinding bind(@NonNull View root) {
        // Delegates with whatever default component DataBindingUtil holds, which may be null.
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CourseListItemBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The lookup uses the course_list_item layout id, and the result is cast to this type, so
        // root must come from that layout.
        return (CourseListItemBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.course_list_item);
    }
}
