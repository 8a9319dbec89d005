/*
 * Turns a failed list request into one of the CommonListError cases and then shows the matching
 * response on screen. convert picks the case from the throwable's type or its exact message text,
 * and uses hasItem to choose between a plain variant and a retryable one. action shows a snackbar,
 * dialog or maintenance alert for the case. actionOnce handles one-shot follow-ups: a short
 * snackbar, or a sign-out that also marks screens for refresh. No case carries state except
 * UnderMaintenanceError, which keeps the raw error JSON for action to parse.
 */
package jp.cylevia.teachme_biz.presentation.common.error

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.Snackbar
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.common_api.exception.ApiV2CommonException
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager
import jp.cylevia.teachme_biz.communication.v1.account.TMForceSignout
import jp.cylevia.teachme_biz.controller.setting.Setting
import jp.cylevia.teachme_biz.controller.util.MessageUtil
import jp.cylevia.teachme_biz.presentation.common.view.CommonSnackBar
import jp.cylevia.teachme_biz.util.MaintenanceManager
import jp.cylevia.teachme_biz.view.SessionAlertDialogFragment
import org.json.JSONObject

/**
 * Every case is a singleton object except UnderMaintenanceError. That one is a class so each
 * instance can hold its own error JSON, which means only it must be matched with is rather than
 * compared by identity.
 */
sealed class CommonListError : TmbError() {

    /**
     * 通信がタイムアウトしました
     *［既存キャッシュが有の場合タイムアウト］
     * snackbar表示します
     * 死んでもリクエストしなおさない
     */
    object ApiTimeoutError: CommonListError()

    /**
     * 通信がタイムアウトしました。もう一度やり直してください
     *［既存キャッシュが無の場合タイムアウト］
     * snackbar表示します
     * やり直しルートが有る
     */
    object RetryableApiTimeoutError: CommonListError()

    /**
     * インターネット接続できません。ネットワークを確認してください。
     * UnknownHostException
     *［既存キャッシュが有の場合］
     * 死んでもリクエストしなおさない
     */
    object NetworkConnectionError: CommonListError()

    /**
     * インターネット接続できません。もう一度やり直してください。
     * UnknownHostException
     *［既存キャッシュが無の場合］
     * やり直しルートが有る
     */
    object RetryableNetworkConnectionError: CommonListError()

    /**
     * セッションが切れたのでアプリを再起動して下さい
     * リクエストしなおさない
     */
    object SessionError: CommonListError()

    /**
     * ご契約中のライセンスが停止されました
     * リクエストしなおさない
     */
    object AccountStopError: CommonListError()

    /**
     * ご契約中のライセンスが停止されました
     * リクエストしなおさない
     */
    object DeviceStopError: CommonListError()

    /**
     * ご契約中のライセンスが削除されました
     * リクエストしなおさない
     */
    object UserDeletedError: CommonListError()

    /**
     * IP制限
     * リクエストしなおさない
     */
    object GroupIpAddressRestrictionError: CommonListError()

    /**
     * 端末制限
     * リクエストしなおさない
     */
    object DeviceRestrictionError: CommonListError()

    /**
     * グループが削除されたためにアクセスできません。
     */
    object GroupDeletedError: CommonListError()

    /**
     * メンテナンス中
     * リクエストしなおさない
     */
    class UnderMaintenanceError(val errorJson: String): CommonListError()

    /**
     * 予期せぬエラーが発生しました。ページを再読込してください
     * リクエストしなおさない
     */
    object UnexpectedError: CommonListError()

    /**
     * よくわからない
     * リクエストしなおさない
     */
    object UnknownError: CommonListError()

    companion object {

        /**
         * Branches are tried from top to bottom and the first match wins, so the type checks for
         * timeout and host errors run before the message checks. For example, a
         * SocketTimeoutException with hasItem false gives RetryableApiTimeoutError, and a
         * throwable whose message is exactly "user deleted" gives UserDeletedError. A throwable
         * with no listed type and no listed message gives the nested UnknownError, so the result
         * is always a CommonListError.
         */
        fun convert(throwable: Throwable, hasItem: Boolean) = when {
            // hasItem true picks the variant whose action offers no retry, and false picks the
            // retryable one; this holds for both the timeout pair and the host pair.
            throwable is SocketTimeoutException && hasItem -> ApiTimeoutError
            throwable is SocketTimeoutException && hasItem.not() -> RetryableApiTimeoutError
            throwable is UnknownHostException && hasItem -> NetworkConnectionError
            throwable is UnknownHostException && hasItem.not() -> RetryableNetworkConnectionError
            throwable is ApiV2CommonException.UnAuthorizedException -> SessionError
            // Message checks use exact, case-sensitive string equality, so extra text or different
            // casing misses them and the throwable falls through to later branches.
            throwable.message == "authorized false" -> SessionError
            throwable.message == """{"filter_error":"users_device_is_not_found"}""" -> SessionError
            throwable.message == "your account is abeyance" -> AccountStopError
            throwable.message == "your device is abeyance" -> DeviceStopError
            throwable.message == "user deleted" -> UserDeletedError
            throwable.message == "denied_by_ip_address_restriction" -> GroupIpAddressRestrictionError
            throwable.message == "denied_by_device_restriction" -> DeviceRestrictionError
            throwable.message == "group is deleted" -> GroupDeletedError
            // This comes after the message checks, so a maintenance exception whose message equals
            // one of the strings above is mapped by that message instead.
            throwable is ApiV2CommonException.UnderMaintenanceException -> UnderMaintenanceError(throwable.json)
            throwable is ApiV2CommonException.UnexpectedException -> UnexpectedError
            else -> UnknownError
        }

        /**
         * Shows the user-facing response for error. snackBarAction runs only when the retry button
         * on a retryable timeout or network snackbar is pressed, and every other case ignores it.
         * Only UnknownError reaches the else branch, because every other case is listed.
         */
        fun action(
            error: CommonListError,
            activity: FragmentActivity,
            snackBarRoot: CoordinatorLayout,
            snackBarAction: () -> Unit
        ) {

            when (error) {
                is ApiTimeoutError -> { /* 死んでもリクエストしなおさない */
                    // no action
                }
                is RetryableApiTimeoutError -> CommonSnackBar
                    .make(snackBarRoot, R.string.error_timeout, Snackbar.LENGTH_INDEFINITE)
                    .setActionText(R.string.common_retry_button) { snackBarAction() }
                    .show()
                is NetworkConnectionError -> { /* 死んでもリクエストしなおさない */
                    // no action
                }
                is RetryableNetworkConnectionError -> CommonSnackBar
                    .make(snackBarRoot, R.string.common_network_error_title, Snackbar.LENGTH_INDEFINITE)
                    .setActionText(R.string.common_retry_button) { snackBarAction() }
                    .show()
                is SessionError -> {
                    // セッションが切れた旨を通知
                    val dialogFragment = SessionAlertDialogFragment()
                    // commitAllowingStateLoss lets the dialog be added even after the activity has
                    // saved its state, where commit would throw; the trade-off is that the dialog
                    // may not come back after the state is restored.
                    activity.supportFragmentManager
                            .beginTransaction()
                            .add(dialogFragment, "session_alert_biz")
                            .commitAllowingStateLoss()

                }
                is AccountStopError,
                DeviceStopError,
                UserDeletedError -> {
                    // アカウント利用不可能アラートを表示し、アプリを終了する
                    AlertDialog.Builder(activity)
                            .setTitle(R.string.confirm)
                            .setMessage(R.string.access_forbidden_message)
                            .setCancelable(false)
                            .setPositiveButton("OK") { _, _ -> android.os.Process.killProcess(android.os.Process.myPid()) }
                            .show()
                }
                is GroupIpAddressRestrictionError -> {
                    // アカウント利用不可能アラートを表示し、アプリを終了する
                    AlertDialog.Builder(activity)
                            .setTitle(R.string.confirm)
                            .setMessage(R.string.access_forbidden_message_for_ip)
                            .setCancelable(false)
                            .setPositiveButton("OK") { _, _ -> android.os.Process.killProcess(android.os.Process.myPid()) }
                            .show()
                }
                is DeviceRestrictionError -> {
                    // アカウント利用不可能アラートを表示し、アプリを終了する
                    AlertDialog.Builder(activity)
                            .setTitle(R.string.confirm)
                            .setMessage(R.string.access_forbidden_message_for_white_list)
                            .setCancelable(false)
                            .setPositiveButton("OK") { _, _ -> android.os.Process.killProcess(android.os.Process.myPid()) }
                            .show()
                }
                is GroupDeletedError -> {
                    // Unlike the other access alerts, OK has no listener here, so the dialog only
                    // closes and the process keeps running.
                    AlertDialog.Builder(activity)
                            .setTitle(R.string.confirm)
                            .setMessage(R.string.group_deleted_message)
                            .setCancelable(false)
                            .setPositiveButton("OK", null)
                            .show()
                }
                is UnderMaintenanceError -> {
                    // getString throws a JSONException if errorJson is not a JSON object or has no
                    // "url" key, and this happens before any alert is shown.
                    val webUrl = JSONObject(error.errorJson).getString("url")
                    val message: String = MaintenanceManager.createMaintenanceText(activity, error.errorJson, R.string.maintenance_text)
                    // メンテナンス情報のURLをブラウザで開く
                    MessageUtil.getInstance().alertMaintenance(activity, message, DialogInterface.OnClickListener { _, _ ->
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)))
                    })
                }
                is UnexpectedError -> CommonSnackBar
                    .make(snackBarRoot, R.string.error_unexpected, Snackbar.LENGTH_INDEFINITE)
                    .setActionText(R.string.common_close) { /* 何もしない */ }
                    .show()
                else -> MessageUtil.getInstance().alert(activity, R.string.error_unexpected)
            }

        }

        /**
         * Runs the one-off follow-up for an error. The two non-retryable network cases get a
         * LENGTH_LONG snackbar with no button. The access cases sign out and set refresh flags,
         * and every other case does nothing. It takes a plain Activity because it never goes
         * through a fragment manager.
         */
        fun actionOnce(error: CommonListError, activity: Activity, snackBarRoot: CoordinatorLayout) {

            when (error) {
                is ApiTimeoutError -> CommonSnackBar
                    .make(snackBarRoot, R.string.error_timeout, Snackbar.LENGTH_LONG)
                    .show()
                is NetworkConnectionError -> CommonSnackBar
                    .make(snackBarRoot, R.string.common_network_error_title, Snackbar.LENGTH_LONG)
                    .show()
                is AccountStopError,
                DeviceStopError,
                UserDeletedError,
                GroupIpAddressRestrictionError,
                DeviceRestrictionError,
                GroupDeletedError -> {
                    // The cache is cleared before the forced sign-out task starts. The sign-out
                    // runs on AsyncTask's shared thread pool, so it does not queue behind tasks on
                    // the default serial executor.
                    Setting.clearCache(activity)
                    // セッションクリアを呼ぶ
                    TMForceSignout(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, activity)
                    // アカウントEdit変更通知
                    TMAccountManager.getInstance(activity).needRefreshActivity(true)
                    TMAccountManager.getInstance(activity).needRefreshBrowse(true)
                    TMAccountManager.getInstance(activity).needRefreshTab(true)
                    TMAccountManager.getInstance(activity).needRefreshEdit(true)
                }
                else -> { /* 何もしない */
                    // no action
                }
            }

        }

    }
}
