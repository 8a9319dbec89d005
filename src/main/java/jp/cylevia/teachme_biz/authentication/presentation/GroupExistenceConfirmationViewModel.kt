/*
 * Drives the group lookup, group ID name inquiry and SAML login steps of sign-in by running the
 * matching use case and reporting each outcome through a Callback. Each public operation wraps its
 * use case with doOnAsync, whose two lambdas set isLoading to true and then back to false. Each
 * subscription is added to compositeDisposable, which onCleared disposes. start must be called
 * before any result arrives, because every handler reads the lateinit callback. After a successful
 * login, the FCM token is fetched and registered.
 */
package jp.cylevia.teachme_biz.authentication.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import jp.cylevia.teachme_biz.authentication.presentation.model.GroupInformationForLoginViewData
import jp.cylevia.teachme_biz.features.authentication.domain.AccountMailAddress
import jp.cylevia.teachme_biz.features.authentication.domain.GroupId
import jp.cylevia.teachme_biz.features.authentication.domain.GroupIdName
import jp.cylevia.teachme_biz.features.authentication.domain.GroupInformationForLogin
import jp.cylevia.teachme_biz.features.authentication.domain.SamlResponse
import jp.cylevia.teachme_biz.features.authentication.domain.usecase.FetchGroupInformationForLoginUseCase
import jp.cylevia.teachme_biz.features.authentication.domain.usecase.InquireGroupIdNameUseCase
import jp.cylevia.teachme_biz.features.authentication.domain.usecase.LoginUseCase
import jp.cylevia.teachme_biz.features.authentication.domain.usecase.RegisterFcmTokenUseCase
import jp.cylevia.teachme_biz.ui.addTo
import jp.cylevia.teachme_biz.ui.doOnAsync
import jp.cylevia.teachme_biz.ui.login.helper.IFcmTokenGetter

class GroupExistenceConfirmationViewModel(
    private val fetchGroupInformationForLoginUseCase: FetchGroupInformationForLoginUseCase,
    private val inquireGroupIdNameUseCase: InquireGroupIdNameUseCase,
    private val loginUseCase: LoginUseCase,
    private val registerFcmTokenUseCase: RegisterFcmTokenUseCase,
    private val firebaseInstanceIdFactory: IFcmTokenGetter
) : ViewModel() {

    /**
     * Holds every use case subscription so that onCleared can dispose them together, which stops
     * results from reaching the callback after the ViewModel is cleared.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Assigned only in start, so a result that arrives before start throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: Callback

    /**
     * Read by the no-argument fetchGroupInformation; a null value there is sent as an empty string
     * through orEmpty.
     */
    val groupIdName = MutableLiveData<String>()

    private val mutableIsLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = mutableIsLoading

    override fun onCleared() {
        compositeDisposable.dispose()
    }

    private fun sendFcmToken() {
        // The token passed back may be null, and in that case registration is skipped and nothing
        // is reported.
        firebaseInstanceIdFactory.getOrCreate {
            it?.let { fcmToken -> registerFcmTokenUseCase.execute(fcmToken) }
        }
    }

    fun start(callback: Callback) {
        this.callback = callback
    }

    /**
     * Looks the group up by numeric ID rather than by the entered name; success and failure go to
     * the same callback methods as the name lookup.
     */
    fun fetchGroupInformation(groupId: Int) {
        fetchGroupInformationForLoginUseCase.execute(GroupId(groupId))
            .doOnAsync({
                mutableIsLoading.value = true
            }, {
                mutableIsLoading.value = false
            })
            .subscribe({
                handleFetchGroupByIdSucceeded(it)
            }, {
                handleFetchGroupByIdFailed(it)
            })
            .addTo(compositeDisposable)
    }

    fun fetchGroupInformation() {
        // Takes the name from the groupIdName LiveData at call time rather than from a parameter,
        // so the view must fill it in first.
        fetchGroupInformationForLoginUseCase.execute(GroupIdName(groupIdName.value.orEmpty()))
            .doOnAsync({
                mutableIsLoading.value = true
            }, {
                mutableIsLoading.value = false
            })
            .subscribe({
                handleFetchGroupSucceeded(it)
            }, {
                handleFetchGroupFailed(it)
            })
            .addTo(compositeDisposable)
    }

    fun inquireGroupIdName(mailAddress: String) {
        inquireGroupIdNameUseCase.execute(AccountMailAddress(mailAddress))
            .doOnAsync({
                mutableIsLoading.value = true
            }, {
                mutableIsLoading.value = false
            })
            .subscribe(
                {
                    handleInquireGroupIdNameSucceeded()
                },
                {
                    handleInquireGroupIdNameFailed(it)
                }
            )
            .addTo(compositeDisposable)
    }

    fun login(samlResponse: String) {
        loginUseCase.execute(SamlResponse(samlResponse))
            .doOnAsync({
                mutableIsLoading.value = true
            }, {
                mutableIsLoading.value = false
            })
            .subscribe(
                {
                    handleLoginSucceeded()
                },
                {
                    handleLoginFailed(it)
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Converts the domain result into view data before handing it to the view, so the callback
     * never receives the domain type.
     */
    private fun handleFetchGroupByIdSucceeded(information: GroupInformationForLogin) {
        val groupInformationForLoginViewData =
            GroupInformationForLoginViewData.createFrom(information)
        callback.onFetchGroupSucceeded(groupInformationForLoginViewData)
    }

    private fun handleFetchGroupByIdFailed(error: Throwable) {
        callback.onFetchGroupFailed(error)
    }

    private fun handleInquireGroupIdNameSucceeded() {
        callback.onInquireGroupIdNameSucceeded()
    }

    private fun handleInquireGroupIdNameFailed(error: Throwable) {
        callback.onInquireGroupIdNameFailed(error)
    }

    private fun handleFetchGroupSucceeded(information: GroupInformationForLogin) {
        val groupInformationForLoginViewData =
            GroupInformationForLoginViewData.createFrom(information)
        callback.onFetchGroupSucceeded(groupInformationForLoginViewData)
    }

    private fun handleFetchGroupFailed(error: Throwable) {
        callback.onFetchGroupFailed(error)
    }

    /**
     * The callback is told about the login first, and only then does token registration start; a
     * missing token does not change the login result.
     */
    private fun handleLoginSucceeded() {
        callback.onLoginSucceed()

        sendFcmToken()
    }

    private fun handleLoginFailed(error: Throwable) {
        callback.onLoginFailed(error)
    }

    /**
     * Implemented by the view and given to start; each operation ends in exactly one of its
     * success or failure methods.
     */
    interface Callback {
        fun onFetchGroupSucceeded(information: GroupInformationForLoginViewData)
        fun onFetchGroupFailed(error: Throwable)

        fun onInquireGroupIdNameSucceeded()
        fun onInquireGroupIdNameFailed(error: Throwable)

        fun onLoginSucceed()
        fun onLoginFailed(error: Throwable)
    }
}
