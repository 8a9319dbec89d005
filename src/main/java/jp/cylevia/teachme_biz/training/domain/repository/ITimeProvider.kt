/*
 * Supplies the current time as epoch milliseconds unless an implementation overrides it.
 */
package jp.cylevia.teachme_biz.training.domain.repository

interface ITimeProvider {
    fun currentTime(): Long = System.currentTimeMillis()
}
