/*
 * Binds the edit-contents screen's views to an EditContentsViewModel. setViewModel, changes to the
 * viewModel's manualCover ObservableField and changes reported by the TeachmeContents it holds
 * each set a bit in mDirtyFlags and request a rebind, and executeBindings later reads and clears
 * those bits. From the current TeachmeContents it styles the done button and shows or hides
 * inProgressView. On a full rebind it attaches two click listeners that route through
 * _internalCallbackOnClick to the viewModel. The included navibar binding is invalidated, checked
 * for pending work, given the lifecycle owner and executed together with this one.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.cylevia.teachme_biz.R;

public class EditContentsBindingImpl extends EditContentsBinding implements jp.cylevia.teachme_biz.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included-layouts table is sized to the 11 binding slots that mapBindings fills; the
        // navibar layout included in the view at slot 1 goes into slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"navibar"},
            new int[] {5},
            new int[] {jp.cylevia.teachme_biz.R.layout.navibar});
        // These views are found by resource id rather than by tag, and each entry names the slot
        // the view lands in; slots 6 to 10 are only exposed as fields and are never bound below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.cylevia.teachme_biz.R.id.layoutPublishButton, 6);
        sViewsWithIds.put(jp.cylevia.teachme_biz.R.id.editContentsList, 7);
        sViewsWithIds.put(jp.cylevia.teachme_biz.R.id.footer_layout, 8);
        sViewsWithIds.put(jp.cylevia.teachme_biz.R.id.draft_save_button, 9);
        sViewsWithIds.put(jp.cylevia.teachme_biz.R.id.footer_menu, 10);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @Nullable
    public final jp.cylevia.teachme_biz.databinding.NavibarBinding mboundView1;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public EditContentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into 11 slots and hands the array to the main constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public EditContentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to super is the number of observed local fields, matching the registrations
        // 0 and 1 made in executeBindings; each bindings index selects the view cast for the
        // matching field of EditContentsBinding.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (jp.cylevia.teachme_biz.controller.edit.content.EditContentsListView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            );
        // Clears the tags by which mapBindings found the views that are bound here.
        this.doneButton.setTag(null);
        this.headerLayout.setTag(null);
        this.headerMenuButton.setTag(null);
        this.inProgressView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (jp.cylevia.teachme_biz.databinding.NavibarBinding) bindings[5];
        // Marks the navibar binding as contained in this one, so its bindings are run from this
        // binding's executeBindings through the executeBindingsOn call at its end.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // listeners
        mCallback4 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 1);
        // This listener carries source id 2 and the one above carries id 1;
        // _internalCallbackOnClick switches on these ids to tell the done button from the header
        // menu button.
        mCallback5 = new jp.cylevia.teachme_biz.generated.callback.OnClickListener(this, 2);
        // invalidateAll replaces the all-ones initial mDirtyFlags with 0x8, so the first pass
        // recomputes every value and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not OR-ed, so earlier bits are dropped; 0x8 alone is
                // enough because every value block tests the mask 0xf, which includes it.
                mDirtyFlags = 0x8L;
        }
        // The navibar include is invalidated too, because its bindings run inside this binding's
        // executeBindings.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included navibar also counts, even when this binding's own flags are
        // clear.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the variable id this binding treats as viewModel; any other id is ignored and
        // reported as not set by returning false.
        if (21 == variableId) {
            setViewModel((jp.cylevia.teachme_biz.controller.edit.content.EditContentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.cylevia.teachme_biz.controller.edit.content.EditContentsViewModel ViewModel) {
        // The field is written before the flag bit is set, so the pass requested below reads the
        // new viewModel; that pass re-reads manualCover and moves both observer registrations to
        // the new objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument of updateRegistration in executeBindings: 0 is
        // the TeachmeContents from manualCover.get(), and 1 is the manualCover field itself.
        // Returning true marks the binding dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelManualCoverGet((jp.cylevia.teachme_biz.model.modelobject.TeachmeContents) object, fieldId);
            case 1 :
                return onChangeViewModelManualCover((androidx.databinding.ObservableField<jp.cylevia.teachme_biz.model.modelobject.TeachmeContents>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelManualCoverGet(jp.cylevia.teachme_biz.model.modelobject.TeachmeContents ViewModelManualCoverGet, int fieldId) {
        // Only fieldId 0, the whole-object change notification, is acted on; a notification for a
        // single property id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelManualCover(androidx.databinding.ObservableField<jp.cylevia.teachme_biz.model.modelobject.TeachmeContents> ViewModelManualCover, int fieldId) {
        // An ObservableField reports a new value with fieldId 0; setting 0x2 makes the next pass
        // re-read get() and register the new contents object.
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
            // The flags are copied and cleared under the lock, so a change arriving while the
            // views are being updated sets fresh bits and schedules another pass rather than being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        jp.cylevia.teachme_biz.controller.edit.content.EditContentsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<jp.cylevia.teachme_biz.model.modelobject.TeachmeContents> viewModelManualCover = null;
        boolean viewModelManualCoverGetIsInReview = false;
        android.graphics.drawable.Drawable doneButtonAndroidDrawableButtonWhiteWithBlueEdgeDoneButtonAndroidDrawableButtonBlue = null;
        int viewModelManualCoverGetIsInReviewDoneButtonAndroidColorWhiteDoneButtonAndroidColorBlue = 0;
        boolean viewModelManualCoverGetIsEditable = false;
        int viewModelManualCoverGetIsEditableViewGONEViewVISIBLE = 0;
        jp.cylevia.teachme_biz.model.modelobject.TeachmeContents viewModelManualCoverGet = null;

        // Any of the four stored flags recomputes every derived value; with a null viewModel,
        // manualCover or contents, the reads below are skipped and both booleans stay false.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.manualCover
                    viewModelManualCover = viewModel.getManualCover();
                }
                // Moves the observer from the previously watched field to this one, or drops it
                // when this one is null; this registration is what feeds onFieldChange with
                // localFieldId 1.
                updateRegistration(1, viewModelManualCover);


                if (viewModelManualCover != null) {
                    // read viewModel.manualCover.get()
                    viewModelManualCoverGet = viewModelManualCover.get();
                }
                updateRegistration(0, viewModelManualCoverGet);


                if (viewModelManualCoverGet != null) {
                    // read viewModel.manualCover.get().isInReview
                    viewModelManualCoverGetIsInReview = viewModelManualCoverGet.isInReview();
                    // read viewModel.manualCover.get().isEditable
                    viewModelManualCoverGetIsEditable = viewModelManualCoverGet.isEditable();
                }
            // These bits record only which branch was taken, and they are set on the local copy,
            // which is never written back to mDirtyFlags.
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelManualCoverGetIsInReview) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelManualCoverGetIsEditable) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.manualCover.get().isInReview ? @color/blue : @color/white
                viewModelManualCoverGetIsInReviewDoneButtonAndroidColorWhiteDoneButtonAndroidColorBlue = viewModelManualCoverGetIsInReview ? getColorFromResource(doneButton, R.color.blue) : getColorFromResource(doneButton, R.color.white);
                // read viewModel.manualCover.get().isInReview ? @drawable/button_white_with_blue_edge : @drawable/button_blue
                doneButtonAndroidDrawableButtonWhiteWithBlueEdgeDoneButtonAndroidDrawableButtonBlue = viewModelManualCoverGetIsInReview ? androidx.appcompat.content.res.AppCompatResources.getDrawable(doneButton.getContext(), R.drawable.button_white_with_blue_edge) : androidx.appcompat.content.res.AppCompatResources.getDrawable(doneButton.getContext(), R.drawable.button_blue);
                // read viewModel.manualCover.get().isEditable ? View.GONE : View.VISIBLE
                viewModelManualCoverGetIsEditableViewGONEViewVISIBLE = viewModelManualCoverGetIsEditable ? View.GONE : View.VISIBLE;
        }
        // Example: contents in review give the done button the button_white_with_blue_edge
        // background and blue text, while contents not in review, or no contents at all, give
        // button_blue and white text. Editable contents set inProgressView to GONE; otherwise it
        // is VISIBLE. setApprovalStatus receives the contents object even when it is null.
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.doneButton, doneButtonAndroidDrawableButtonWhiteWithBlueEdgeDoneButtonAndroidDrawableButtonBlue);
            this.doneButton.setTextColor(viewModelManualCoverGetIsInReviewDoneButtonAndroidColorWhiteDoneButtonAndroidColorBlue);
            jp.cylevia.teachme_biz.controller.edit.EditManualBindingHelper.setApprovalStatus(this.doneButton, viewModelManualCoverGet);
            this.inProgressView.setVisibility(viewModelManualCoverGetIsEditableViewGONEViewVISIBLE);
        }
        // Listeners are set only on a full rebind (0x8) because they look up mViewModel at click
        // time and need no refresh when the viewModel changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.doneButton.setOnClickListener(mCallback5);
            this.headerMenuButton.setOnClickListener(mCallback4);
        }
        // The included navibar is bound last, after this layout's own views.
        executeBindingsOn(mboundView1);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch reads mViewModel into a local variable once and does nothing when no
        // viewModel has been set.
        if (sourceId == 1) {
            // localize variables for thread safety
            jp.cylevia.teachme_biz.controller.edit.content.EditContentsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.showHeaderMenuDialog();
            }
        }
        else if (sourceId == 2) {
            // localize variables for thread safety
            jp.cylevia.teachme_biz.controller.edit.content.EditContentsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.clickDone();
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.manualCover.get()
        0x2L: viewModel.manualCover
        0x4L: viewModel
        0x8L: full rebind (click listeners)
    */
}
