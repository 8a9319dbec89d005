/*
 * Declares the views of a course-detail row for a manual that cannot be shown, together with the
 * bindable AssignedManualViewData.None value that drives them. The subclass implements setManual.
 * The static bind methods attach a binding to an already inflated course_detail_error_item view.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import jp.cylevia.teachme_biz.R;

public abstract class CourseDetailErrorItemBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Holds the last manual passed to setManual; the subclass reads it in executeBindings.
     */
    @Bindable
    public jp.cylevia.teachme_biz.training.presentation.model.AssignedManualViewData.None mManual;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.ImageView manualImage;
    @NonNull
    public final android.widget.TextView manualTitle;
    @NonNull
    public final android.widget.ImageView progressImage;
    @NonNull
    public final android.widget.TextView progressText;
    public CourseDetailErrorItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.ImageView manualImage
        , android.widget.TextView manualTitle
        , android.widget.ImageView progressImage
        , android.widget.TextView progressText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.manualImage = manualImage;
        this.manualTitle = manualTitle;
        this.progressImage = progressImage;
        this.progressText = progressText;
    }
    /**
     * The subclass stores the manual here and schedules a rebind.
     */
    public abstract void setManual(@Nullable jp.cylevia.teachme_biz.training.presentation.model.AssignedManualViewData.None Manual);
    @NonNull
    public static CourseDetailErrorItemBinding bind(@NonNull View view) {
        // Uses the app-wide default binding component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CourseDetailErrorItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view against R.layout.course_detail_error_item and casts the result to
        // this type.
        return (CourseDetailErrorItemBinding)bind(bindingComponent, view, R.layout.course_detail_error_item);
    }
}
