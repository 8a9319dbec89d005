package jp.cylevia.teachme_biz.controller.browse.list;

import provider.ViewModelCreator;

import jp.cylevia.teachme_biz.repository.IBrowseManualRepository;

/**
 * Each get() builds a new ManualSearchResultViewModel.
 */
public final class ManualSearchResultViewModel_Factory implements ViewModelCreator {

    public final ViewModelCreator<IBrowseManualRepository> repositoryProvider;

    public ManualSearchResultViewModel_Factory(ViewModelCreator<IBrowseManualRepository> repository) {
        this.repositoryProvider = repository;
    }

    public static ManualSearchResultViewModel_Factory create(ViewModelCreator<IBrowseManualRepository> repository) {
        return new ManualSearchResultViewModel_Factory(repository);
    }

    public static ManualSearchResultViewModel newInstance(IBrowseManualRepository repository) {
        return new ManualSearchResultViewModel(repository);
    }

    @Override
    public ManualSearchResultViewModel get() {
        // The repository comes fresh from the provider on each call, so sharing depends on that
        // provider.
        return newInstance(repositoryProvider.get());
    }
}
