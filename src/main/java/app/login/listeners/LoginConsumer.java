/*
 * Routes a value from an f_2 accept call to one of four LoginViewModel handlers chosen by index,
 * casting the value to the type each handler expects.
 */
package app.login.listeners;

import h6.f_2;

import jp.cylevia.teachme_biz.features.authentication.domain.PasswordResetNotificationRecipient;
import jp.cylevia.teachme_biz.ui.login.LoginViewModel;

public final class LoginConsumer implements f_2 {

    public final LoginViewModel viewModel;
    public final int index;

    public LoginConsumer(LoginViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        // The cast follows index, not the value. Index 1 needs a
        // PasswordResetNotificationRecipient and every other index needs a Throwable, otherwise a
        // ClassCastException is thrown.
        switch (index) {
            case 0: LoginViewModel.login$lambda_3(viewModel, (Throwable) o); break;
            case 1: LoginViewModel.resetPassword$lambda_4(viewModel, (PasswordResetNotificationRecipient) o); break;
            case 2: viewModel.showError((Throwable) o); break;
            default: LoginViewModel.login$lambda_1(viewModel, (Throwable) o); break;
        }
    }

}
