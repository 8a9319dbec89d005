/*
 * Dagger factory for FetchGroupInformationForLoginInteractor. create or the constructor stores an
 * IGroupRepository provider; get resolves it and calls newInstance, which invokes the constructor.
 * Nothing else is held between calls.
 */
package jp.cylevia.teachme_biz.authentication.application;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.features.authentication.domain.repository.IGroupRepository;

public final class FetchGroupInformationForLoginInteractor_Factory implements Factory<FetchGroupInformationForLoginInteractor> {
    public final Provider<? extends IGroupRepository> repositoryProvider;

    public FetchGroupInformationForLoginInteractor_Factory(Provider<? extends IGroupRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public FetchGroupInformationForLoginInteractor get() {
        // Because the provider is resolved on each call, every get builds a new interactor.
        return newInstance(repositoryProvider.get());
    }

    public static FetchGroupInformationForLoginInteractor_Factory create(Provider<? extends IGroupRepository> repositoryProvider) {
        return new FetchGroupInformationForLoginInteractor_Factory(repositoryProvider);
    }

    public static FetchGroupInformationForLoginInteractor newInstance(IGroupRepository repository) {
        return new FetchGroupInformationForLoginInteractor(repository);
    }
}
