/*
 * Pairs a notification channel ID with its display name.
 */
package jp.cylevia.teachme_biz.communication.v1.firebase

data class NotificationChannelInfo(
    val channelId: String,
    val channelName: String
)
