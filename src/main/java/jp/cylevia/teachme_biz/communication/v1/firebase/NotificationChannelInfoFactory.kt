/*
 * Maps a notification target string to a channel ID and a localized channel name.
 */
package jp.cylevia.teachme_biz.communication.v1.firebase

import android.content.Context
import jp.cylevia.teachme_biz.R

object NotificationChannelInfoFactory {
    fun create(context: Context, target: String): NotificationChannelInfo {
        return when (target) {
            "task" -> {
                NotificationChannelInfo(
                    "task",
                    context.getString(R.string.task_tab)
                )
            }
            "content" -> {
                // The "content" target uses the channel ID "manual", not the target string itself.
                NotificationChannelInfo(
                    "manual",
                    context.getString(R.string.content)
                )
            }
            "activities" -> {
                NotificationChannelInfo(
                    "activities",
                    context.getString(R.string.activity_tab)
                )
            }
            else -> {
                // Any target not matched above falls back to the shared "other" channel.
                NotificationChannelInfo(
                    "other",
                    context.getString(R.string.other)
                )
            }
        }
    }
}
