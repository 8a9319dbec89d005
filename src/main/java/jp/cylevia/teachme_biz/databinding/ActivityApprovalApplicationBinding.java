/*
 * Abstract binding for the approval application screen. It holds non-null references to the done
 * button, header, revision list and title, along with the bindable view model field.
 * ActivityApprovalApplicationBindingImpl implements setViewModel to store the model and schedule a
 * rebind.
 */
package jp.cylevia.teachme_biz.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.cylevia.teachme_biz.controller.edit.property.revision.ApprovalApplicationViewModel;

public abstract class ActivityApprovalApplicationBinding extends ViewDataBinding {
    @NonNull
    public final TextView doneButton;
    @NonNull
    public final FrameLayout header;
    /**
     * Starts as null and may be null, which the subclass checks before reading from it or
     * forwarding clicks.
     */
    @Bindable
    public ApprovalApplicationViewModel mViewModel;
    @NonNull
    public final RecyclerView revisionRecyclerView;
    @NonNull
    public final TextView title;

    public abstract void setViewModel(@Nullable ApprovalApplicationViewModel approvalApplicationViewModel);

    /**
     * The four views are stored as given. obj, view and i go straight to ViewDataBinding.
     */
    public ActivityApprovalApplicationBinding(Object obj, View view, int i, TextView doneButton, FrameLayout header, RecyclerView revisionRecyclerView, TextView title) {
        super(obj, view, i);
        this.doneButton = doneButton;
        this.header = header;
        this.revisionRecyclerView = revisionRecyclerView;
        this.title = title;
    }
}
