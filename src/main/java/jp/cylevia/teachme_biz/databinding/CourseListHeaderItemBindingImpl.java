/*
 * Drives the course list header and its two included layouts. setHeader stores the header and sets
 * bit 0x4, and executeBindings hands the whole header to the progress chart binding and the
 * header's user to the user binding, then runs both nested bindings. The nested bindings are
 * tracked as local fields 0 and 1, whose changes set bits 0x1 and 0x2, while bit 0x8 means a full
 * refresh. Invalidation, pending checks and the lifecycle owner are all passed down to both
 * children, so parent and children stay in step.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.cylevia.teachme_biz.R;

public class CourseListHeaderItemBindingImpl extends CourseListHeaderItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The root in slot 0 includes view_training_user into slot 2 and course_progress_chart
        // into slot 3, and the selection view is found by id into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_training_user", "course_progress_chart"},
            new int[] {2, 3},
            new int[] {R.layout.view_training_user,
                R.layout.course_progress_chart});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.course_type_selection, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public CourseListHeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects four entries, including the two child bindings created from their included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CourseListHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves one slot per child binding, matching the two cases in
        // onFieldChange; the container argument is null.
        super(bindingComponent, root, 2
            , (jp.cylevia.teachme_biz.databinding.CourseProgressChartBinding) bindings[3]
            , (View) bindings[1]
            , (jp.cylevia.teachme_biz.databinding.ViewTrainingUserBinding) bindings[2]
            , null
            );
        // Links each child to this binding, so a rebind that a child requests goes through this
        // header.
        setContainedBinding(this.courseProgress);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.myselfView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full refresh of this binding alone; the children are invalidated separately on
                // the next lines.
                mDirtyFlags = 0x8L;
        }
        myselfView.invalidateAll();
        courseProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the header, even when the header's
        // own flags are clear.
        if (myselfView.hasPendingBindings()) {
            return true;
        }
        if (courseProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5, the header, is accepted; any other id returns false.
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
            // Bit 0x4 alone, or together with the 0x8 left by construction, passes the 0xc check
            // in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children receive the same owner as the header.
        myselfView.setLifecycleOwner(lifecycleOwner);
        courseProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMyselfView((jp.cylevia.teachme_biz.databinding.ViewTrainingUserBinding) object, fieldId);
            case 1 :
                return onChangeCourseProgress((jp.cylevia.teachme_biz.databinding.CourseProgressChartBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMyselfView(jp.cylevia.teachme_biz.databinding.ViewTrainingUserBinding MyselfView, int fieldId) {
        // Only field id 0 marks the header dirty; a change reported with any other id returns
        // false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCourseProgress(jp.cylevia.teachme_biz.databinding.CourseProgressChartBinding CourseProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/local variables
        jp.cylevia.teachme_biz.training.presentation.model.CourseListItem.HeaderViewData header = mHeader;
        jp.cylevia.teachme_biz.training.domain.model.User headerUser = null;

        // Mask 0xc means a new header or a full refresh; a change inside a child alone (0x1 or
        // 0x2) skips the forwarding and only reruns the children below.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null header forwards null to the chart binding and a null user to the user
                // binding.
                if (header != null) {
                    // read header.user
                    headerUser = header.getUser();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Values are handed down before the children execute, so the children draw the new
            // header in this same pass.
            this.courseProgress.setHeader(header);
            this.myselfView.setUser(headerUser);
        }
        // Runs each child's pending bindings on every pass, whether or not the header changed.
        executeBindingsOn(myselfView);
        executeBindingsOn(courseProgress);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myselfView
        flag 1 (0x2L): courseProgress
        flag 2 (0x4L): header
        flag 3 (0x8L): null
    flag mapping end*/
}
