/*
 * Dagger-style members injector that writes the supplied ViewModelProvider.Factory into the
 * fragment's viewModelFactory field.
 */
package jp.cylevia.teachme_biz.controller.browse.list;

import androidx.lifecycle.ViewModelProvider;

public final class ManualSearchCriteriaFragment_MembersInjector {
    public static void injectViewModelFactory(ManualSearchCriteriaFragment instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
