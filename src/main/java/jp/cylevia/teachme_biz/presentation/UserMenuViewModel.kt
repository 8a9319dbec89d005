/*
 * Runs the profile use case on viewModelScope and passes the returned User to callback; a failure
 * is only logged, and the callback is not called.
 */
package jp.cylevia.teachme_biz.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.cylevia.teachme_biz.application.user.LoadMyProfileUseCase
import jp.cylevia.teachme_biz.controller.util.LogUtil
import jp.cylevia.teachme_biz.training.domain.model.User
import kotlinx.coroutines.launch

class UserMenuViewModel(
    private val getMyProfileUseCase: LoadMyProfileUseCase
): ViewModel() {
    /**
     * Must be assigned before loadUser succeeds, since reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: Callback

    fun loadUser() {
        viewModelScope.launch {
            runCatching {
                getMyProfileUseCase.execute()
            }.onSuccess {
                callback.onLoadUser(it)
            }.onFailure {
                LogUtil.stackTrace(it)
            }
        }
    }

    interface Callback {
        fun onLoadUser(user: User)
    }
}
