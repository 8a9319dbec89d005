/*
 * Lets one View.OnClickListener class stand for four click handlers of a LoginFragment. The index
 * given at construction picks the handler, and onClick passes the fragment and the clicked view to
 * it.
 */
package app.login.listeners;

import android.view.View;

import jp.cylevia.teachme_biz.ui.login.LoginFragment;

public final class LoginClickListener implements View.OnClickListener {

    public final LoginFragment fragment;
    public final int index;

    public LoginClickListener(LoginFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 2 select lambda_1 to lambda_3, and any other value, negative ones included,
        // falls through to lambda_4.
        switch (index) {
            case 0: LoginFragment.onViewCreated$lambda_1(fragment, view); break;
            case 1: LoginFragment.onViewCreated$lambda_2(fragment, view); break;
            case 2: LoginFragment.onViewCreated$lambda_3(fragment, view); break;
            default: LoginFragment.onViewCreated$lambda_4(fragment, view); break;
        }
    }

}
