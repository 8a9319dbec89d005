/*
 * Loads the signed-in user's profile and three badge counts (courses not completed, uncompleted
 * tasks, unread activity) and hands each result to a Callback that the owner supplies. Each load
 * method starts its own coroutine in viewModelScope, so the calls are independent, may run in any
 * order and are cancelled when the ViewModel is cleared. Failures are caught by runCatching and
 * only logged, so the callback hears nothing on error. The callback must be assigned before any
 * load succeeds.
 */
package jp.cylevia.teachme_biz.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.cylevia.teachme_biz.application.activity.GetUnreadActivityCountUseCase
import jp.cylevia.teachme_biz.application.task.GetUncompletedTaskCountUseCase
import jp.cylevia.teachme_biz.application.user.FetchMyProfileUseCase
import jp.cylevia.teachme_biz.controller.util.LogUtil
import jp.cylevia.teachme_biz.training.domain.model.User
import jp.cylevia.teachme_biz.usecase.training.LoadNotCompletedCoursesCountUseCase
import kotlinx.coroutines.launch

class NavigationViewModel(
    private val getMyProfileUseCase: FetchMyProfileUseCase,
    private val getUncompletedTaskCountUseCase: GetUncompletedTaskCountUseCase,
    private val getUnreadActivityCountUseCase: GetUnreadActivityCountUseCase,
    private val loadNotCompletedCoursesCountUseCase: LoadNotCompletedCoursesCountUseCase,
) : ViewModel() {

    /**
     * Read only inside the onSuccess blocks, so reaching one before this lateinit field is set
     * throws UninitializedPropertyAccessException from the coroutine instead of being logged.
     */
    lateinit var callback: Callback

    val topNavigationTitle = MutableLiveData("")

    /**
     * Each method receives one finished result, called from the coroutine launched by the matching
     * load method.
     */
    interface Callback {

        fun onLoadUser(user: User)

        fun onLoadNotCompletedCourseCount(count: Int)

        fun onLoadUncompletedTaskCount(count: Int)

        fun onLoadUnreadActivityCount(count: Int)
    }

    fun loadUser() {
        viewModelScope.launch {
            runCatching { getMyProfileUseCase.execute() }
                .onSuccess {
                    callback.onLoadUser(it)
                }
                .onFailure {
                    LogUtil.stackTrace(it)
                }
        }
    }

    fun loadNotCompletedCourseCount() {
        viewModelScope.launch {
            // The use case returns a progress object, and only its notCompletedCourseCount is
            // passed on.
            runCatching { loadNotCompletedCoursesCountUseCase.execute() }
                    .onSuccess { assignedCoursesProgress ->
                        callback.onLoadNotCompletedCourseCount(assignedCoursesProgress.notCompletedCourseCount)
                    }
                    .onFailure { error ->
                        LogUtil.stackTrace(error)
                    }
        }
    }

    fun loadUncompletedTaskCount() {
        viewModelScope.launch {
            // The count from the use case goes to the callback unchanged, with no clamping or zero
            // check.
            runCatching { getUncompletedTaskCountUseCase.execute() }
                    .onSuccess { callback.onLoadUncompletedTaskCount(it) }
                    .onFailure { error -> LogUtil.stackTrace(error) }
        }
    }

    fun loadUnreadActivityCount() {
        viewModelScope.launch {
            runCatching { getUnreadActivityCountUseCase.execute() }
                    .onSuccess { callback.onLoadUnreadActivityCount(it) }
                    .onFailure { error -> LogUtil.stackTrace(error) }
        }
    }

}
