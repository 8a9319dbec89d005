package jp.cylevia.teachme_biz.ui.login;

import b6.InjectorFactory;

public final class LoginActivity_MembersInjector {
	/**
	 * Overwrites the activity's fragmentInjector; a null argument is stored as is.
	 */
	public static void injectFragmentInjector(LoginActivity instance,
			InjectorFactory<Object> fragmentInjector) {
		instance.fragmentInjector = fragmentInjector;
	}
}
