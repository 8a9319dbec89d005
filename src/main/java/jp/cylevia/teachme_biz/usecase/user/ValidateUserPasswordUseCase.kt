/*
 * Checks a password change form in a fixed order and returns the first failure found, or OK when
 * every check passes. Lengths of the current and new passwords come first. Next come character
 * type and strength via UserPasswordValidator, then a comparison against the account name stored
 * in SharedPreferences, and last the match with the confirmation.
 */
package jp.cylevia.teachme_biz.usecase.user

import android.content.SharedPreferences
import jp.cylevia.teachme_biz.domain.UserPassword
import jp.cylevia.teachme_biz.domain.UserPasswordValidator

class ValidateUserPasswordUseCase(
    private val sharedPreferences: SharedPreferences,
    private val userPasswordValidator: UserPasswordValidator,
) : IValidateUserPasswordUseCase {

    override fun execute(
        currentPassword: UserPassword,
        newPassword: UserPassword,
        newPasswordConfirm: UserPassword,
    ): UserPasswordValidator.ValidationResult {
        if (!currentPassword.withInAllowedLength()) {
            return UserPasswordValidator.ValidationResult.INVALID_CURRENT_PASSWORD_LENGTH
        }
        if (!newPassword.withInAllowedLength()) {
            return UserPasswordValidator.ValidationResult.INVALID_NEW_PASSWORD_LENGTH
        }
        if (userPasswordValidator.hasInvalidCharacterType(newPassword)) {
            return UserPasswordValidator.ValidationResult.INVALID_CHARACTER
        }
        if (!userPasswordValidator.isMoreThanGood(newPassword)) {
            return UserPasswordValidator.ValidationResult.NOT_ENOUGH_STRENGTH
        }
        // A null from the preference is turned into an empty string before sameWith is called.
        val accountName = sharedPreferences.getString("account_name", "")
        if (newPassword.sameWith(accountName ?: "")) {
            return UserPasswordValidator.ValidationResult.SAME_WITH_ACCOUNT_NAME
        }
        // Checked last, so a new password equal to the account name reports SAME_WITH_ACCOUNT_NAME
        // even when the confirmation also differs.
        if (!newPassword.equals(newPasswordConfirm)) {
            return UserPasswordValidator.ValidationResult.PASSWORD_NOT_MATCH
        }
        return UserPasswordValidator.ValidationResult.OK
    }
}
