/*
 * Lists the events the view model raises toward its host. Each message argument is a string
 * resource ID, and the start and finish calls bracket each asynchronous use case.
 */
package jp.cylevia.teachme_biz.ui.setting.user.password

import androidx.annotation.StringRes

/**
 * ViewModel/Activity の仲介的な役割をもつ ViewModel 用 Callback
 */
interface UserPasswordChangeViewModelCallback {
    fun onErrorValidation(@StringRes messageId: Int)
    fun onSuccessUpdate()
    fun onFailedUpdate(@StringRes messageId: Int)
    fun onSuccessResetPassword(@StringRes messageId: Int)
    fun onFailedResetPassword(@StringRes messageId: Int)
    fun onStartAsyncProcess()
    fun onFinishAsyncProcess()
    fun onClickResetPassword()
}
