package jp.cylevia.teachme_biz.controller.browse.list;

import injector.InjectorFactory;

public final class ManualSearchResultActivity_MembersInjector {
    public static void injectFragmentInjector(ManualSearchResultActivity instance, InjectorFactory<Object> injector) {
        instance.fragmentInjector = injector;
    }
}
