/*
 * Abstracts the sink that ApiLogger writes log lines and exceptions to.
 */
package jp.cylevia.teachme_biz.commons.log

interface CrashlyticsLogSender {
    fun log(s: String)
    fun recordException(throwable: Throwable)
}
