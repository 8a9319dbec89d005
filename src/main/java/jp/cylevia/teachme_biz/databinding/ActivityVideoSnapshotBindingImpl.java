/*
 * Connects the video snapshot layout to a VideoSnapshotViewModel. The constructor resolves sixteen
 * view slots, including an embedded footer binding, creates five click listeners numbered 1 to 5
 * and marks everything dirty. Changes to the model's cut-scene count, step upper limit and
 * video-mode flag, and to the footer, set bits in mDirtyFlags through onFieldChange.
 * executeBindings then reads only the values whose bits are set and updates the footer counters,
 * an overlay's visibility and the preview button's enabled state, then runs the footer's own pass.
 * Clicks come back through _internalCallbackOnClick, which forwards them to the model's click
 * methods.
 */
package jp.cylevia.teachme_biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.cylevia.teachme_biz.R;

public class ActivityVideoSnapshotBindingImpl extends ActivityVideoSnapshotBinding implements jp.cylevia.teachme_biz.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 16 slots in all. The footer layout is included into the root (index 0) at slot 7, where
        // the constructor expects a ViewSnapshotFooterBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"view_snapshot_footer"},
            new int[] {7},
            new int[] {R.layout.view_snapshot_footer});
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 8 to 15. Slots 1 to 6 have no id entry and mapBindings fills
        // them from the layout's view tags, so every number here must match the bindings[] casts
        // below.
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.video_view, 10);
        sViewsWithIds.put(R.id.video_range_selection_view, 11);
        sViewsWithIds.put(R.id.empty_view, 12);
        sViewsWithIds.put(R.id.snapshot_list_view, 13);
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.time_balloon_text_view, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The slot 2 view has no id, and its visibility follows isVideoMode, so this field is the only
     * handle to it.
     */
    @NonNull
    public final android.view.View mboundView2;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback39;
    /**
     * Each listener wraps this binding with a source id that _internalCallbackOnClick switches on:
     * 35 is 1, 36 is 2, 37 is 3, 38 is 4 and 39 is 5.
     */
    @Nullable
    public final View.OnClickListener mCallback37;
    @Nullable
    public final View.OnClickListener mCallback35;
    @Nullable
    public final View.OnClickListener mCallback38;
    @Nullable
    public final View.OnClickListener mCallback36;

    public ActivityVideoSnapshotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once into the 16-slot array, then delegates.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityVideoSnapshotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 observed local fields: cut-scene count (0), step upper limit (1), footer
        // binding (2) and video-mode flag (3). These indices are the localFieldId values that
        // onFieldChange switches on.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (jp.cylevia.teachme_biz.databinding.ViewSnapshotFooterBinding) bindings[7]
            , (jp.cylevia.teachme_biz.view.TimeBalloonTextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (jp.cylevia.teachme_biz.view.VideoRangeSelectionView) bindings[11]
            , (net.protyposis.android.mediaplayer.VideoView) bindings[10]
            );
        // Views found by tag have their tags cleared after mapping, and setRootTag then stores
        // this binding on the root.
        this.cancelButton.setTag(null);
        this.doneButton.setTag(null);
        this.imageCutButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.previewButton.setTag(null);
        // Links the footer as a child binding, and its pass is run from the end of
        // executeBindings.
        setContainedBinding(this.textView);
        this.videoCutButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 5);
        mCallback37 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 3);
        mCallback35 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 1);
        mCallback38 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 4);
        mCallback36 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 2);
        // Sets 0x20 so the first pass reads every value and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the 'everything' bit: every mask tested in executeBindings includes it,
                // so one pass recomputes all views.
                mDirtyFlags = 0x20L;
        }
        // The footer is reset too, because it shows the count and limit pushed from this binding.
        textView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer counts as well, since it only runs from this binding's pass.
        if (textView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the id this binding handles, for the view model. Any other id returns false and
        // changes nothing.
        if (21 == variableId) {
            setViewModel((jp.cylevia.teachme_biz.viewmodel.VideoSnapshotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.cylevia.teachme_biz.viewmodel.VideoSnapshotViewModel ViewModel) {
        // The model is stored before the bit is set, so the pass sees the new model. Bit 0x10
        // makes executeBindings re-read and re-register all three of its observable fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Listeners on property 21 are told before the rebind is scheduled.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the footer observes with this screen's lifecycle.
        textView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, or 2 for the footer. An unknown
        // slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCutSceneCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelStepUpperLimit((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeTextView((jp.cylevia.teachme_biz.databinding.ViewSnapshotFooterBinding) object, fieldId);
            case 3 :
                return onChangeViewModelIsVideoMode((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelCutSceneCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCutSceneCount, int fieldId) {
        // ObservableField reports a new value with field id 0. Only then is bit 0x1 set and true
        // returned, which lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStepUpperLimit(androidx.databinding.ObservableField<java.lang.Integer> ViewModelStepUpperLimit, int fieldId) {
        // Same rule as the count. Bit 0x2 only drives the footer's limit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTextView(jp.cylevia.teachme_biz.databinding.ViewSnapshotFooterBinding TextView, int fieldId) {
        // No mask in executeBindings includes 0x4, so a footer change only schedules a pass, and
        // the footer's own pass runs through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsVideoMode(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsVideoMode, int fieldId) {
        // Bit 0x8 drives both the overlay's visibility and the preview button's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Locals start at 0, false or null. When a block is skipped its value stays at that
        // default, and the views reading it are skipped too because they test the same or a
        // narrower mask.
        long dirtyFlags = 0;
        int viewModelCutSceneCountGet = 0;
        int viewModelStepUpperLimitGet = 0;
        int viewModelCutSceneCountInt0 = 0;
        int viewModelIsVideoModeViewVISIBLEViewINVISIBLE = 0;
        java.lang.Integer viewModelStepUpperLimitGetJavaLangObjectNull = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelIsVideoModeGet = false;
        jp.cylevia.teachme_biz.viewmodel.VideoSnapshotViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsVideoMode = null;
        boolean viewModelIsVideoModeGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelStepUpperLimit = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCutSceneCount = null;
        boolean viewModelCutSceneCountInt0ViewModelCutSceneCountInt00 = false;
        java.lang.Integer viewModelCutSceneCountGetJavaLangObjectNull = null;
        java.lang.Boolean viewModelIsVideoModeGetJavaLangObjectNull = null;

        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3b covers the three value bits plus model (0x10) and everything (0x20). A footer-only
        // change (0x4) skips every read.
        if ((dirtyFlags & 0x3bL) != 0) {


            // 0x39: the count is needed even when only isVideoMode (0x8) changed, because the
            // preview button depends on both.
            if ((dirtyFlags & 0x39L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cutSceneCount
                        viewModelCutSceneCount = viewModel.cutSceneCount;
                    }
                    // Registers the current observable under slot 0 so its changes reach
                    // onChangeViewModelCutSceneCount. With a null model, the observable here is
                    // null, and safeUnbox turns a missing count into 0.
                    updateRegistration(0, viewModelCutSceneCount);


                    if (viewModelCutSceneCount != null) {
                        // read viewModel.cutSceneCount.get()
                        viewModelCutSceneCountGetJavaLangObjectNull = viewModelCutSceneCount.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.cutSceneCount.get())
                    viewModelCutSceneCountInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCutSceneCountGetJavaLangObjectNull);


                    // read ViewDataBinding.safeUnbox(viewModel.cutSceneCount.get()) == 0
                    viewModelCutSceneCountInt0ViewModelCutSceneCountInt00 = (viewModelCutSceneCountInt0) == (0);
                // 0x200 marks a zero count and 0x100 a nonzero one. 0x100 is what later forces
                // isVideoMode to be read even when its own bits are clear.
                if((dirtyFlags & 0x39L) != 0) {
                    if(viewModelCutSceneCountInt0ViewModelCutSceneCountInt00) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // The limit is read only when it, the model or everything changed. A null model or
            // value unboxes to 0.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stepUpperLimit
                        viewModelStepUpperLimit = viewModel.stepUpperLimit;
                    }
                    updateRegistration(1, viewModelStepUpperLimit);


                    if (viewModelStepUpperLimit != null) {
                        // read viewModel.stepUpperLimit.get()
                        viewModelStepUpperLimitGetJavaLangObjectNull = viewModelStepUpperLimit.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.stepUpperLimit.get())
                    viewModelStepUpperLimitGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStepUpperLimitGetJavaLangObjectNull);
            }
            // 0x38: the flag is read when it, the model or everything changed, and safeUnbox turns
            // null into false. The overlay is VISIBLE when the flag is true and INVISIBLE, still
            // holding its space, when false.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVideoMode
                        viewModelIsVideoMode = viewModel.isVideoMode;
                    }
                    updateRegistration(3, viewModelIsVideoMode);


                    if (viewModelIsVideoMode != null) {
                        // read viewModel.isVideoMode.get()
                        viewModelIsVideoModeGetJavaLangObjectNull = viewModelIsVideoMode.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.isVideoMode.get())
                    viewModelIsVideoModeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVideoModeGetJavaLangObjectNull);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsVideoModeGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isVideoMode ? View.VISIBLE : View.INVISIBLE
                    viewModelIsVideoModeViewVISIBLEViewINVISIBLE = ((viewModelIsVideoModeGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }

        // Runs when the count is nonzero. If only the count changed (0x1), the block above was
        // skipped, so isVideoMode is read here for the preview button. Example: the count goes
        // from 0 to 3 in video mode, the flag reads true, and the button stays disabled.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isVideoMode
                    viewModelIsVideoMode = viewModel.isVideoMode;
                }
                updateRegistration(3, viewModelIsVideoMode);


                if (viewModelIsVideoMode != null) {
                    // read viewModel.isVideoMode.get()
                    viewModelIsVideoModeGetJavaLangObjectNull = viewModelIsVideoMode.get();
                }


                // read ViewDataBinding.safeUnbox(viewModel.isVideoMode.get())
                viewModelIsVideoModeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVideoModeGetJavaLangObjectNull);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsVideoModeGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        // A zero count forces true; otherwise the video-mode flag decides. The preview button is
        // enabled on the negation, that is, only with scenes cut and outside video mode. Example:
        // count 2 and flag false give false, so the button is enabled; count 0 gives true, so it
        // is disabled.
        if ((dirtyFlags & 0x39L) != 0) {

                // read ViewDataBinding.safeUnbox(viewModel.cutSceneCount.get()) == 0 ? true : viewModel.isVideoMode
                viewModelIsVideoModeGet = viewModelCutSceneCountInt0ViewModelCutSceneCountInt00 ? true : viewModelIsVideoModeGet;
                if((dirtyFlags & 0x39L) != 0) {
                    if(viewModelIsVideoModeGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read !(ViewDataBinding.safeUnbox(viewModel.cutSceneCount.get()) == 0 ? true : viewModel.isVideoMode)
                androidDatabindingViewDataBindingSafeUnboxViewModelIsVideoModeGet = !viewModelIsVideoModeGet;
        }
        // The listeners don't depend on model values, so they are attached only on a full
        // invalidation, which makes the first pass attach them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.cancelButton.setOnClickListener(mCallback38);
            this.doneButton.setOnClickListener(mCallback39);
            this.imageCutButton.setOnClickListener(mCallback36);
            this.previewButton.setOnClickListener(mCallback35);
            this.videoCutButton.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView2.setVisibility(viewModelIsVideoModeViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            this.previewButton.setEnabled(androidDatabindingViewDataBindingSafeUnboxViewModelIsVideoModeGet);
        }
        // 0x31 rather than 0x39: the footer's count need not be pushed again when only isVideoMode
        // changed.
        if ((dirtyFlags & 0x31L) != 0) {

            this.textView.setCurrent(viewModelCutSceneCountInt0);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.textView.setLimit(viewModelStepUpperLimitGet);
        }
        // Runs the footer's pending pass after its count and limit were set above, so that pass
        // sees the new values.
        executeBindingsOn(textView);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each listener in the constructor: 1 preview, 2 image
        // cut, 3 video cut, 4 cancel, 5 done. With no model set, or an unknown id, a click does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.cylevia.teachme_biz.viewmodel.VideoSnapshotViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickPreview();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.cylevia.teachme_biz.viewmodel.VideoSnapshotViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickImageCut();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.cylevia.teachme_biz.viewmodel.VideoSnapshotViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The video-cut button (3) starts a cut, while the done button (5) ends in
                    // clickVideoCutOut.
                    viewModel.clickStartVideoCut();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.cylevia.teachme_biz.viewmodel.VideoSnapshotViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickCancel();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.cylevia.teachme_biz.viewmodel.VideoSnapshotViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickVideoCutOut();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
