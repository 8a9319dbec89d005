/*
 * Shows error dialogs from a fragment, either through MessageUtil or as a non-cancelable
 * AlertDialog, and checks for a release build on Firebase Test Lab.
 */
package jp.cylevia.teachme_biz.ui

import android.content.DialogInterface
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import jp.cylevia.teachme_biz.BuildConfig
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.controller.util.MessageUtil

fun Fragment.showErrorDialog(@StringRes messageId: Int) {
    showErrorDialog(getString(messageId))
}

/**
 * True only when the system setting reads exactly "true" and the build type is release.
 */
fun Fragment.usedOnFirebaseTestLab(): Boolean {
    return Settings.System.getString(activity?.contentResolver, "firebase.test.lab") == "true" &&
            BuildConfig.BUILD_TYPE == "release"
}

fun Fragment.showErrorDialog(message: String) {
    MessageUtil.getInstance().alert(activity, message)
}

/**
 * Does nothing while the fragment has no activity; otherwise the dialog closes only through OK,
 * which runs listener.
 */
fun Fragment.showErrorDialog(@StringRes messageId: Int, listener: DialogInterface.OnClickListener) {
    activity?.let {
        AlertDialog.Builder(it)
            .setTitle(R.string.confirm)
            .setMessage(messageId)
            .setCancelable(false)
            .setPositiveButton(R.string.ok_button, listener)
            .show()
    }
}
