package jp.cylevia.teachme_biz.infra.user

import android.content.SharedPreferences

import io.reactivex.Completable

import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient

/**
 * preferences are the "account" ones written at login: the user id, session token, account name
 * and mail address sent with the change.
 */
class UserPasswordRepository(
    private val teachmeBizClient: TeachmeBizClient,
    private val preferences: SharedPreferences
) : IUserPasswordRepository {

    override fun updateUserPassword(newPassword: String, oldPassword: String): Completable {
        // The client's parameter names do not match what it sends: by position it sends
        // (user id, authenticity token, user[name], user[mail_address], new password (also as the
        // confirmation), current password).
        return teachmeBizClient.changeUserPassword(
            preferences.getInt("group_user_id", 0),
            preferences.getString("group_token", "") ?: "",
            preferences.getString("account_name", "") ?: "",
            preferences.getString("account_mail", "") ?: "",
            newPassword,
            oldPassword
        ).ignoreElement()
    }
}
