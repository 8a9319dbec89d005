/*
 * The login ViewModel calls back through this contract. Start and finish bracket each async
 * request, and a reset failure arrives as a string resource id to display.
 */
package jp.cylevia.teachme_biz.ui.login

import androidx.annotation.StringRes

import jp.cylevia.teachme_biz.features.authentication.domain.PasswordResetNotificationRecipient

interface LoginViewModelCallback {
    fun onLoginSucceed()
    fun onLoginFailed(throwable: Throwable)
    fun onStartAsyncProcess()
    fun onFinishAsyncProcess()
    fun onSuccessResetPassword(recipient: PasswordResetNotificationRecipient)
    fun onFailedResetPassword(@StringRes resourceId: Int)
}
