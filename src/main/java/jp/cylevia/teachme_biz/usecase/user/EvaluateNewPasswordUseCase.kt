/*
 * Passes a password straight to the injected UserPasswordValidator and returns the strength it
 * reports, adding no checks of its own.
 */
package jp.cylevia.teachme_biz.usecase.user

import jp.cylevia.teachme_biz.domain.UserPassword
import jp.cylevia.teachme_biz.domain.UserPasswordValidator

class EvaluateNewPasswordUseCase(
    private val userPasswordValidator: UserPasswordValidator,
) : IEvaluateNewPasswordUseCase {

    override fun execute(
        password: UserPassword,
    ): UserPasswordValidator.Strength {
        return userPasswordValidator.evaluate(password)
    }
}
