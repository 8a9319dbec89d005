/*
 * Concrete binding for one subfolder row in settings. It keeps the row's SubFolder in mSubfolder
 * and tracks work in a two-bit mask: setSubfolder sets 0x1 and invalidateAll sets 0x2. When either
 * bit is set, executeBindings passes the root RelativeLayout and the current SubFolder, which may
 * be null, to BrowseManualBindingHelper.loadFolderBackground. The image and name views are only
 * located here and handed to the base class; nothing in this class writes to them.
 */
package jp.cylevia.teachme_biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.browse.list.BrowseManualBindingHelper;
import jp.cylevia.teachme_biz.model.modelobject.SubFolder;

/**
 * The root background follows subfolder.isSelected through
 * BrowseManualBindingHelper.loadFolderBackground(RelativeLayout, SubFolder).
 */
public class SettingSubfolderItemBindingImpl extends SettingSubfolderItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image and the name take slots 1 and 2, and slot 0 is the root, which gives the array
        // size of 3 used below.
        sViewsWithIds.put(R.id.subfolder_image, 1);
        sViewsWithIds.put(R.id.subfolder_name_text, 2);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public SettingSubfolderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SettingSubfolderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, so the binding
        // can be looked up from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set here. Because 0x2 & 0x3 is non-zero, the first pass after
                // construction runs even when no SubFolder has been set, and in that case it
                // passes null.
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
        // 16 is the same id that setSubfolder reports through notifyPropertyChanged. Any other id
        // is left alone and returns false.
        if (16 == variableId) {
            setSubfolder((SubFolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubfolder(@Nullable SubFolder Subfolder) {
        // There is no equality check, so setting the same SubFolder again still sets 0x1 and
        // schedules another pass.
        this.mSubfolder = Subfolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for property 16 are told first; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setSubfolder that runs after this
            // point sets a fresh bit and causes a later pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubFolder subfolder = mSubfolder;

        // Example: after only setSubfolder, the flags are 0x1, and 0x1 & 0x3 = 0x1, so the
        // background is loaded again. With the flags at 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            BrowseManualBindingHelper.loadFolderBackground(this.mboundView0, subfolder);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subfolder
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
