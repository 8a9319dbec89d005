/*
 * Links the video-editing layout to its views; it has no variables, and the included marking-edit
 * layout is its only data flow. That layout's binding is set as a contained child, and
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass on to the
 * child. As a result the child is refreshed, reported as pending and given a lifecycle owner
 * together with this binding. mDirtyFlags is written under the object's lock, but executeBindings
 * never tests its bits.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.cylevia.teachme_biz.R;

public class ActivityEditVideoBindingImpl extends ActivityEditVideoBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 9 is the slot count; setIncludes(0, ...) records that the root in slot 0 contains
        // view_preview_marking_edit, whose binding goes into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_preview_marking_edit"},
            new int[] {3},
            new int[] {R.layout.view_preview_marking_edit});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.marking_add, 1);
        sViewsWithIds.put(R.id.time_line_cutting, 2);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.save, 6);
        sViewsWithIds.put(R.id.preview_view, 7);
        sViewsWithIds.put(R.id.time_line_view, 8);
    }

    public ActivityEditVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityEditVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used as localFieldId 0 for the included binding in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[1]
            , (jp.cylevia.teachme_biz.databinding.ViewPreviewMarkingEditBinding) bindings[3]
            , (jp.cylevia.teachme_biz.controller.videoedit.PreviewView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[2]
            , (jp.cylevia.teachme_biz.controller.videoedit.TimeLineView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Ties the included layout's binding to this one as its container before the first
        // invalidateAll reaches it.
        setContainedBinding(this.markingEditAndTrash);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-invalidate bit; the child is invalidated as well, so it
                // rebuilds all of its own bindings.
                mDirtyFlags = 0x2L;
        }
        markingEditAndTrash.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending when either this binding or the child still has work.
        if (markingEditAndTrash.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the child follows the same lifecycle as this binding.
        markingEditAndTrash.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMarkingEditAndTrash((jp.cylevia.teachme_biz.databinding.ViewPreviewMarkingEditBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMarkingEditAndTrash(jp.cylevia.teachme_biz.databinding.ViewPreviewMarkingEditBinding MarkingEditAndTrash, int fieldId) {
        // A whole-value notice (fieldId 0) from the included binding sets flag 0; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being read because no view here depends on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, in the same pass as this one.
        jp.cylevia.teachme_biz.databinding.ViewPreviewMarkingEditBinding.executeBindingsOn(markingEditAndTrash);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): markingEditAndTrash
        flag 1 (0x2L): null
    flag mapping end*/
}
