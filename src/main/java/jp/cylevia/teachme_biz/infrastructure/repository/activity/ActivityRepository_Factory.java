/*
 * Builds ActivityRepository objects for dependency injection from a single IActivityApiClient
 * provider. create() only stores that provider. Each get() resolves it and passes the client
 * through newInstance to the repository constructor, which yields a new repository on every call.
 */
package jp.cylevia.teachme_biz.infrastructure.repository.activity;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.infrastructure.api.activity.IActivityApiClient;

public final class ActivityRepository_Factory implements Provider<ActivityRepository> {
    public final Provider<IActivityApiClient> apiClientProvider;

    public ActivityRepository_Factory(Provider<IActivityApiClient> apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    public static ActivityRepository_Factory create(Provider<IActivityApiClient> apiClientProvider) {
        return new ActivityRepository_Factory(apiClientProvider);
    }

    public static ActivityRepository newInstance(IActivityApiClient apiClient) {
        return new ActivityRepository(apiClient);
    }

    @Override public ActivityRepository get() {
        return newInstance(apiClientProvider.get());
    }
}
