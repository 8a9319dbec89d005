/*
 * Assigns the ViewModelProvider.Factory that LoginFragment uses, by setting its field directly.
 */
package jp.cylevia.teachme_biz.ui.login;

import androidx.lifecycle.ViewModelProvider;

public final class LoginFragment_MembersInjector {
	public static void injectViewModelFactory(LoginFragment instance,
			ViewModelProvider.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
