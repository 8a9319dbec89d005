/*
 * Creates FolderRepository objects for the dependency injector from one IFolderApiClient provider.
 * get() asks the provider for a client each time and hands it to newInstance. create() and the
 * constructor just keep the provider, and newInstance accepts a ready client directly.
 */
package jp.cylevia.teachme_biz.infrastructure.repository.folder;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.infrastructure.api.folder.IFolderApiClient;

public final class FolderRepository_Factory implements Provider<FolderRepository> {
    public final Provider<IFolderApiClient> apiClientProvider;

    public FolderRepository_Factory(Provider<IFolderApiClient> apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    public static FolderRepository_Factory create(
            Provider<IFolderApiClient> apiClientProvider) {
        return new FolderRepository_Factory(apiClientProvider);
    }

    public static FolderRepository newInstance(IFolderApiClient apiClient) {
        return new FolderRepository(apiClient);
    }

    @Override public FolderRepository get() {
        return newInstance(apiClientProvider.get());
    }
}
