/*
 * Reports whether push notifications are supported; it returns true unconditionally.
 */
package jp.cylevia.teachme_biz.util

object AppUtil {
    fun supportPushNotification(): Boolean {
        return true
    }
}
