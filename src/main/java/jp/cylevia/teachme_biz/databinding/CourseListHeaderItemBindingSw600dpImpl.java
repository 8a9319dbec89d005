/*
 * Binds a course-list header layout that embeds two child bindings, a user view and a progress
 * chart, and feeds one HeaderViewData into both. setHeader stores the header, sets a dirty bit and
 * requests a rebind. executeBindings takes and clears the dirty bits under the lock, then hands
 * the whole header to the chart and header.getUser() to the user view. It then runs each child's
 * pending bindings. Invalidation, lifecycle owners and pending-binding checks are forwarded to
 * both children, so the header and its children stay in step.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import jp.cylevia.teachme_biz.R;

public class CourseListHeaderItemBindingSw600dpImpl extends CourseListHeaderItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 5 matches the slot count given to mapBindings below. Slot 0 (the root) includes the
        // user layout into slot 3, and slot 1 (the progress container) includes the chart layout
        // into slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_training_user"},
            new int[] {3},
            new int[] {jp.cylevia.teachme_biz.R.layout.view_training_user});
        sIncludes.setIncludes(1, 
            new String[] {"course_progress_chart"},
            new int[] {4},
            new int[] {jp.cylevia.teachme_biz.R.layout.course_progress_chart});
        sViewsWithIds = new android.util.SparseIntArray();
        // course_type_selection has an id but no binding expression, so it is registered here to
        // land in slot 2 and reach the base class as a plain View.
        sViewsWithIds.put(R.id.course_type_selection, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CourseListHeaderItemBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and fills a 5-entry array indexed by the
        // slot numbers declared above; the next constructor picks entries out by those indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CourseListHeaderItemBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of watched local fields: field 0 is myselfView and field 1 is
        // courseProgress, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (jp.cylevia.teachme_biz.databinding.CourseProgressChartBinding) bindings[4]
            , (android.view.View) bindings[2]
            , (jp.cylevia.teachme_biz.databinding.ViewTrainingUserBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Registering the included binding as contained links it to this binding, so its rebind
        // requests go through this one.
        setContainedBinding(this.courseProgress);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.myselfView);
        this.progressContainer.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first executeBindings push the current header, possibly
        // null, to both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit. It lies inside the 0xc mask tested in
                // executeBindings (0x8 & 0xc = 0x8), so invalidation alone re-sends the header to
                // the children.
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
            // 0x4 marks the header as changed and also falls inside the 0xc mask, so the next pass
            // calls setHeader and setUser on the children.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        myselfView.setLifecycleOwner(lifecycleOwner);
        courseProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true means a dirty bit was set and a rebind is needed; unknown local field ids
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMyselfView((jp.cylevia.teachme_biz.databinding.ViewTrainingUserBinding) object, fieldId);
            case 1 :
                return onChangeCourseProgress((jp.cylevia.teachme_biz.databinding.CourseProgressChartBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMyselfView(jp.cylevia.teachme_biz.databinding.ViewTrainingUserBinding MyselfView, int fieldId) {
        // Only fieldId 0 sets a bit. Bits 0x1 and 0x2 fall outside the 0xc mask, so a change
        // inside a child re-runs only that child's bindings through executeBindingsOn and does not
        // re-send the header.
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
            // Copying and zeroing the flags under the lock means changes that arrive while binding
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.cylevia.teachme_biz.training.presentation.model.CourseListItem.HeaderViewData header = mHeader;
        jp.cylevia.teachme_biz.training.domain.model.User myself = null;

        // For example, after setHeader the flags are 0x4, and 0x4 & 0xc is non-zero, so the user
        // is read. A null header leaves myself null, and both children then receive null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (header != null) {
                    // read header.user
                    myself = header.getUser();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.courseProgress.setHeader(header);
            this.myselfView.setUser(myself);
        }
        // Runs after the new values are set, so the children apply them in this same pass rather
        // than waiting for their own scheduled rebind.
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
