package jp.cylevia.teachme_biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.browse.list.BrowseManualBindingHelper;
import jp.cylevia.teachme_biz.controller.room.Subfolder;

/**
 * Binds a Subfolder to its row: the title, the check mark and the row background follow the
 * subfolder's title and selected state. The folder icon is left to the view holder.
 */
public class DialogSubfolderListItemBindingImpl extends DialogSubfolderListItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The icon has no expression, so it is found by id after the tagged views 0 to 2.
        sViewsWithIds.put(R.id.background_image_folder, 3);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public DialogSubfolderListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogSubfolderListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.checkedImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.roomName.setTag(null);
        setRootTag(root);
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
        // 16 is the binding id of the "subfolder" variable
        if (16 == variableId) {
            setSubfolder((Subfolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubfolder(@Nullable Subfolder Subfolder) {
        this.mSubfolder = Subfolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
        Subfolder subfolder = mSubfolder;
        boolean subfolderSelected = false;
        int checkedImageVisible = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (subfolder != null) {
                    // read subfolder.selected
                    subfolderSelected = subfolder.isSelected();
                }
                checkedImageVisible = ((subfolderSelected) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.checkedImage.setVisibility(checkedImageVisible);
            BrowseManualBindingHelper.loadFolderBackground(this.mboundView0, subfolderSelected);
            // The helper takes a non-null Subfolder, so a row without one keeps its title.
            if (subfolder != null) {
                BrowseManualBindingHelper.displaySubfolderUnsetTitle(this.roomName, subfolder);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subfolder
        flag 1 (0x2L): null
    flag mapping end*/
}
