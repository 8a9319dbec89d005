/*
 * Runs one of two no-argument handlers on a GroupExistenceConfirmationViewModel, chosen by the
 * kind given at construction.
 */
package app.listeners;

import functions.Runnable;

import jp.cylevia.teachme_biz.authentication.presentation.GroupExistenceConfirmationViewModel;

public final class ViewModelRunnable
implements Runnable {
    public final int kind;
    public final GroupExistenceConfirmationViewModel viewModel;

    public ViewModelRunnable(GroupExistenceConfirmationViewModel groupExistenceConfirmationViewModel, int n) {
        this.kind = n;
        this.viewModel = groupExistenceConfirmationViewModel;
    }

    @Override
    public final void run() {
        // Kind 0 runs login$lambda_6. Every other value, not just 1, runs
        // inquireGroupIdName$lambda_4.
        if (this.kind != 0) {
            GroupExistenceConfirmationViewModel.inquireGroupIdName$lambda_4(this.viewModel);
            return;
        }
        GroupExistenceConfirmationViewModel.login$lambda_6(this.viewModel);
    }
}
