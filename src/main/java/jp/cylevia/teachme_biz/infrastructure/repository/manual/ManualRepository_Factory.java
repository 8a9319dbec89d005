/*
 * Turns an IManualApiClient provider into ManualRepository objects for dependency injection. The
 * provider is stored by create() and read only when get() runs. Each get() then passes the client
 * to newInstance, which constructs a new repository.
 */
package jp.cylevia.teachme_biz.infrastructure.repository.manual;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.infrastructure.api.manual.IManualApiClient;

public final class ManualRepository_Factory implements Provider<ManualRepository> {
    public final Provider<IManualApiClient> apiClientProvider;

    public ManualRepository_Factory(Provider<IManualApiClient> apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    public static ManualRepository_Factory create(Provider<IManualApiClient> apiClientProvider) {
        return new ManualRepository_Factory(apiClientProvider);
    }

    public static ManualRepository newInstance(IManualApiClient apiClient) {
        return new ManualRepository(apiClient);
    }

    @Override public ManualRepository get() {
        return newInstance(apiClientProvider.get());
    }
}
