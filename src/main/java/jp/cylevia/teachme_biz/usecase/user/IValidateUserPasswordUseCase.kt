/*
 * Contract for checking a current password, a new password and its confirmation together, yielding
 * one ValidationResult.
 */
package jp.cylevia.teachme_biz.usecase.user

import jp.cylevia.teachme_biz.domain.UserPassword
import jp.cylevia.teachme_biz.domain.UserPasswordValidator

interface IValidateUserPasswordUseCase {
    fun execute(
        currentPassword: UserPassword,
        newPassword: UserPassword,
        newPasswordConfirm: UserPassword,
    ): UserPasswordValidator.ValidationResult
}
