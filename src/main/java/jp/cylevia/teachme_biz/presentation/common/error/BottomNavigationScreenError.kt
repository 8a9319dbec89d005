/*
 * Maps a Throwable to one of four error displays and shows it on a screen. convert picks the case
 * by exception type, checked top to bottom, and anything unmatched falls to CommonError; the
 * caller then calls display with the activity, a snack bar root and a retry action. Timeout and
 * network errors offer a retry action, the unexpected case offers a close action, and CommonError
 * shows a dialog instead of a snack bar.
 */
package jp.cylevia.teachme_biz.presentation.common.error

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.common_api.exception.ApiV2CommonException
import jp.cylevia.teachme_biz.communication.v1.ErrorDialogManager
import jp.cylevia.teachme_biz.presentation.common.view.CommonSnackBar
import java.net.SocketTimeoutException
import java.net.UnknownHostException

sealed class BottomNavigationScreenError {
    /**
     * Each case takes every argument but uses only some: the snack bar cases ignore error and
     * activity, while CommonError ignores snackBarRoot and snackBarAction.
     */
    abstract fun display(error: Throwable, activity: FragmentActivity, snackBarRoot: CoordinatorLayout, snackBarAction: () -> Unit)

    object ApiTimeoutError : BottomNavigationScreenError() {
        override fun display(error: Throwable, activity: FragmentActivity, snackBarRoot: CoordinatorLayout, snackBarAction: () -> Unit) {
            // -2: the snack bar stays until it is dismissed
            CommonSnackBar.make(snackBarRoot, R.string.error_timeout, -2)
                .setActionText(R.string.common_retry_button) { snackBarAction.invoke() }
                .show()
        }
    }

    object NetworkConnectionError : BottomNavigationScreenError() {
        override fun display(error: Throwable, activity: FragmentActivity, snackBarRoot: CoordinatorLayout, snackBarAction: () -> Unit) {
            // Tapping retry invokes snackBarAction.
            CommonSnackBar.make(snackBarRoot, R.string.common_network_error_title, -2)
                .setActionText(R.string.common_retry_button) { snackBarAction.invoke() }
                .show()
        }
    }

    object UnexpectedError : BottomNavigationScreenError() {
        override fun display(error: Throwable, activity: FragmentActivity, snackBarRoot: CoordinatorLayout, snackBarAction: () -> Unit) {
            CommonSnackBar.make(snackBarRoot, R.string.error_unexpected, -2)
                .setActionText(R.string.common_close) {}
                .show()
        }
    }

    object CommonError : BottomNavigationScreenError() {
        override fun display(error: Throwable, activity: FragmentActivity, snackBarRoot: CoordinatorLayout, snackBarAction: () -> Unit) {
            ErrorDialogManager.showCommonErrorDialog(
                error,
                activity
            )
        }
    }

    companion object {
        /**
         * For example, an UnknownHostException yields NetworkConnectionError, while an exception
         * of a type not listed here yields CommonError.
         */
        fun convert(error: Throwable): BottomNavigationScreenError = when (error) {
            is SocketTimeoutException -> ApiTimeoutError
            is UnknownHostException -> NetworkConnectionError
            is ApiV2CommonException.UnexpectedException -> UnexpectedError
            else -> CommonError
        }
    }
}
