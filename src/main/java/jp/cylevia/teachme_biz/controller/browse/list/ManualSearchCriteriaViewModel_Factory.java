/*
 * Builds ManualSearchCriteriaViewModel on demand. The factory keeps a repository provider, and
 * each get() pulls a repository from it and passes it to newInstance, so every call returns a new
 * view model. Whether those view models share one repository depends on the supplied provider.
 */
package jp.cylevia.teachme_biz.controller.browse.list;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.repository.IFolderRepository;

public final class ManualSearchCriteriaViewModel_Factory implements Provider {
    public final Provider<IFolderRepository> folderRepositoryProvider;

    public ManualSearchCriteriaViewModel_Factory(Provider<IFolderRepository> folderRepositoryProvider) {
        this.folderRepositoryProvider = folderRepositoryProvider;
    }

    public static ManualSearchCriteriaViewModel_Factory create(Provider<IFolderRepository> folderRepository) {
        return new ManualSearchCriteriaViewModel_Factory(folderRepository);
    }

    public static ManualSearchCriteriaViewModel newInstance(IFolderRepository repository) {
        return new ManualSearchCriteriaViewModel(repository);
    }

    @Override
    public ManualSearchCriteriaViewModel get() {
        return newInstance(folderRepositoryProvider.get());
    }
}
