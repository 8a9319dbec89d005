/*
 * Supplies an IAuthenticationRepository on demand. It takes a concrete AuthenticationRepository
 * from a provider, passes it through the module's provideAuthenticationRepository method and
 * rejects a null result.
 */
package jp.cylevia.teachme_biz.authentication.di;

import javax.inject.Provider;

import java.util.Objects;

import jp.cylevia.teachme_biz.repository.AuthenticationRepository;
import jp.cylevia.teachme_biz.repository.IAuthenticationRepository;

public final class AuthenticationInfrastructureModule_ProvideAuthenticationRepositoryFactory implements Provider {
    public final AuthenticationInfrastructureModule module;

    public final Provider<AuthenticationRepository> repositoryProvider;

    public AuthenticationInfrastructureModule_ProvideAuthenticationRepositoryFactory(AuthenticationInfrastructureModule module, Provider<AuthenticationRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public IAuthenticationRepository get() {
        // The repository comes from repositoryProvider on each call. The module then receives
        // whatever instance that provider returned.
        return provideAuthenticationRepository(module, repositoryProvider.get());
    }

    /**
     * Only stores the two arguments. Neither the module nor the provider is used until get() runs.
     */
    public static AuthenticationInfrastructureModule_ProvideAuthenticationRepositoryFactory create(AuthenticationInfrastructureModule module, Provider<AuthenticationRepository> repositoryProvider) {
        return new AuthenticationInfrastructureModule_ProvideAuthenticationRepositoryFactory(module, repositoryProvider);
    }

    public static IAuthenticationRepository provideAuthenticationRepository(AuthenticationInfrastructureModule instance, AuthenticationRepository repository) {
        IAuthenticationRepository provided = instance.provideAuthenticationRepository(repository);
        // A null from the module method stops here with a NullPointerException carrying this
        // message, so callers never receive null.
        Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
