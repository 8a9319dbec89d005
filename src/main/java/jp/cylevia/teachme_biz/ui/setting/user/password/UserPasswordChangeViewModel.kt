/*
 * Holds the password change form state for data binding and turns user actions into use case
 * calls, whose outcomes go back through a callback. Each edit to the new password field re-rates
 * its strength and updates the label and color IDs. Submitting validates the three fields locally
 * and sends the update only when validation passes. Password reset and password update run as Rx
 * subscriptions that report start and finish to the callback. Both subscriptions are kept in one
 * disposable set, which is released when the view model is cleared. The callback must be assigned
 * before any action method runs.
 */
package jp.cylevia.teachme_biz.ui.setting.user.password

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.controller.exception.WeakPasswordException
import jp.cylevia.teachme_biz.controller.util.LogUtil
import jp.cylevia.teachme_biz.domain.UserPassword
import jp.cylevia.teachme_biz.domain.UserPasswordValidator
import jp.cylevia.teachme_biz.features.authentication.domain.GroupIdName
import jp.cylevia.teachme_biz.features.authentication.domain.LoginIdentifier
import jp.cylevia.teachme_biz.features.authentication.domain.PasswordResetNotificationRecipient
import jp.cylevia.teachme_biz.features.authentication.domain.usecase.ResetLoginPasswordUseCase
import jp.cylevia.teachme_biz.ui.addTo
import jp.cylevia.teachme_biz.ui.doOnAsync
import jp.cylevia.teachme_biz.usecase.user.IEvaluateNewPasswordUseCase
import jp.cylevia.teachme_biz.usecase.user.IUpdateUserPasswordUseCase
import jp.cylevia.teachme_biz.usecase.user.IValidateUserPasswordUseCase

class UserPasswordChangeViewModel(
        private val validateUserPasswordUseCase: IValidateUserPasswordUseCase,
        private val updateUserPasswordUseCase: IUpdateUserPasswordUseCase,
        private val evaluateNewPasswordUseCase: IEvaluateNewPasswordUseCase,
        private val resetLoginPasswordUseCase: ResetLoginPasswordUseCase
) : ViewModel() {

    /**
     * Every action and result handler reads this field, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: UserPasswordChangeViewModelCallback

    val currentPassword = ObservableField<String>()
    val newPassword = ObservableField<String>()
    val newPasswordConfirm = ObservableField<String>()

    val strengthStringId = ObservableField<Int>()
    val strengthColorId = ObservableField<Int>()

    private val compositeDisposable = CompositeDisposable()

    /**
     * The fields start as empty strings so that the !! reads in validateUserPassword and
     * updateUserPassword succeed even if the user never typed anything. The strength label starts
     * at NONE before any input.
     */
    init {
        currentPassword.set("")
        newPassword.set("")
        newPasswordConfirm.set("")
        DisplayStrength.NONE.let {
            strengthStringId.set(it.stringId)
            strengthColorId.set(it.colorId)
        }
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Both recipient outcomes are reported as success. MYSELF gets the reset alert, and any other
     * recipient gets the message about a missing mail address. Any error, whatever its type, maps
     * to the same failure message.
     */
    fun resetPassword(groupName: String, nameOrAddress: String) {
        resetLoginPasswordUseCase.execute(
                GroupIdName(groupName),
                LoginIdentifier(nameOrAddress)
        ).doOnAsync(
                { callback.onStartAsyncProcess() },
                { callback.onFinishAsyncProcess() }
        ).subscribe(
                { recipient: PasswordResetNotificationRecipient ->
                    val messageId = when (recipient) {
                        PasswordResetNotificationRecipient.MYSELF -> R.string.reset_password_alert_message
                        else -> R.string.password_reset_alert_no_mail_address
                    }
                    callback.onSuccessResetPassword(messageId)
                },
                { _: Throwable ->
                    callback.onFailedResetPassword(R.string.password_reset_failure)
                }
        ).addTo(compositeDisposable)
    }

    fun clickResetPassword() {
        callback.onClickResetPassword()
    }

    /**
     * The parameters follow the text-changed listener shape, but only the full current text is
     * used. The strength is therefore recomputed from the whole password on every edit, not from
     * the changed range.
     */
    fun evaluateNewPasswordStrength(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        val strength = convertStrength(evaluateNewPasswordUseCase.execute(
                UserPassword(charSequence.toString())
        ))
        strengthStringId.set(strength.stringId)
        strengthColorId.set(strength.colorId)
    }

    // Collapses the validator's five strength levels into the three shown on screen
    fun convertStrength(strength: UserPasswordValidator.Strength): DisplayStrength {
        // Any validator level not listed here falls through to NONE, the same state that init
        // sets.
        return when (strength) {
            UserPasswordValidator.Strength.VERY_STRONG -> DisplayStrength.STRONG
            UserPasswordValidator.Strength.STRONG -> DisplayStrength.STRONG
            UserPasswordValidator.Strength.GOOD -> DisplayStrength.MIDDLE
            UserPasswordValidator.Strength.FAIR -> DisplayStrength.WEAK
            UserPasswordValidator.Strength.WEAK -> DisplayStrength.WEAK
            else -> DisplayStrength.NONE
        }
    }

    fun validateUserPassword() {
        val current = UserPassword(currentPassword.get()!!)
        val new = UserPassword(newPassword.get()!!)
        val confirm = UserPassword(newPasswordConfirm.get()!!)

        // The validation result comes back directly from execute. Any result other than OK passes
        // its description, as a string resource ID, to the callback, and no update is sent.
        when (val result = validateUserPasswordUseCase.execute(current, new, confirm)) {
            UserPasswordValidator.ValidationResult.OK -> updateUserPassword()
            else -> callback.onErrorValidation(result.description)
        }
    }

    /**
     * This method is public, but validateUserPassword calls it only after an OK result. The use
     * case takes the new password first and the current one second. Every failure is logged, and
     * only WeakPasswordException gets its own message.
     */
    fun updateUserPassword() {
        updateUserPasswordUseCase.execute(
                newPassword.get()!!,
                currentPassword.get()!!
        ).doOnAsync(
                { callback.onStartAsyncProcess() },
                { callback.onFinishAsyncProcess() }
        ).subscribe(
                { callback.onSuccessUpdate() },
                { e: Throwable ->
                    LogUtil.stackTrace(e)
                    val messageId = when (e) {
                        is WeakPasswordException -> {
                            R.string.password_error_too_weak
                        }
                        else -> {
                            R.string.account_update_failed
                        }
                    }
                    callback.onFailedUpdate(messageId)
                }
        ).addTo(compositeDisposable)
    }

}
