/*
 * Interface for a component that injects into App, built by a nested Builder from an Application.
 */
package jp.cylevia.teachme_biz.di;

import android.app.Application;

import jp.cylevia.teachme_biz.App;

public interface AppComponent {

    void inject(App app);

    interface Builder {
        Builder application(Application application);

        AppComponent build();
    }

}
