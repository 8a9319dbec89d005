/*
 * Sends a view click to one of two handlers on a GroupExistenceConfirmationFragment, chosen by the
 * kind the caller supplies.
 */
package app.listeners;

import android.view.View;

import jp.cylevia.teachme_biz.authentication.presentation.GroupExistenceConfirmationFragment;

public final class ViewClickListener
implements View.OnClickListener {
    public final int kind;
    public final GroupExistenceConfirmationFragment fragment;

    public ViewClickListener(GroupExistenceConfirmationFragment groupExistenceConfirmationFragment, int n) {
        this.kind = n;
        this.fragment = groupExistenceConfirmationFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects onViewCreated$lambda_2. Every other value, negative ones included, goes
        // to onViewCreated$lambda_4.
        if (this.kind != 0) {
            GroupExistenceConfirmationFragment.onViewCreated$lambda_4(this.fragment, view);
            return;
        }
        GroupExistenceConfirmationFragment.onViewCreated$lambda_2(this.fragment, view);
    }
}
