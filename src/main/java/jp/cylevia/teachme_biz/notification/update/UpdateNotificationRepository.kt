/*
 * Lets the update notice be fetched at most once a day, using the last time stored under
 * KEY_APP_UPDATE_NOTIFICATION_TIME; within that day it fails at once instead. The repository only
 * reads that time and never writes it.
 */
package jp.cylevia.teachme_biz.notification.update

import android.content.SharedPreferences

import io.reactivex.Single

import jp.cylevia.teachme_biz.commons.kvs.PermanentPreference
import jp.cylevia.teachme_biz.controller.exception.UpdateUnneccesaryException

/**
 * preferences are the "permanence" ones, where NotificationDialogManager records when the notice
 * was last handled (PermanentPreference.updateAppUpdateNotificationTime).
 */
class UpdateNotificationRepository(
    private val client: IUpdateNotificationClient,
    private val preferences: SharedPreferences
) : IUpdateNotificationRepository {

    override fun fetchUpdateCondition(): Single<UpdateCondition> {
        // With no stored time the default 0 makes the gap huge, so the first check always goes to
        // the server.
        val lastTime = preferences.getLong(PermanentPreference.KEY_APP_UPDATE_NOTIFICATION_TIME, 0L)
        // Example: a time stored 23 hours ago gives 82,800,000 ms, below 86,400,000, so the server
        // is not asked.
        if (System.currentTimeMillis() - lastTime < CHECK_INTERVAL_MILLIS) {
            return Single.error(UpdateUnneccesaryException())
        }
        return client.fetchUpdateCondition()
    }

    companion object {
        /**
         * One day.
         */
        const val CHECK_INTERVAL_MILLIS = 24L * 60 * 60 * 1000
    }
}
