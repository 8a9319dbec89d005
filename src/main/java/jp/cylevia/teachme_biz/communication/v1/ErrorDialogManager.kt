/*
 * Turns errors from login, API, content and training calls into user-facing alerts, and for
 * account-level denials also clears the cache, starts a forced sign-out and sets screen refresh
 * flags. The entry points showCommonErrorDialog, showContentErrorDialog, showTrainingErrorDialog
 * and showFolderListErrorDialogIfNeeded check the error's type, then either alert directly or pass
 * ApiV1CommonException to showSessionErrorDialog and ApiV2CommonException to
 * showApiV2CommonErrorDialog. The session and login paths choose a branch by exact equality on the
 * exception message text, so a message that differs by a single character falls through. Session
 * alerts use the fragment tag "session_alert_biz", which showSessionErrorDialog also reads to skip
 * showing a second alert while one is visible.
 */
package jp.cylevia.teachme_biz.communication.v1

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.AsyncTask
import android.os.Handler
import android.os.Process

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.common_api.exception.ApiV1CommonException
import jp.cylevia.teachme_biz.common_api.exception.ApiV2CommonException
import jp.cylevia.teachme_biz.common_api.exception.UnexpectedException
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager
import jp.cylevia.teachme_biz.communication.v1.account.TMForceSignout
import jp.cylevia.teachme_biz.controller.exception.ContentException
import jp.cylevia.teachme_biz.controller.setting.Setting
import jp.cylevia.teachme_biz.controller.util.LogUtil
import jp.cylevia.teachme_biz.controller.util.MessageUtil
import jp.cylevia.teachme_biz.training_api.TrainingApiException
import jp.cylevia.teachme_biz.util.MaintenanceManager
import jp.cylevia.teachme_biz.view.SessionAlertDialogFragment

import org.json.JSONException
import org.json.JSONObject

/**
 * Singleton with no fields; every method works only from its arguments and app-wide singletons
 * such as MessageUtil and TMAccountManager.
 */
@Instrumented
object ErrorDialogManager {

    /**
     * Does nothing when activity is null. The first matching branch wins, and a non-null message
     * that matches none of the strings below produces no dialog and no side effects.
     */
    fun showSessionErrorDialog(e: Throwable, activity: FragmentActivity?) {
        if (activity == null) return
        when {
            // A missing message is treated as a network failure, so the user sees the offline
            // text.
            e.message == null -> {
                activity.runOnUiThread {
                    MessageUtil.getInstance().alert(activity, R.string.offline_message)
                }
            }
            // The second string is a raw JSON body compared as plain text, so extra spaces or a
            // different key order in the server reply will not match.
            e.message == "authorized false" || e.message == "{\"filter_error\":\"users_device_is_not_found\"}" -> {
                val fragmentManager: FragmentManager = activity.supportFragmentManager
                val dialogFragment: Fragment? = fragmentManager.findFragmentByTag("session_alert_biz")

                // Only a visible dialog under the tag blocks a new one; a tagged fragment that is
                // attached but not visible does not, and another one is added with the same tag.
                if (dialogFragment != null && dialogFragment is DialogFragment) {
                    if (dialogFragment.isVisible) {
                        return
                    }
                }
                // The transaction and the Handler are created inside runOnUiThread, so Handler()
                // binds to the main looper and the delayed dismiss also runs on the main thread.
                activity.runOnUiThread {
                    val fragment = SessionAlertDialogFragment()
                    val transaction: FragmentTransaction = activity.supportFragmentManager.beginTransaction()
                    transaction.add(fragment, "session_alert_biz")
                    // commitAllowingStateLoss lets the add go through even after the activity has
                    // saved its state, where commit() would throw; the dialog may then be absent
                    // after a restore.
                    transaction.commitAllowingStateLoss()
                    // Close the session alert automatically after a short delay
                    Handler().postDelayed({
                        // The dialog is looked up by tag again after 4000 ms instead of keeping a
                        // reference to `fragment`, so whatever carries the tag at that moment is
                        // dismissed; if nothing does, the call does nothing.
                        val shown = activity.supportFragmentManager.findFragmentByTag("session_alert_biz")
                        if (shown != null && shown is DialogFragment) {
                            shown.dismissAllowingStateLoss()
                        }
                    }, 4000L)
                }
            }

            // Three messages share one forbidden text. setCancelable(false) blocks dismissal with
            // Back, so the only way out is OK, which kills the app's own process.
            e.message == "your account is abeyance" || e.message == "your device is abeyance" || e.message == "user deleted" -> {
                activity.runOnUiThread {
                    AlertDialog.Builder(activity).setTitle(R.string.confirm)
                        .setMessage(R.string.access_forbidden_message).setCancelable(false)
                        .setPositiveButton("OK") { _, _ -> Process.killProcess(Process.myPid()) }.show()
                }
                // This cleanup runs on the calling thread right after the dialog is posted, not
                // when OK is pressed, so sign-out and the refresh flags take effect before the
                // user answers.
                Setting.clearCache(activity)
                // TMForceSignout runs on the shared thread pool with the activity as its only
                // argument, so it does not queue behind tasks on the serial AsyncTask executor.
                AsyncTaskInstrumentation.executeOnExecutor(TMForceSignout(activity), AsyncTask.THREAD_POOL_EXECUTOR, activity)
                // Four refresh flags are set on the account manager, one each for activity,
                // browse, tab and edit.
                TMAccountManager.getInstance(activity).needRefreshActivity(true)
                TMAccountManager.getInstance(activity).needRefreshBrowse(true)
                TMAccountManager.getInstance(activity).needRefreshTab(true)
                TMAccountManager.getInstance(activity).needRefreshEdit(true)
            }

            // Same dialog-then-cleanup order as the abeyance branch; only the message resource
            // differs.
            e.message == "denied_by_ip_address_restriction" -> {
                activity.runOnUiThread {
                    AlertDialog.Builder(activity).setTitle(R.string.confirm)
                        .setMessage(R.string.access_forbidden_message_for_ip).setCancelable(false)
                        .setPositiveButton("OK") { _, _ -> Process.killProcess(Process.myPid()) }.show()
                }
                Setting.clearCache(activity)
                AsyncTaskInstrumentation.executeOnExecutor(TMForceSignout(activity), AsyncTask.THREAD_POOL_EXECUTOR, activity)
                TMAccountManager.getInstance(activity).needRefreshActivity(true)
                TMAccountManager.getInstance(activity).needRefreshBrowse(true)
                TMAccountManager.getInstance(activity).needRefreshTab(true)
                TMAccountManager.getInstance(activity).needRefreshEdit(true)
            }

            // Same sequence as above with the message for the device restriction.
            e.message == "denied_by_device_restriction" -> {
                activity.runOnUiThread {
                    AlertDialog.Builder(activity).setTitle(R.string.confirm)
                        .setMessage(R.string.access_forbidden_message_for_white_list).setCancelable(false)
                        .setPositiveButton("OK") { _, _ -> Process.killProcess(Process.myPid()) }.show()
                }
                Setting.clearCache(activity)
                AsyncTaskInstrumentation.executeOnExecutor(TMForceSignout(activity), AsyncTask.THREAD_POOL_EXECUTOR, activity)
                TMAccountManager.getInstance(activity).needRefreshActivity(true)
                TMAccountManager.getInstance(activity).needRefreshBrowse(true)
                TMAccountManager.getInstance(activity).needRefreshTab(true)
                TMAccountManager.getInstance(activity).needRefreshEdit(true)
            }

            // Same sequence as above with the SIM-specific message.
            e.message == "sim authorized false" -> {
                activity.runOnUiThread {
                    AlertDialog.Builder(activity).setTitle(R.string.confirm)
                        .setMessage(R.string.access_forbidden_message_for_sim).setCancelable(false)
                        .setPositiveButton("OK") { _, _ -> Process.killProcess(Process.myPid()) }.show()
                }
                Setting.clearCache(activity)
                AsyncTaskInstrumentation.executeOnExecutor(TMForceSignout(activity), AsyncTask.THREAD_POOL_EXECUTOR, activity)
                TMAccountManager.getInstance(activity).needRefreshActivity(true)
                TMAccountManager.getInstance(activity).needRefreshBrowse(true)
                TMAccountManager.getInstance(activity).needRefreshTab(true)
                TMAccountManager.getInstance(activity).needRefreshEdit(true)
            }


            // The OK listener is null, so OK only closes the dialog and the process stays alive,
            // unlike the branches above; cache clearing, sign-out and the refresh flags still run.
            e.message == "group is deleted" -> {
                activity.runOnUiThread {
                    AlertDialog.Builder(activity).setTitle(R.string.confirm)
                        .setMessage(R.string.group_deleted_message).setCancelable(false)
                        .setPositiveButton("OK", null).show()
                }
                Setting.clearCache(activity)
                AsyncTaskInstrumentation.executeOnExecutor(TMForceSignout(activity), AsyncTask.THREAD_POOL_EXECUTOR, activity)
                TMAccountManager.getInstance(activity).needRefreshActivity(true)
                TMAccountManager.getInstance(activity).needRefreshBrowse(true)
                TMAccountManager.getInstance(activity).needRefreshTab(true)
                TMAccountManager.getInstance(activity).needRefreshEdit(true)
            }
        }
    }

    /**
     * ログインエラーダイアログを表示する
     *
     * @param e エラー
     * @param context コンテキスト
     */
    fun showLoginErrorDialog(e: Throwable, context: Context) {

        // Returns before the preferences are opened, so a missing message leaves group_login_state
        // as it was.
        if (e.message == null) {
            MessageUtil.getInstance().alert(context, R.string.offline_message)
            return
        }

        // Every branch except maintenance writes group_login_state = 0 to this private "account"
        // file.
        val pref: SharedPreferences = context.getSharedPreferences("account", Context.MODE_PRIVATE)

        val editor: SharedPreferences.Editor = pref.edit()

        when {
            e.message == "authorized false" -> {
                // This branch shows the literal text "authorized false" instead of a string
                // resource.
                MessageUtil.getInstance().alert(context, "authorized false")
                editor.putInt("group_login_state", 0)
                // apply() updates the in-memory preferences at once, so setMyData on the next
                // line, or any other reader in this process, sees 0 even before the disk write
                // completes.
                editor.apply()
                // Unlike the branches below, this one sets no refresh flags.
                TMAccountManager.getInstance(context).setMyData(context)
            }

            // The account-abeyance and device-abeyance branches differ only in the message
            // resource.
            e.message == "your account is abeyance" -> {
                MessageUtil.getInstance().alert(context, R.string.access_forbidden_message)
                editor.putInt("group_login_state", 0)
                editor.apply()
                TMAccountManager.getInstance(context).setMyData(context)
                TMAccountManager.getInstance(context).needRefreshActivity(true)
                TMAccountManager.getInstance(context).needRefreshBrowse(true)
                TMAccountManager.getInstance(context).needRefreshEdit(true)
                TMAccountManager.getInstance(context).needRefreshTab(true)
            }

            e.message == "your device is abeyance" -> {
                MessageUtil.getInstance().alert(context, R.string.device_is_in_abeyance_message)
                editor.putInt("group_login_state", 0)
                editor.apply()
                TMAccountManager.getInstance(context).setMyData(context)
                TMAccountManager.getInstance(context).needRefreshActivity(true)
                TMAccountManager.getInstance(context).needRefreshBrowse(true)
                TMAccountManager.getInstance(context).needRefreshEdit(true)
                TMAccountManager.getInstance(context).needRefreshTab(true)
            }

            // The IP, device-restriction and SIM branches follow the same reset, setMyData and
            // refresh-flag sequence.
            e.message == "denied_by_ip_address_restriction" -> {
                MessageUtil.getInstance().alert(context, R.string.access_forbidden_message_for_ip)
                editor.putInt("group_login_state", 0)
                editor.apply()
                TMAccountManager.getInstance(context).setMyData(context)
                TMAccountManager.getInstance(context).needRefreshActivity(true)
                TMAccountManager.getInstance(context).needRefreshBrowse(true)
                TMAccountManager.getInstance(context).needRefreshEdit(true)
                TMAccountManager.getInstance(context).needRefreshTab(true)
            }

            e.message == "denied_by_device_restriction" -> {
                MessageUtil.getInstance().alert(context, R.string.access_forbidden_message_for_white_list)
                editor.putInt("group_login_state", 0)
                editor.apply()
                TMAccountManager.getInstance(context).setMyData(context)
                TMAccountManager.getInstance(context).needRefreshActivity(true)
                TMAccountManager.getInstance(context).needRefreshBrowse(true)
                TMAccountManager.getInstance(context).needRefreshEdit(true)
                TMAccountManager.getInstance(context).needRefreshTab(true)
            }

            e.message == "sim authorized false" -> {
                MessageUtil.getInstance().alert(context, R.string.access_forbidden_message_for_sim)
                editor.putInt("group_login_state", 0)
                editor.apply()
                TMAccountManager.getInstance(context).setMyData(context)
                TMAccountManager.getInstance(context).needRefreshActivity(true)
                TMAccountManager.getInstance(context).needRefreshBrowse(true)
                TMAccountManager.getInstance(context).needRefreshEdit(true)
                TMAccountManager.getInstance(context).needRefreshTab(true)
            }

            (e.message as String).contains("under_maintenance") -> {
                // Matched by substring rather than equality, so any message containing the marker
                // lands here. This branch leaves group_login_state unchanged.
                val url: String?
                try {
                    // The message must parse as a JSON object with a "url" key; otherwise a
                    // JSONException is caught below and no dialog is shown.
                    url = JSONObject(e.message!!).getString("url")
                    // A ParseException from building the text is caught the same way, and again no
                    // alert appears.
                    var maintenanceText = MaintenanceManager.createMaintenanceText(context, e.message!!, R.string.maintenance_text)
                    MessageUtil.getInstance().alertMaintenance(context, maintenanceText, DialogInterface.OnClickListener { _, _ ->
                        if (url != null) {
                            // Opens the maintenance URL in whatever app handles ACTION_VIEW for
                            // it.
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        }
                    })
                } catch (exception: JSONException) {
                    LogUtil.stackTrace(exception)
                } catch (exception: ParseException) {
                    LogUtil.stackTrace(exception)
                }

            }

            else -> {
                // Covers every other non-null message: a generic check-in failure plus the same
                // login-state reset.
                MessageUtil.getInstance().alert(context, R.string.checkin_failure_message)
                editor.putInt("group_login_state", 0)
                editor.apply()
                TMAccountManager.getInstance(context).setMyData(context)
            }
        }
    }

    /**
     * 共通のエラーダイアログを表示する
     *
     * @param error エラー
     * @param activity アクティビティ
     */
    fun showCommonErrorDialog(error: Throwable, activity: FragmentActivity) {
        //新APIのエラー
        if (error is ApiV1CommonException) {
            // The type checks run in order, so an exception that is both an ApiV1CommonException
            // and one of the later types takes this first branch.
            showSessionErrorDialog(error, activity)
        } else if (error is ApiV2CommonException) {
            showApiV2CommonErrorDialog(error, activity)
        } else if (error is SocketTimeoutException) {
            // A socket timeout gets its own message, while an unresolved host gets the same
            // offline text as a null message in showSessionErrorDialog.
            MessageUtil.getInstance().alert(activity, R.string.error_timeout)
        } else if (error is UnknownHostException){
            MessageUtil.getInstance().alert(activity, R.string.offline_message)
        }
        //その他の予期せぬエラー
        else {
            // Every other Throwable, including plain RuntimeExceptions, ends up at the generic
            // server-error text.
            MessageUtil.getInstance().alert(activity, R.string.server_error_message)
        }
    }

    /**
     * 受講に関するエラーダイアログを表示する
     *
     * @param error エラー
     * @param activity アクティビティ
     */
    fun showContentErrorDialog(error: Throwable, activity: FragmentActivity) {
        //条件が満たされずに起こった例外
        if (error is ContentException) {
            // ContentException carries its own string resource id, which is shown as is.
            val messageId = error.resourceId
            MessageUtil.getInstance().alert(activity, messageId)
        } else {
            // Non-content errors get the shared handling of showCommonErrorDialog.
            showCommonErrorDialog(error, activity)
        }
    }

    /**
     * フォルダ一覧用のエラーダイアログを表示する
     *
     * @param error エラー
     * @param activity アクティビティ
     */
    fun showFolderListErrorDialogIfNeeded(error: Throwable, activity: FragmentActivity) {
        //新APIのエラー
        if (error is ApiV1CommonException) {
            // Errors of any other type are ignored here, with no dialog and no log.
            showSessionErrorDialog(error, activity)
        } else if (error is ApiV2CommonException) {
            showApiV2CommonErrorDialog(error, activity)
        }

    }

    /**
     * トレーニングに関するエラーダイアログを表示する
     *
     * @param error エラー
     * @param activity アクティビティ
     */
    fun showTrainingErrorDialog(error: Throwable, activity: FragmentActivity) {
        // Every error is logged before a branch is chosen, including those passed on to
        // showCommonErrorDialog.
        LogUtil.stackTrace(error)
        if (error is TrainingApiException) {
            // TrainingApiException supplies its own message resource id.
            MessageUtil.getInstance().alert(activity, error.messageId)
        } else if (error is UnexpectedException) {
            MessageUtil.getInstance().alert(activity, R.string.error_unexpected)
        } else {
            showCommonErrorDialog(error, activity)
        }
    }

    /**
     * Handles only the four subtypes listed; any other ApiV2CommonException subtype or other
     * Throwable shows nothing.
     */
    fun showApiV2CommonErrorDialog(e: Throwable, activity: FragmentActivity) {
        when (e) {
            is ApiV2CommonException.UnAuthorizedException -> {
                // This path adds the session alert without checking for an existing tagged dialog
                // and without the delayed dismiss used in showSessionErrorDialog.
                val fragment = SessionAlertDialogFragment()
                val fragmentManager: FragmentManager = activity.supportFragmentManager
                val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.add(fragment, "session_alert_biz")
                fragmentTransaction.commitAllowingStateLoss()
            }
            is ApiV2CommonException.UnexpectedException -> {
                MessageUtil.getInstance().alert(activity, R.string.error_unexpected)
            }
            is ApiV2CommonException.UserNotFoundException -> {
                //アカウント異常
                MessageUtil.getInstance().alert(activity, R.string.access_forbidden_message)
            }
            is ApiV2CommonException.UnderMaintenanceException -> {
                // The URL is read before the text is built; a JSONException from a missing "url"
                // key is not caught in this method and goes up to the caller.
                val url = JSONObject(e.json).getString("url")
                val text = MaintenanceManager.createMaintenanceText(activity, e.json, R.string.maintenance_text)
                // Pressing the button opens the maintenance URL through ACTION_VIEW.
                MessageUtil.getInstance().alertMaintenance(activity, text, DialogInterface.OnClickListener { _, _ ->
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                })
            }
        }
    }
}
