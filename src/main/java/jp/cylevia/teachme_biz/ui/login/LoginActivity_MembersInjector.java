/*
 * Assigns the fragment injector that LoginActivity uses to inject its fragments, by setting the
 * field directly.
 */
package jp.cylevia.teachme_biz.ui.login;

import dagger.android.DispatchingAndroidInjector;

public final class LoginActivity_MembersInjector {
	public static void injectFragmentInjector(LoginActivity instance,
			DispatchingAndroidInjector<Object> fragmentInjector) {
		instance.fragmentInjector = fragmentInjector;
	}
}
