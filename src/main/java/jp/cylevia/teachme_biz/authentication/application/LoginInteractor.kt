/*
 * Logs in through the authentication repository by one of two routes: group ID name, login
 * identifier and password, or a SAML response. Each overload unwraps its value objects into raw
 * values, calls the matching repository login overload, and returns that Completable without
 * validation or extra steps.
 */
package jp.cylevia.teachme_biz.authentication.application

import io.reactivex.Completable
import jp.cylevia.teachme_biz.features.authentication.domain.GroupIdName
import jp.cylevia.teachme_biz.features.authentication.domain.LoginIdentifier
import jp.cylevia.teachme_biz.features.authentication.domain.LoginPassword
import jp.cylevia.teachme_biz.features.authentication.domain.SamlResponse
import jp.cylevia.teachme_biz.features.authentication.domain.usecase.LoginUseCase
import jp.cylevia.teachme_biz.repository.IAuthenticationRepository

/**
 * LoginUseCase の実装。
 */
class LoginInteractor(
    private val repository: IAuthenticationRepository
) : LoginUseCase {
    override fun execute(
        groupIdName: GroupIdName,
        loginIdentifier: LoginIdentifier,
        loginPassword: LoginPassword
    ): Completable {
        return repository.login(groupIdName.value, loginIdentifier.value, loginPassword.value)
    }

    override fun execute(samlResponse: SamlResponse): Completable {
        return repository.login(samlResponse.value)
    }
}
