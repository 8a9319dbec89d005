/*
 * Owns app-wide startup: onCreate stores the static instance, reads the debuggable flag, builds
 * the Dagger component that fills the two public fields, then registers lifecycle callbacks. Every
 * activity resume then calls checkAppUpdate, which fetches the update condition on the io
 * scheduler and handles it on the main thread. NotificationDialogManager's loading flag is the
 * state these calls share: it is raised before a fetch and cleared in both outcomes, so
 * overlapping resumes do not start a second fetch.
 */
package jp.cylevia.teachme_biz;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import jp.cylevia.teachme_biz.controller.util.NotificationDialogManager;
import jp.cylevia.teachme_biz.di.DaggerAppComponent;
import jp.cylevia.teachme_biz.notification.update.IUpdateNotificationRepository;

/**
 * The application: builds the Dagger graph and injects itself, so activities and fragments get their
 * injectors from {@link #androidInjector()}.
 */
public class App extends Application implements HasAndroidInjector {
    /**
     * False until onCreate runs; afterwards true only when the installed package carries
     * FLAG_DEBUGGABLE.
     */
    public static boolean sIsDebuggable;

    /**
     * Null before onCreate, so getInstance returns null if called earlier.
     */
    private static App sInstance;

    /**
     * Written by App_MembersInjector during the inject call in onCreate; null until then.
     */
    public DispatchingAndroidInjector<Object> dispatchingActivityInjector;

    /**
     * checkAppUpdate checks this for null and skips the check rather than failing.
     */
    public IUpdateNotificationRepository updateNotificationRepository;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        sIsDebuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Injection runs before the callbacks are registered, so the repository is set by the time
        // the first resume arrives.
        DaggerAppComponent.builder().application(this).build().inject(this);
        registerActivityLifecycleCallbacks(new UpdateCheckCallbacks());
    }

    /**
     * Asks for the app-update notice when a screen comes to the front (not on the splash screen,
     * and not while a check is running); the repository spaces the requests out. The dialog, or
     * the unfinished-task reminder when no check was due, is shown on that screen.
     */
    private void checkAppUpdate(final Activity activity) {
        if (updateNotificationRepository == null
                || NotificationDialogManager.INSTANCE.excludeDisplayTarget(activity)
                || NotificationDialogManager.INSTANCE.isLoading()) {
            return;
        }
        // Raised before subscribing so a resume during the fetch stops at the isLoading test; both
        // the success and the error handler lower it again.
        NotificationDialogManager.INSTANCE.setLoading(true);
        updateNotificationRepository.fetchUpdateCondition()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(condition -> {
                    NotificationDialogManager.INSTANCE.setLoading(false);
                    // The result can arrive after the screen has closed; the dialog is then
                    // skipped, but the flag is already cleared.
                    if (!activity.isFinishing()) {
                        NotificationDialogManager.INSTANCE.showAppUpdateDialogIfNeeded(activity, condition);
                    }
                }, error -> {
                    NotificationDialogManager.INSTANCE.setLoading(false);
                    if (!activity.isFinishing()) {
                        NotificationDialogManager.INSTANCE.notifyError(activity, error);
                    }
                });
    }

    private class UpdateCheckCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Runs on every resume, including a return from another screen, so the update check
            // repeats.
            checkAppUpdate(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Returns the dispatcher injected in onCreate; before that it is null.
        return dispatchingActivityInjector;
    }
}
