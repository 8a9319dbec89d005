/*
 * Builds ManualSearchResultViewModel on demand. The factory keeps a repository provider, and each
 * get() pulls a repository from it and passes it to newInstance, so every call returns a new view
 * model. Whether those view models share one repository depends on the supplied provider.
 */
package jp.cylevia.teachme_biz.controller.browse.list;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.repository.IBrowseManualRepository;

public final class ManualSearchResultViewModel_Factory implements Provider {

    public final Provider<IBrowseManualRepository> repositoryProvider;

    public ManualSearchResultViewModel_Factory(Provider<IBrowseManualRepository> repository) {
        this.repositoryProvider = repository;
    }

    public static ManualSearchResultViewModel_Factory create(Provider<IBrowseManualRepository> repository) {
        return new ManualSearchResultViewModel_Factory(repository);
    }

    public static ManualSearchResultViewModel newInstance(IBrowseManualRepository repository) {
        return new ManualSearchResultViewModel(repository);
    }

    @Override
    public ManualSearchResultViewModel get() {
        return newInstance(repositoryProvider.get());
    }
}
