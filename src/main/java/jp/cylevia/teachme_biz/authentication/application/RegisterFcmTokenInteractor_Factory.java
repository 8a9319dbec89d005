/*
 * Dagger factory for RegisterFcmTokenInteractor over an IAuthenticationRepository provider. The
 * constructor and create only store it; get resolves it on each call and passes the repository to
 * newInstance, which wraps it in a new interactor. The provider's scope, not this class, decides
 * whether calls share a repository.
 */
package jp.cylevia.teachme_biz.authentication.application;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.repository.IAuthenticationRepository;

public final class RegisterFcmTokenInteractor_Factory implements Factory<RegisterFcmTokenInteractor> {
    public final Provider<? extends IAuthenticationRepository> authenticationRepositoryProvider;

    public RegisterFcmTokenInteractor_Factory(Provider<? extends IAuthenticationRepository> authenticationRepositoryProvider) {
        this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    }

    @Override
    public RegisterFcmTokenInteractor get() {
        return newInstance(authenticationRepositoryProvider.get());
    }

    public static RegisterFcmTokenInteractor_Factory create(Provider<? extends IAuthenticationRepository> authenticationRepositoryProvider) {
        return new RegisterFcmTokenInteractor_Factory(authenticationRepositoryProvider);
    }

    public static RegisterFcmTokenInteractor newInstance(IAuthenticationRepository authenticationRepository) {
        return new RegisterFcmTokenInteractor(authenticationRepository);
    }
}
