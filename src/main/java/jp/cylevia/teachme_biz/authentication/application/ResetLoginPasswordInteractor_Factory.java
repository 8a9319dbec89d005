/*
 * Builds ResetLoginPasswordInteractor for Dagger. create stores the authentication repository
 * provider, and get resolves it per call before handing it to newInstance. newInstance is the lone
 * constructor call and can be used directly with any repository.
 */
package jp.cylevia.teachme_biz.authentication.application;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.repository.IAuthenticationRepository;

public final class ResetLoginPasswordInteractor_Factory implements Factory<ResetLoginPasswordInteractor> {
    public final Provider<? extends IAuthenticationRepository> repositoryProvider;

    public ResetLoginPasswordInteractor_Factory(Provider<? extends IAuthenticationRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ResetLoginPasswordInteractor get() {
        return newInstance(repositoryProvider.get());
    }

    public static ResetLoginPasswordInteractor_Factory create(Provider<? extends IAuthenticationRepository> repositoryProvider) {
        return new ResetLoginPasswordInteractor_Factory(repositoryProvider);
    }

    public static ResetLoginPasswordInteractor newInstance(IAuthenticationRepository repository) {
        return new ResetLoginPasswordInteractor(repository);
    }
}
