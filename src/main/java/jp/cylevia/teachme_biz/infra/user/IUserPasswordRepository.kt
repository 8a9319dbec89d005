package jp.cylevia.teachme_biz.infra.user

import io.reactivex.Completable

interface IUserPasswordRepository {
    fun updateUserPassword(newPassword: String, oldPassword: String): Completable
}
