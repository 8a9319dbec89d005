/*
 * Concrete approval-screen binding that ties the view model to the views through three bits in
 * mDirtyFlags. invalidateAll sets bit 4, setViewModel sets bit 2, and a change in the observed
 * revision mode field sets bit 1. executeBindings consumes these bits to attach the done button
 * listener, copy the button text from the view model and choose the title from the revision mode.
 * Clicks on the done button come back through _internalCallbackOnClick to the view model.
 */
package jp.cylevia.teachme_biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.edit.property.revision.ApprovalApplicationViewModel;
import jp.cylevia.teachme_biz.controller.edit.property.revision.RevisionMode;
import jp.cylevia.teachme_biz.generated.callback.OnClickListener;

public class ActivityApprovalApplicationBindingImpl extends ActivityApprovalApplicationBinding implements OnClickListener.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    public final View.OnClickListener mDoneButtonCallback;
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Only the header (slot 3) and the revision list (slot 4) are looked up by id. The
        // constructor casts slot 0 to the root layout, slot 1 to the title and slot 2 to the done
        // button.
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.revision_recycler_view, 4);
    }

    public ActivityApprovalApplicationBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public ActivityApprovalApplicationBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 1 passed here reserves one observed-field slot, slot 0, which executeBindings
        // registers for the revision mode.
        super(dataBindingComponent, view, 1, (TextView) bindings[2], (FrameLayout) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.doneButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        // The callback is created before invalidateAll, so it exists by the time the pending
        // rebind attaches it to the done button.
        this.mDoneButtonCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // After construction the flags equal 4. The first executeBindings then attaches the
            // click listener, and because 4 falls inside masks 6 and 7, it also sets both texts.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 21 is accepted. Any other id returns false and the value is ignored.
        if (21 != i) {
            return false;
        }
        setViewModel((ApprovalApplicationViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(@Nullable ApprovalApplicationViewModel approvalApplicationViewModel) {
        this.mViewModel = approvalApplicationViewModel;
        synchronized (this) {
            // Bit 2 falls inside masks 6 and 7, so the next pass refreshes the button text and the
            // title and registers the new model's revision mode field.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        // Only local field slot 0, the revision mode registered in executeBindings, is handled.
        if (i != 0) {
            return false;
        }
        return onChangeViewModelRevisionMode((ObservableField) obj, fieldId);
    }

    public final boolean onChangeViewModelRevisionMode(ObservableField<RevisionMode> observableField, int i) {
        // Only fieldId 0 sets bit 1 and returns true. Any other id returns false and leaves the
        // flags unchanged.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the same lock the setters use, so a change made
        // while this pass runs sets new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String buttonText = null;
        ApprovalApplicationViewModel approvalApplicationViewModel = this.mViewModel;
        int i = 0;
        String titleText;
        if ((dirtyFlags & 7) != 0) {
            ObservableField observableField;
            if (approvalApplicationViewModel != null) {
                observableField = approvalApplicationViewModel.getRevisionMode();
            } else {
                observableField = null;
            }
            // Ties slot 0 to the current model's revision mode field, so later changes to that
            // field reach onFieldChange with slot 0.
            updateRegistration(0, observableField);
            RevisionMode revisionMode = observableField != null ? (RevisionMode) observableField.get() : null;
            // A null model, a null field and a null value all count as not APPLICATE.
            boolean isApplicate = revisionMode == RevisionMode.APPLICATE;
            if ((dirtyFlags & 7) != 0) {
                long modeFlag;
                if (isApplicate) {
                    modeFlag = 16;
                } else {
                    modeFlag = 8;
                }
                dirtyFlags |= modeFlag;
            }
            TextView textView = this.title;
            if (!isApplicate) {
                i = 1;
            }
            // Example: with mode APPLICATE, i stays 0 and the title reads
            // R.string.approval_request. Any other mode, including null, sets i to 1 and gives
            // R.string.revision_history.
            titleText = textView.getResources().getString(i != 0 ? R.string.revision_history : R.string.approval_request);
            // The text is read only after a model change or a full invalidation. On a
            // revision-mode change alone (flags 1), buttonText stays null, but the button is not
            // written then either, since 1 & 6 is 0.
            if ((dirtyFlags & 6) != 0 && approvalApplicationViewModel != null) {
                buttonText = approvalApplicationViewModel.getButtonText();
            }
        } else {
            titleText = null;
        }
        // Bit 4 comes only from invalidateAll, so the listener is attached after construction or a
        // full invalidation, not on every pass.
        if ((4 & dirtyFlags) != 0) {
            this.doneButton.setOnClickListener(this.mDoneButtonCallback);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.doneButton, buttonText);
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.title, titleText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        ApprovalApplicationViewModel approvalApplicationViewModel = this.mViewModel;
        // The callback id and view are ignored, and the click is dropped while no view model is
        // set.
        if ((approvalApplicationViewModel != null ? 1 : 0) != 0) {
            approvalApplicationViewModel.clickDoneButton();
        }
    }
}
