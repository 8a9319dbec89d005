package jp.cylevia.teachme_biz.commons.kvs

import android.content.Context
import android.content.SharedPreferences

/**
 * Values kept in the "permanence" preferences, which logging out does not clear: the push device
 * token sent with each login, and when the app-update notice was last handled.
 */
class PermanentPreference(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Empty while no token is stored.
     */
    val deviceToken: String
        get() = preferences.getString(KEY_DEVICE_TOKEN, "") ?: ""

    /**
     * Milliseconds since the epoch; UpdateNotificationRepository reads it to space out the checks.
     */
    fun updateAppUpdateNotificationTime(time: Long) {
        preferences.edit().putLong(KEY_APP_UPDATE_NOTIFICATION_TIME, time).apply()
    }

    companion object {
        const val PREFERENCES_NAME = "permanence"
        const val KEY_DEVICE_TOKEN = "device_token"
        const val KEY_APP_UPDATE_NOTIFICATION_TIME = "app_update_notification_time"
    }
}
