package jp.cylevia.teachme_biz.authentication.application

import reactive.PublishSource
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
    /**
     * Password login. All three values are passed to the repository without any check here.
     */
    override fun execute(
        groupIdName: GroupIdName,
        loginIdentifier: LoginIdentifier,
        loginPassword: LoginPassword
    ): PublishSource {
        return repository.login(groupIdName, loginIdentifier, loginPassword)
    }

    /**
     * SAML login. The response is passed on unchanged.
     */
    override fun execute(samlResponse: SamlResponse): PublishSource {
        return repository.login(samlResponse)
    }
}
