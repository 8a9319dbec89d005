package jp.cylevia.teachme_biz.util

import jp.cylevia.teachme_biz.commons.log.CrashlyticsLogSender
import p3.b_2

/**
 * Implements CrashlyticsLogSender. Both calls go through b_2.a().
 */
class CrashlyticsLogSenderImpl : CrashlyticsLogSender {
    override fun log(message: String) {
        b_2.a().b(message)
    }

    override fun recordException(e: Throwable) {
        b_2.a().c(e)
    }
}
