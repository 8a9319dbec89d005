/*
 * Drives login and password reset for the login screen. ObservableFields hold the group, account
 * and password entered on the form. login runs LoginUseCase with either those values or a SAML
 * response and reports progress and results through the callback. On success, it goes on to
 * register an FCM token. Each subscription is added to one CompositeDisposable, which is disposed
 * when the ViewModel is cleared. The callback must be assigned before any request starts.
 */
package jp.cylevia.teachme_biz.ui.login

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.controller.exception.CommonException
import jp.cylevia.teachme_biz.controller.util.LogUtil
import jp.cylevia.teachme_biz.features.authentication.domain.GroupIdName
import jp.cylevia.teachme_biz.features.authentication.domain.LoginIdentifier
import jp.cylevia.teachme_biz.features.authentication.domain.LoginPassword
import jp.cylevia.teachme_biz.features.authentication.domain.SamlResponse
import jp.cylevia.teachme_biz.features.authentication.domain.usecase.LoginUseCase
import jp.cylevia.teachme_biz.features.authentication.domain.usecase.RegisterFcmTokenUseCase
import jp.cylevia.teachme_biz.features.authentication.domain.usecase.ResetLoginPasswordUseCase
import jp.cylevia.teachme_biz.ui.addTo
import jp.cylevia.teachme_biz.ui.doOnAsync
import jp.cylevia.teachme_biz.ui.login.helper.IFcmTokenGetter

class LoginViewModel(
    private val resetLoginPasswordUseCase: ResetLoginPasswordUseCase,
    private val loginUseCase: LoginUseCase,
    private val registerFcmTokenUseCase: RegisterFcmTokenUseCase,
    private val firebaseInstanceIdFactory: IFcmTokenGetter
) : ViewModel() {
    /**
     * Being lateinit, reading it before assignment throws UninitializedPropertyAccessException,
     * and every request reports through it.
     */
    lateinit var callback: LoginViewModelCallback

    var passwordVisibility = false

    val groupName = ObservableField<String>()

    val groupIdName = ObservableField<String>()

    var userAccount = ObservableField<String>()

    var password = ObservableField<String>()

    val groupDisplayName = ObservableField<String>()

    private val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        // Disposing cancels pending subscriptions, so no callback fires after the ViewModel is
        // cleared.
        compositeDisposable.dispose()
    }

    fun login() {
        // Null fields become empty strings, so an unfilled form is passed on as empty values
        // rather than failing here.
        loginUseCase.execute(
            GroupIdName(groupIdName.get() ?: ""),
            LoginIdentifier(userAccount.get() ?: ""),
            LoginPassword(password.get() ?: "")
        )
            .doOnAsync({ callback.onStartAsyncProcess() }, { callback.onFinishAsyncProcess() })
            .subscribe({
                callback.onLoginSucceed()
                // Token registration starts only after success has been reported, and it is not
                // added to the disposable.
                sendFcmToken()
            }, { callback.onLoginFailed(it) })
            .addTo(compositeDisposable)
    }

    fun resetPassword(groupIdName: String, nameOrMaiAddress: String) {
        resetLoginPasswordUseCase.execute(
            GroupIdName(groupIdName),
            LoginIdentifier(nameOrMaiAddress)
        )
            .doOnAsync({ callback.onStartAsyncProcess() }, { callback.onFinishAsyncProcess() })
            .subscribe({ callback.onSuccessResetPassword(it) }, { showError(it) })
            .addTo(compositeDisposable)
    }

    /**
     * A CommonException supplies its own string resource; any other error falls back to the
     * generic reset failure message.
     */
    fun showError(e: Throwable) {
        LogUtil.stackTrace(e)
        if (e is CommonException) {
            callback.onFailedResetPassword(e.resourceId)
        } else {
            callback.onFailedResetPassword(R.string.password_reset_failure)
        }
    }

    fun sendFcmToken() {
        // A null token skips registration, and nothing is done with the result of execute.
        firebaseInstanceIdFactory.getOrCreate { token ->
            token?.let { registerFcmTokenUseCase.execute(it) }
        }
    }

    fun login(samlResponse: String) {
        // The SAML variant uses the same callbacks and the same FCM step as the credential login.
        loginUseCase.execute(SamlResponse(samlResponse))
            .doOnAsync({ callback.onStartAsyncProcess() }, { callback.onFinishAsyncProcess() })
            .subscribe({
                callback.onLoginSucceed()
                sendFcmToken()
            }, { callback.onLoginFailed(it) })
            .addTo(compositeDisposable)
    }
}
