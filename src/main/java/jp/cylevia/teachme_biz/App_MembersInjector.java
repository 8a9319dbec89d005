/*
 * Holds static setters that assign App's two public injected fields, one per field; each does only
 * the assignment, so it must run before anything reads those fields.
 */
package jp.cylevia.teachme_biz;

import dagger.android.DispatchingAndroidInjector;

import jp.cylevia.teachme_biz.notification.update.IUpdateNotificationRepository;

public final class App_MembersInjector {
	public static void injectDispatchingActivityInjector(App instance,
			DispatchingAndroidInjector<Object> dispatchingActivityInjector) {
		instance.dispatchingActivityInjector = dispatchingActivityInjector;
	}

	public static void injectUpdateNotificationRepository(App instance,
			IUpdateNotificationRepository updateNotificationRepository) {
		instance.updateNotificationRepository = updateNotificationRepository;
	}
}
