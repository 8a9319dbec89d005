/*
 * Builds a GroupRepository from a TeachmeBizClient. get() takes a client from apiClientProvider on
 * each call and hands it to newInstance. Because newInstance constructs a new repository, every
 * call returns a distinct GroupRepository.
 */
package jp.cylevia.teachme_biz.authentication.infrastructure;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient;

public final class GroupRepository_Factory implements Provider {
    public final Provider<TeachmeBizClient> apiClientProvider;

    public GroupRepository_Factory(Provider<TeachmeBizClient> apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public GroupRepository get() {
        return newInstance(apiClientProvider.get());
    }

    public static GroupRepository_Factory create(Provider<TeachmeBizClient> apiClientProvider) {
        return new GroupRepository_Factory(apiClientProvider);
    }

    /**
     * Lets callers build a repository directly when a client is already at hand.
     */
    public static GroupRepository newInstance(TeachmeBizClient apiClient) {
        return new GroupRepository(apiClient);
    }
}
