package jp.cylevia.teachme_biz.usecase.user

import d6.b_2

interface IUpdateUserPasswordUseCase {
    /**
     * Takes plain strings, not UserPassword, with the new password first.
     */
    fun execute(newPassword: String, oldPassword: String): b_2
}
