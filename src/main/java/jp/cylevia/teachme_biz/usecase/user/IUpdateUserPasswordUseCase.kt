/*
 * Contract for changing the password, finishing or failing as an RxJava Completable.
 */
package jp.cylevia.teachme_biz.usecase.user

import io.reactivex.Completable

interface IUpdateUserPasswordUseCase {
    fun execute(newPassword: String, oldPassword: String): Completable
}
