package jp.cylevia.teachme_biz.authentication.di

import dagger.Module
import dagger.Provides
import jp.cylevia.teachme_biz.repository.AuthenticationRepository
import jp.cylevia.teachme_biz.repository.IAuthenticationRepository

/**
 * authentication describes how to instantiate authentication subsystem infrastructure modules.
 */
@Module
class AuthenticationInfrastructureModule {
    /**
     * 認証リポジトリのインターフェースとの結合。
     *
     * @return IAuthenticationRepository の実装。
     */
    @Provides
    fun provideAuthenticationRepository(repository: AuthenticationRepository): IAuthenticationRepository {
        // This binding resolves only if Dagger can construct AuthenticationRepository itself.
        return repository
    }
}
