/*
 * Dagger-style members injector that writes the given dispatching injector straight into the
 * activity's fragmentInjector field.
 */
package jp.cylevia.teachme_biz.controller.browse.list;

import dagger.android.DispatchingAndroidInjector;

public final class ManualSearchCriteriaActivity_MembersInjector {
    public static void injectFragmentInjector(ManualSearchCriteriaActivity instance, DispatchingAndroidInjector<Object> injector) {
        instance.fragmentInjector = injector;
    }
}
