/*
 * Loads the folder list through the folder use case and publishes the list, a loading flag and the
 * latest error as LiveData for the screen to observe. A load starts as soon as the view model is
 * built and can be run again with loadFolders. On failure, the error is logged, converted to a
 * TmbError, stored and also pushed to the callback. The authority check runs on its own and
 * reports only failures, through the callback. The companion factory lets a callback be handed in
 * when the view model is created.
 */
package jp.cylevia.teachme_biz.presentation.folder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import jp.cylevia.teachme_biz.application.auth.HasAuthorityUseCase
import jp.cylevia.teachme_biz.application.folder.GetFolderListUseCase
import jp.cylevia.teachme_biz.controller.util.LogUtil
import jp.cylevia.teachme_biz.presentation.common.error.CommonListError
import jp.cylevia.teachme_biz.presentation.common.error.TmbError
import jp.cylevia.teachme_biz.presentation.folder.model.FolderViewData
import kotlinx.coroutines.launch

class FolderListViewModel(
    private val getFolderUseCase: GetFolderListUseCase,
    private val authorityConfirmationUseCase: HasAuthorityUseCase,
    private val callback: Callback
) : ViewModel() {

    private val mutableFolderList = MutableLiveData<List<FolderViewData>>()
    val folderList: LiveData<List<FolderViewData>> = mutableFolderList

    private val mutableIsLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = mutableIsLoading

    private val mutableError = MutableLiveData<TmbError?>()
    val error: LiveData<TmbError?> = mutableError

    var firstDisplay: Boolean = true

    init {
        // Construction starts a fetch right away, so the callback must be usable from creation.
        loadFolders()
    }

    fun confirmAuthority() {
        viewModelScope.launch {
            // A successful check returns nothing to observers; only a thrown error reaches the
            // callback.
            runCatching { authorityConfirmationUseCase.execute() }.onFailure { e ->
                LogUtil.stackTrace(e)
                callback.onAuthorityError(e)
            }
        }
    }

    fun loadFolders() {
        viewModelScope.launch {
            mutableIsLoading.value = true
            // Clears the previous error before each attempt, so observers do not keep an old error
            // while the new load runs.
            mutableError.value = null

            runCatching { FolderViewData.createListFrom(getFolderUseCase.execute()) }
                .onSuccess { mutableFolderList.value = it }
                .onFailure { e ->
                    LogUtil.stackTrace(e)
                    // The flag is true when a list is already shown. For example, a refresh that
                    // fails after a good load passes true, and the earlier list stays in
                    // folderList.
                    val error = CommonListError.convert(e, !folderList.value.isNullOrEmpty())
                    mutableError.value = error
                    callback.onError(error)
                }

            // Reached after both success and handled failure, so the loading flag is turned off
            // either way.
            mutableIsLoading.value = false
        }
    }

    interface Callback {
        fun onAuthorityError(error: Throwable)

        fun onError(error: TmbError)
    }

    interface Factory {
        fun create(callback: Callback): FolderListViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: FolderListViewModel.Factory,
            callback: Callback
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // Returns a FolderListViewModel whatever class is requested, so this factory
                    // fits only requests for that class.
                    return assistedFactory.create(callback) as T
                }
            }
        }
    }
}
