/*
 * Requests a password reset for a login identifier within a group and emits the notification
 * recipient.
 */
package jp.cylevia.teachme_biz.features.authentication.domain.usecase

import io.reactivex.Single
import jp.cylevia.teachme_biz.features.authentication.domain.GroupIdName
import jp.cylevia.teachme_biz.features.authentication.domain.LoginIdentifier
import jp.cylevia.teachme_biz.features.authentication.domain.PasswordResetNotificationRecipient

/**
 * A Single cannot emit null, so an attempt that does not reset the password cannot be signalled by
 * a null recipient.
 */
interface ResetLoginPasswordUseCase {
    /**
     * パスワードリセットを試み、実際にリセットが成功したときは通知先を返す
     */
    fun execute(
        groupIdName: GroupIdName,
        loginIdentifier: LoginIdentifier,
    ): Single<PasswordResetNotificationRecipient>
}
