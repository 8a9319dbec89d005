/*
 * Shows a dialog for an unauthorized session that offers two ways out: sign in again under the
 * stored group name, or log out after clearing cached settings and the profile image. Either
 * button opens the login screen and finishes the host activity, and every step reads `activity`,
 * so the dialog needs to be attached to an activity when a button is pressed.
 */
package jp.cylevia.teachme_biz.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.AsyncTask
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager
import jp.cylevia.teachme_biz.communication.v1.account.TMLogout
import jp.cylevia.teachme_biz.controller.setting.Setting
import jp.cylevia.teachme_biz.ui.login.LoginActivity

class SessionAlertDialogFragment : DialogFragment() {

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(activity)
                .setTitle(R.string.not_authorized_title)
                .setMessage(R.string.session_confirm_message)
                .setPositiveButton(R.string.checkin) { _, _ ->
                    val intent = LoginActivity.createIntent(activity, TMAccountManager.getInstance(activity).groupName)
                    // Finishing right after starting the login screen takes the host activity off
                    // the back stack, so Back does not return to the unauthorized screen.
                    activity?.startActivity(intent)
                    activity?.finish()
                }
                .setNeutralButton(R.string.logout_button) { _, _ ->
                    Setting.clearCache(activity)
                    Setting.clearProfileImage(activity)
                    // The logout task runs on the shared thread pool and this call returns at
                    // once, so the toast and the move to the login screen do not wait for it.
                    TMLogout(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, activity)
                    activity?.runOnUiThread {
                        val toast = Toast.makeText(activity, R.string.logout_success, Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                    }

                    // Unlike the check-in button, this intent passes no group name.
                    activity?.startActivity(LoginActivity.createIntent(activity))
                    activity?.finish()
                }
                .create()
    }
}
