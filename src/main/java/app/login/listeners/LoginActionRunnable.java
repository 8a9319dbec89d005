/*
 * Binds a LoginViewModel to a case index so one class can serve as two callbacks. run() calls
 * login$lambda_2 for index 0 and login$lambda_0 for any other index.
 */
package app.login.listeners;

import jp.cylevia.teachme_biz.ui.login.LoginViewModel;

public final class LoginActionRunnable implements h6.a_2 {

    public final LoginViewModel viewModel;
    public final int index;

    public LoginActionRunnable(LoginViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0: LoginViewModel.login$lambda_2(viewModel); break;
            default: LoginViewModel.login$lambda_0(viewModel); break;
        }
    }

}
