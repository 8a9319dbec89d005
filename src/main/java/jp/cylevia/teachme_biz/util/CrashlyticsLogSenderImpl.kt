/*
 * Sends log lines and caught exceptions to Firebase Crashlytics, so code that depends on the
 * CrashlyticsLogSender interface can report without calling Firebase directly.
 */
package jp.cylevia.teachme_biz.util

import jp.cylevia.teachme_biz.commons.log.CrashlyticsLogSender
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Implements CrashlyticsLogSender. Both calls go through FirebaseCrashlytics.getInstance().
 */
class CrashlyticsLogSenderImpl : CrashlyticsLogSender {
    override fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    /**
     * Recorded as a non-fatal report; the app keeps running.
     */
    override fun recordException(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
