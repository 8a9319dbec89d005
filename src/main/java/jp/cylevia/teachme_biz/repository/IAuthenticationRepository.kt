/*
 * Declares the authentication operations: two login forms that complete without a value, a
 * password reset that returns the notification recipient, push token registration, and a
 * suspending session check.
 */
package jp.cylevia.teachme_biz.repository

import io.reactivex.Completable
import io.reactivex.Single
import jp.cylevia.teachme_biz.features.authentication.domain.PasswordResetNotificationRecipient

interface IAuthenticationRepository {

    fun login(groupIdName: String, loginIdentifier: String, loginPassword: String): Completable
    fun login(samlResponse: String): Completable
    fun resetPassword(groupIdName: String, loginIdentifier: String): Single<PasswordResetNotificationRecipient>
    fun registerFcmToken(token: String): Completable
    suspend fun checkSession(): Boolean
}
