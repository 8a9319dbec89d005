package jp.cylevia.teachme_biz;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import jp.cylevia.teachme_biz.di.DaggerAppComponent;
import jp.cylevia.teachme_biz.notification.update.IUpdateNotificationRepository;

/**
 * The application: builds the Dagger graph and injects itself, so activities and fragments get their
 * injectors from {@link #androidInjector()}.
 */
public class App extends Application implements HasAndroidInjector {
    public static boolean sIsDebuggable;

    private static App sInstance;

    public DispatchingAndroidInjector<Object> dispatchingActivityInjector;

    public IUpdateNotificationRepository updateNotificationRepository;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        sIsDebuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        DaggerAppComponent.builder().application(this).build().inject(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingActivityInjector;
    }
}
