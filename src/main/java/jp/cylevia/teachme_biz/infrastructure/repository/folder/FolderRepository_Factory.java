package jp.cylevia.teachme_biz.infrastructure.repository.folder;

import b7.a_2;

import jp.cylevia.teachme_biz.infrastructure.api.folder.IFolderApiClient;

/**
 * Every get() reads the client from the provider again and wraps it in a new FolderRepository;
 * nothing is cached here.
 */
public final class FolderRepository_Factory implements a_2<FolderRepository> {
    public final a_2<IFolderApiClient> apiClientProvider;

    public FolderRepository_Factory(a_2<IFolderApiClient> apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    public static FolderRepository_Factory create(
            a_2<IFolderApiClient> apiClientProvider) {
        return new FolderRepository_Factory(apiClientProvider);
    }

    public static FolderRepository newInstance(IFolderApiClient apiClient) {
        return new FolderRepository(apiClient);
    }

    @Override public FolderRepository get() {
        return newInstance(apiClientProvider.get());
    }
}
