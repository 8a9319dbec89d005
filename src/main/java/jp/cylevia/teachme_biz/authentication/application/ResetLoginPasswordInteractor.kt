/*
 * Requests a login password reset by unwrapping the group ID name and login identifier into raw
 * values for the authentication repository. The resulting Single emits a
 * PasswordResetNotificationRecipient. No input checking happens here, so empty values reach the
 * repository as given.
 */
package jp.cylevia.teachme_biz.authentication.application

import io.reactivex.Single
import jp.cylevia.teachme_biz.features.authentication.domain.GroupIdName
import jp.cylevia.teachme_biz.features.authentication.domain.LoginIdentifier
import jp.cylevia.teachme_biz.features.authentication.domain.PasswordResetNotificationRecipient
import jp.cylevia.teachme_biz.features.authentication.domain.usecase.ResetLoginPasswordUseCase
import jp.cylevia.teachme_biz.repository.IAuthenticationRepository

/**
 * ResetLoginPasswordUseCase の実装。
 */
class ResetLoginPasswordInteractor(
    private val repository: IAuthenticationRepository
) : ResetLoginPasswordUseCase {
    override fun execute(
        groupIdName: GroupIdName,
        loginIdentifier: LoginIdentifier
    ): Single<PasswordResetNotificationRecipient> {
        return repository.resetPassword(groupIdName.value, loginIdentifier.value)
    }
}
