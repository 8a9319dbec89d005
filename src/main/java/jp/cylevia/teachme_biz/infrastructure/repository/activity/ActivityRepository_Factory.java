package jp.cylevia.teachme_biz.infrastructure.repository.activity;

import b7.a_2;

import jp.cylevia.teachme_biz.infrastructure.api.activity.IActivityApiClient;

/**
 * Every get() reads the client from the provider again and wraps it in a new ActivityRepository;
 * nothing is cached here.
 */
public final class ActivityRepository_Factory implements a_2<ActivityRepository> {
    public final a_2<IActivityApiClient> apiClientProvider;

    public ActivityRepository_Factory(a_2<IActivityApiClient> apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    public static ActivityRepository_Factory create(a_2<IActivityApiClient> apiClientProvider) {
        return new ActivityRepository_Factory(apiClientProvider);
    }

    public static ActivityRepository newInstance(IActivityApiClient apiClient) {
        return new ActivityRepository(apiClient);
    }

    @Override public ActivityRepository get() {
        return newInstance(apiClientProvider.get());
    }
}
