package jp.cylevia.teachme_biz.repository

import d6.b_2
import d6.x_2
import jp.cylevia.teachme_biz.features.authentication.domain.PasswordResetNotificationRecipient

interface IAuthenticationRepository {

    /**
     * Two login routes: group, identifier and password, or a SAML response string.
     */
    fun login(groupIdName: String, loginIdentifier: String, loginPassword: String): b_2
    fun login(samlResponse: String): b_2
    fun resetPassword(groupIdName: String, loginIdentifier: String): x_2<PasswordResetNotificationRecipient>
    fun registerFcmToken(token: String): b_2
    suspend fun checkSession(): Boolean
}
