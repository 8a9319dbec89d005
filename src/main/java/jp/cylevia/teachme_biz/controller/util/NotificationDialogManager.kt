/*
 * Decides, per activity, whether to show the app-update dialog or to run the unfinished-task
 * check, and records the update-notification time in PermanentPreference.
 * showAppUpdateDialogIfNeeded acts on an UpdateCondition, while notifyError handles a failed
 * update check. Both paths stamp the current time whether or not a dialog appears. The two
 * activity class lists decide which screens each step applies to.
 */
package jp.cylevia.teachme_biz.controller.util

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AlertDialog

import jp.cylevia.teachme_biz.ActivityInitializationHelper
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.SplashActivity
import jp.cylevia.teachme_biz.commons.kvs.PermanentPreference
import jp.cylevia.teachme_biz.controller.activity.ActivityListActivity
import jp.cylevia.teachme_biz.controller.exception.UpdateUnneccesaryException
import jp.cylevia.teachme_biz.notification.update.UpdateCondition
import jp.cylevia.teachme_biz.presentation.NavigationActivity

/**
 * 通知に関連するダイアログ群を管理するクラス
 */
object NotificationDialogManager {
    var isLoading = false

    /**
     * アップデートダイアログを表示しない画面の一覧
     */
    private val ACTIVITIES_NOT_TO_DISPLAY_UPDATE_DIALOG = arrayOf<Class<out Activity>>(
        SplashActivity::class.java
    )

    /**
     * 未完了タスクのダイアログを表示する画面の一覧
     */
    private val ACTIVITIES_TO_DISPLAY_TASK_DIALOG = arrayOf<Class<out Activity>>(
        ActivityListActivity::class.java,
        NavigationActivity::class.java
    )

    /**
     * True only for the listed screens; matching is on the exact runtime class, so subclasses are
     * not excluded.
     */
    fun excludeDisplayTarget(activity: Activity): Boolean =
        ACTIVITIES_NOT_TO_DISPLAY_UPDATE_DIALOG.contains(activity::class.java)

    fun notifyError(activity: Activity, error: Throwable) {
        // UpdateUnneccesaryException leads to the unfinished-task check; any other error is only
        // logged.
        when (error) {
            is UpdateUnneccesaryException -> showUnfinishedTaskDialogIfNeeded(activity)
            else -> LogUtil.stackTrace(error)
        }
        // The time is recorded for every error type, after the branch above.
        PermanentPreference(activity).updateAppUpdateNotificationTime(System.currentTimeMillis())
    }

    fun showAppUpdateDialogIfNeeded(activity: Activity, updateCondition: UpdateCondition) {
        // The time is stamped before the version check, so it changes even when no dialog is
        // shown.
        PermanentPreference(activity).updateAppUpdateNotificationTime(System.currentTimeMillis())
        // needUpdate is asked with a fixed version string; if it returns false, nothing more
        // happens.
        if (!updateCondition.needUpdate("4.5.1")) return

        AlertDialog.Builder(activity)
            .setTitle(R.string.app_update_notification_title)
            .setMessage(updateCondition.message)
            .setPositiveButton(
                R.string.app_update_notification_update_button
            ) { _, _ ->
                try {
                    // Opens destinationUrl with a VIEW intent; failures such as no app to handle
                    // it are logged, not rethrown.
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(updateCondition.destinationUrl)
                        )
                    )
                } catch (e: Exception) {
                    LogUtil.stackTrace(e)
                }
            }
            .setNegativeButton(
                R.string.app_update_notification_later_button,
                null
            )
            .show()
    }

    /**
     * Matching uses the exact runtime class, so subclasses of the listed screens are skipped.
     */
    fun showUnfinishedTaskDialogIfNeeded(activity: Activity) {
        // 未完了の処理があることを通知すべき画面でない場合はこの処理は行わない
        if (!ACTIVITIES_TO_DISPLAY_TASK_DIALOG.contains(activity::class.java)) return

        ActivityInitializationHelper.checkUnfinishedTask(activity)
    }
}
