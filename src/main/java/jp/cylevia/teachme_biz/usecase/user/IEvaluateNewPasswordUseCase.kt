/*
 * Contract for rating a candidate UserPassword and returning its UserPasswordValidator.Strength.
 */
package jp.cylevia.teachme_biz.usecase.user

import jp.cylevia.teachme_biz.domain.UserPassword
import jp.cylevia.teachme_biz.domain.UserPasswordValidator

interface IEvaluateNewPasswordUseCase {
    fun execute(
        password: UserPassword,
    ): UserPasswordValidator.Strength
}
