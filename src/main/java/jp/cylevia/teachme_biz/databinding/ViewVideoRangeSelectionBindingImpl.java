/*
 * Wires the seven step and play buttons of the video range selection layout to a
 * VideoRangeSelectionView. The constructor maps the inflated views into a 16-slot array, hands
 * them to the superclass, and creates one click listener per button, each carrying a numeric
 * source id. invalidateAll sets flag 0x2 and requests a rebind, and executeBindings then attaches
 * the listeners. A click returns through _internalCallbackOnClick, which switches on the source id
 * and forwards to the matching method of whatever view is held in mView at that moment, or does
 * nothing if none is set.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.cylevia.teachme_biz.R;

public class ViewVideoRangeSelectionBindingImpl extends ViewVideoRangeSelectionBinding implements jp.cylevia.teachme_biz.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views that carry no binding expression to their slot in the bindings
     * array; slots 8 to 15 come from here, slot 0 is the root, and slots 1 to 7 hold the buttons
     * whose tags are cleared in the constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example R.id.seek_bar is put in slot 15, which the constructor later casts to
        // ImageView.
        sViewsWithIds.put(R.id.select_range_text, 8);
        sViewsWithIds.put(R.id.video_cut_limit, 9);
        sViewsWithIds.put(R.id.sequential_image_container, 10);
        sViewsWithIds.put(R.id.mesh_view, 11);
        sViewsWithIds.put(R.id.image_position_thumb, 12);
        sViewsWithIds.put(R.id.video_start_position_thumb, 13);
        sViewsWithIds.put(R.id.video_end_position_thumb, 14);
        sViewsWithIds.put(R.id.seek_bar, 15);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback27;
    /**
     * mCallback28 is the listener built with source id 6 and attached to endPositionRightButton.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback28;
    @Nullable
    public final android.view.View.OnClickListener mCallback25;
    @Nullable
    public final android.view.View.OnClickListener mCallback26;
    @Nullable
    public final android.view.View.OnClickListener mCallback23;
    @Nullable
    public final android.view.View.OnClickListener mCallback24;
    @Nullable
    public final android.view.View.OnClickListener mCallback29;

    /**
     * mapBindings walks root and fills an array sized 16, covering slots 0 to 15, which the
     * three-argument constructor then unpacks.
     */
    public ViewVideoRangeSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ViewVideoRangeSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to super is the number of observed local fields, which is why onFieldChange
        // has nothing to react to.
        super(bindingComponent, root, 0
            , (jp.cylevia.teachme_biz.view.LongClickableImageView) bindings[5]
            , (jp.cylevia.teachme_biz.view.LongClickableImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[12]
            , (jp.cylevia.teachme_biz.view.MeshView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (jp.cylevia.teachme_biz.view.LongClickableImageView) bindings[1]
            , (jp.cylevia.teachme_biz.view.LongClickableImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (jp.cylevia.teachme_biz.view.LongClickableImageView) bindings[3]
            , (jp.cylevia.teachme_biz.view.LongClickableImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            );
        // The mapped buttons and root are left with null tags once they are in the bindings array.
        this.endPositionLeftButton.setTag(null);
        this.endPositionRightButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playAndStopButton.setTag(null);
        this.positionLeftButton.setTag(null);
        this.positionRightButton.setTag(null);
        this.startPositionLeftButton.setTag(null);
        this.startPositionRightButton.setTag(null);
        // Tags root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback27 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 5);
        mCallback28 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 6);
        mCallback25 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 3);
        mCallback26 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 4);
        mCallback23 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 1);
        mCallback24 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 2);
        mCallback29 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 7);
        // Runs last so the listeners that the requested rebind will attach already exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending view flag 0x1 is dropped; that costs nothing
        // because executeBindings does no work for 0x1.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, for example after setView until the next executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 20 is the only id accepted; any other id changes nothing and returns false.
        if (20 == variableId) {
            setView((jp.cylevia.teachme_biz.view.VideoRangeSelectionView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable jp.cylevia.teachme_biz.view.VideoRangeSelectionView view) {
        // Clicks read mView afresh each time, so a view set here is used by the next tap even
        // before a rebind runs.
        this.mView = view;
        synchronized(this) {
            // ORs in flag 0x1 so a still-pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 20 that setVariable accepts.
        notifyPropertyChanged(20);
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
            // Copies and clears the flags under the lock, so flags set while bindings run are kept
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only flag 0x2 does work: with just 0x1 set, 0x1 & 0x2 is 0 and nothing runs, because the
        // listeners read mView on their own.
        if ((dirtyFlags & 0x2L) != 0) {
            this.endPositionLeftButton.setOnClickListener(mCallback27);
            this.endPositionRightButton.setOnClickListener(mCallback28);
            this.playAndStopButton.setOnClickListener(mCallback29);
            this.positionLeftButton.setOnClickListener(mCallback23);
            this.positionRightButton.setOnClickListener(mCallback24);
            this.startPositionLeftButton.setOnClickListener(mCallback25);
            this.startPositionRightButton.setOnClickListener(mCallback26);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Worked example: tapping endPositionLeftButton fires mCallback27, built with id 5, so
        // case 5 calls onClickEndPositionLeft; an id outside 1 to 7 matches no case and is
        // ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                jp.cylevia.teachme_biz.view.VideoRangeSelectionView view = mView;



                viewJavaLangObjectNull = (view) != (null);
                // With no view set yet, the click is dropped without error.
                if (viewJavaLangObjectNull) {


                    view.onClickPositionLeft();
                }
                break;
            }
            // Each remaining case follows the same pattern: read mView once into a local, skip on
            // null, then call one method.
            case 2: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                jp.cylevia.teachme_biz.view.VideoRangeSelectionView view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.onClickPositionRight();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                jp.cylevia.teachme_biz.view.VideoRangeSelectionView view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.onClickStartPositionLeft();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                jp.cylevia.teachme_biz.view.VideoRangeSelectionView view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.onClickStartPositionRight();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                jp.cylevia.teachme_biz.view.VideoRangeSelectionView view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.onClickEndPositionLeft();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                jp.cylevia.teachme_biz.view.VideoRangeSelectionView view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.onClickEndPositionRight();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                jp.cylevia.teachme_biz.view.VideoRangeSelectionView view = mView;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    // Id 7 comes from mCallback29 on playAndStopButton.
                    view.onClickPlayAndStop();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
