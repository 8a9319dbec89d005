/*
 * Concrete binding for a subfolder list row. It stores one Subfolder and two dirty bits.
 * setSubfolder sets 0x1, invalidateAll sets 0x2, and both request a rebind. executeBindings reads
 * the title, the manual count and the selected state from the current Subfolder, or uses null, 0
 * and false when it is null, and then writes them to the title view, the count view and the root
 * background.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.browse.list.BrowseManualBindingHelper;
import jp.cylevia.teachme_biz.controller.room.Subfolder;

/**
 * Binds the title, the manual count and the selected background from subfolder.
 */
public class SubfolderListItemBindingImpl extends SubfolderListItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by id, in slot 3. Slots 1 and 2, the title and the count, are
        // found by mapBindings from the layout's binding tags instead. Slot 0 is the root, which
        // gives the array size of 4 below.
        sViewsWithIds.put(R.id.room_image_container, 3);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public SubfolderListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SubfolderListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In base-constructor order: count from slot 2, title from slot 1, image from slot 3.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The binding tags on the title and count views have served their purpose in mapBindings,
        // so they are cleared along with the root's.
        this.filterRoomTitle.setTag(null);
        this.filterRoomPublishCount.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full pass. 0x2 & 0x3 is non-zero, so the first pass writes the
                // defaults before any Subfolder is set.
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
        // Only id 16, the one setSubfolder reports, is accepted. Other ids return false.
        if (16 == variableId) {
            setSubfolder((Subfolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubfolder(@Nullable Subfolder Subfolder) {
        // The value is stored before the flag, so the pass reads it. An identical Subfolder still
        // causes a rebind.
        this.mSubfolder = Subfolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // The flags are copied and cleared under the lock, so a setSubfolder that comes during the
        // pass triggers a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Subfolder subfolder = mSubfolder;
        // These defaults are what a null Subfolder produces: no title, a count of 0 and the
        // not-selected background.
        String subfolderTitle = null;
        int subfolderManualCount = 0;
        boolean subfolderSelected = false;

        // All three values are read from the same Subfolder, so the row is always written from one
        // object.
        if ((dirtyFlags & 0x3L) != 0) {

                if (subfolder != null) {
                    // read subfolder.title
                    subfolderTitle = subfolder.getTitle();
                    // read subfolder.manualCount
                    subfolderManualCount = subfolder.getManualCount();
                    // read subfolder.selected
                    subfolderSelected = subfolder.isSelected();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.filterRoomTitle, subfolderTitle);
            // Example: a Subfolder with a manual count of 5 gives 5 here. A null Subfolder gives
            // 0, and the helper decides how that is shown.
            BrowseManualBindingHelper.displayManualCount(this.filterRoomPublishCount, subfolderManualCount);
            // This call comes after both text updates in the same pass, and any set bit, 0x1 or
            // 0x2, reaches all three.
            BrowseManualBindingHelper.loadFolderBackground(this.mboundView0, subfolderSelected);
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
