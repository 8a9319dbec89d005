/*
 * Loads the recently viewed published manuals through the use case and exposes the list, a loading
 * flag and the last error as read-only LiveData backed by private mutable holders. loadManuals
 * runs in viewModelScope. It raises the flag and clears the error, then maps the use case result
 * into view data. On failure it turns the exception into a TmbError, which is both published and
 * passed to the Callback. Instances come from provideFactory, which hands the Callback to the
 * supplied Factory.
 */
package jp.cylevia.teachme_biz.presentation.manual

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import jp.cylevia.teachme_biz.application.manual.GetMoreRecentlyViewedManualUseCase
import jp.cylevia.teachme_biz.common_api.exception.PublishedManualException
import jp.cylevia.teachme_biz.controller.util.LogUtil
import jp.cylevia.teachme_biz.presentation.common.error.CommonListError
import jp.cylevia.teachme_biz.presentation.common.error.ManualError
import jp.cylevia.teachme_biz.presentation.common.error.TmbError
import jp.cylevia.teachme_biz.presentation.manual.model.PublishedManualListViewDataCollection

import kotlinx.coroutines.launch

class RecentlyViewedPublishedManualListViewModel(
    private val getMoreRecentlyViewedManualUseCase: GetMoreRecentlyViewedManualUseCase,
    private val callback: Callback
) : ViewModel() {

    private val mutableManualList = MutableLiveData<PublishedManualListViewDataCollection>()
    val manualList: LiveData<PublishedManualListViewDataCollection> = mutableManualList

    private val mutableIsLoading: MutableLiveData<Boolean> = MutableLiveData()
    val isLoading: LiveData<Boolean> = mutableIsLoading

    private val mutableError: MutableLiveData<TmbError?> = MutableLiveData()
    val error: LiveData<TmbError?> = mutableError

    fun loadManuals() {
        viewModelScope.launch {
            mutableIsLoading.value = true
            // The old error is cleared before the call, so observers do not see an earlier failure
            // while the new load runs.
            mutableError.value = null
            kotlin.runCatching {
                PublishedManualListViewDataCollection.createFrom(
                    getMoreRecentlyViewedManualUseCase.execute()
                )
            }.onSuccess {
                mutableManualList.value = it
            }.onFailure {
                LogUtil.stackTrace(it)
                val tmbError: TmbError = if (it is PublishedManualException) {
                    ManualError.convert(it)
                } else {
                    // The flag is true only when a non-empty list is already held; a null or empty
                    // list gives false.
                    CommonListError.convert(it, manualList.value?.manualList.isNullOrEmpty().not())
                }
                mutableError.value = tmbError
                callback.onError(tmbError)
            }
            // runCatching catches the failure, so this line runs after either branch and the flag
            // always ends false.
            mutableIsLoading.value = false
        }
    }

    interface Factory {
        fun create(callback: Callback): RecentlyViewedPublishedManualListViewModel
    }

    interface Callback {
        fun onError(error: TmbError)
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            callback: Callback
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored, so whatever T is requested, this view model is
                    // returned and cast to it.
                    return assistedFactory.create(callback) as T
                }
            }
        }
    }
}
