/*
 * Offers two ways to log in, each reporting only success or failure through a Completable.
 */
package jp.cylevia.teachme_biz.features.authentication.domain.usecase

import io.reactivex.Completable
import jp.cylevia.teachme_biz.features.authentication.domain.GroupIdName
import jp.cylevia.teachme_biz.features.authentication.domain.LoginIdentifier
import jp.cylevia.teachme_biz.features.authentication.domain.LoginPassword
import jp.cylevia.teachme_biz.features.authentication.domain.SamlResponse

interface LoginUseCase {
    /**
     * Password login needs the group ID name together with the identifier and password.
     */
    fun execute(
        groupIdName: GroupIdName,
        loginIdentifier: LoginIdentifier,
        loginPassword: LoginPassword,
    ): Completable

    /**
     * SAML login takes just the response string, with no group or identifier passed.
     */
    fun execute(
        samlResponse: SamlResponse,
    ): Completable
}
