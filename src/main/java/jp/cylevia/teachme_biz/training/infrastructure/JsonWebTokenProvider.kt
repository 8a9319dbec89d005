/*
 * Keeps a JSON web token in shared preferences. On API 23 and higher it goes through the encrypted
 * delegate, and below that through a plain string delegate, both under the same key. refresh
 * fetches a new token from the authenticator and writes it to whichever store get reads.
 */
package jp.cylevia.teachme_biz.training.infrastructure

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import jp.cylevia.teachme_biz.commons.kvs.util.string
import jp.cylevia.teachme_biz.communication.v1.IJsonWebTokenAuthenticator
import jp.cylevia.teachme_biz.training_api.IJsonWebTokenProvider

class JsonWebTokenProvider(
        private val client: IJsonWebTokenAuthenticator,
        private val preferences: SharedPreferences,
        context: Context
) : IJsonWebTokenProvider {

    var jwtApi23OrHigher by preferences.secureString(
            context,
            key = "jwt"
    )

    /**
     * Shares the "jwt" key with the encrypted delegate, so only the branch matching the device's
     * SDK level reads or writes each one.
     */
    var jwtApi22OrLower by preferences.string(key = "jwt")

    override fun get(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            jwtApi23OrHigher
        } else {
            jwtApi22OrLower
        }
    }

    // Stores the newly fetched token and completes without emitting it
    override fun refresh() = client.fetchNewJsonWebToken()
            .doOnSuccess { response ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    jwtApi23OrHigher = response!!.token
                } else {
                    jwtApi22OrLower = response!!.token
                }
            }
            .ignoreElement()

    companion object
}
