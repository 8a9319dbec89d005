/*
 * Dagger factory for LoginInteractor. The authentication repository provider is resolved at each
 * get, and the result goes to newInstance, the one place the constructor is called.
 */
package jp.cylevia.teachme_biz.authentication.application;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.repository.IAuthenticationRepository;

public final class LoginInteractor_Factory implements Factory<LoginInteractor> {
    public final Provider<? extends IAuthenticationRepository> repositoryProvider;

    public LoginInteractor_Factory(Provider<? extends IAuthenticationRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public LoginInteractor get() {
        return newInstance(repositoryProvider.get());
    }

    public static LoginInteractor_Factory create(Provider<? extends IAuthenticationRepository> repositoryProvider) {
        return new LoginInteractor_Factory(repositoryProvider);
    }

    public static LoginInteractor newInstance(IAuthenticationRepository repository) {
        return new LoginInteractor(repository);
    }
}
