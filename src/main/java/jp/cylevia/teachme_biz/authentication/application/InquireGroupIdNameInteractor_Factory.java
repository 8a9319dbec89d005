/*
 * Builds InquireGroupIdNameInteractor for Dagger: the group repository provider is stored at
 * creation and resolved in get. newInstance wraps whatever repository it receives. It can also be
 * used directly, bypassing the provider.
 */
package jp.cylevia.teachme_biz.authentication.application;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.features.authentication.domain.repository.IGroupRepository;

public final class InquireGroupIdNameInteractor_Factory implements Factory<InquireGroupIdNameInteractor> {
    public final Provider<? extends IGroupRepository> repositoryProvider;

    public InquireGroupIdNameInteractor_Factory(Provider<? extends IGroupRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public InquireGroupIdNameInteractor get() {
        return newInstance(repositoryProvider.get());
    }

    public static InquireGroupIdNameInteractor_Factory create(Provider<? extends IGroupRepository> repositoryProvider) {
        return new InquireGroupIdNameInteractor_Factory(repositoryProvider);
    }

    public static InquireGroupIdNameInteractor newInstance(IGroupRepository repository) {
        return new InquireGroupIdNameInteractor(repository);
    }
}
