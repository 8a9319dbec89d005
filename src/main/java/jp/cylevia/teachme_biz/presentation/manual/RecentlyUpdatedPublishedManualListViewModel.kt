/*
 * Loads the recently updated published manuals through a pageable use case and exposes the list, a
 * loading flag and the last error as LiveData for a screen to observe. Construction starts the
 * first load. loadManuals starts over from the use case's load, and loadNextManuals calls its
 * loadNext. Both run in viewModelScope and turn the result into a
 * PublishedManualListViewDataCollection. On failure each logs the throwable, maps it to a
 * TmbError, stores that error and passes it to the assisted Callback. The companion builds a
 * ViewModelProvider.Factory so the callback can be supplied when the view model is created.
 */
package jp.cylevia.teachme_biz.presentation.manual

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import jp.cylevia.teachme_biz.application.manual.GetPageableRecentlyUpdatedManualUseCase
import jp.cylevia.teachme_biz.common_api.exception.PublishedManualException
import jp.cylevia.teachme_biz.controller.util.LogUtil
import jp.cylevia.teachme_biz.presentation.common.error.CommonListError
import jp.cylevia.teachme_biz.presentation.common.error.ManualError
import jp.cylevia.teachme_biz.presentation.common.error.TmbError
import jp.cylevia.teachme_biz.presentation.manual.model.PublishedManualListViewDataCollection
import kotlinx.coroutines.launch

class RecentlyUpdatedPublishedManualListViewModel
@AssistedInject constructor(
    private val getPublishedManualUseCase: GetPageableRecentlyUpdatedManualUseCase,
    @Assisted private val callback: Callback,
) : ViewModel() {

    interface Factory {
        fun create(callback: Callback): RecentlyUpdatedPublishedManualListViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            callback: Callback,
        ): ViewModelProvider.Factory {
            // Ignores modelClass and always returns the assisted instance, so this factory must
            // only be asked for this view model type.
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(
                    callback,
                ) as T
            }
        }
    }

    interface Callback {
        fun onError(error: TmbError)
    }

    private val mutableManualList = MutableLiveData<PublishedManualListViewDataCollection?>()
    val manualList: LiveData<PublishedManualListViewDataCollection?> = mutableManualList

    private val mutableIsLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = mutableIsLoading

    private val mutableError = MutableLiveData<TmbError?>()
    val error: LiveData<TmbError?> = mutableError

    init {
        loadManuals()
    }

    public fun loadManuals() {
        viewModelScope.launch {
            mutableIsLoading.value = true
            // Clears the list and error first so observers see an empty, error-free loading state.
            // Because the list is null from here on, the flag passed to CommonListError.convert
            // below is always false in this method.
            mutableManualList.value = null
            mutableError.value = null

            runCatching {
                getPublishedManualUseCase.load()
                    .let { PublishedManualListViewDataCollection.createFrom(it) }
            }.onSuccess {
                mutableManualList.value = it
            }.onFailure {
                LogUtil.stackTrace(it)
                // A PublishedManualException gets the manual-specific mapping, and any other
                // throwable goes through the common list mapping.
                val error = when (it) {
                    is PublishedManualException -> ManualError.convert(it)
                    else -> CommonListError.convert(it, manualList.value?.manualList.isNullOrEmpty().not())
                }
                mutableError.value = error
                callback.onError(error)
            }

            // Reached after both success and failure, because runCatching holds the throwable
            // instead of rethrowing it.
            mutableIsLoading.value = false
        }
    }

    // Unlike loadManuals, this leaves isLoading and any stored error as they are. On success it
    // replaces the whole collection with what loadNext returns.
    public fun loadNextManuals() {
        viewModelScope.launch {
            runCatching {
                getPublishedManualUseCase.loadNext()
                    .let { PublishedManualListViewDataCollection.createFrom(it) }
            }.onSuccess {
                mutableManualList.value = it
            }.onFailure {
                LogUtil.stackTrace(it)
                // The flag is true when items are already shown. For example, with three manuals
                // on screen, a failed next page passes true.
                val error = CommonListError.convert(it, manualList.value?.manualList.isNullOrEmpty().not())
                mutableError.value = error
                callback.onError(error)
            }
        }
    }
}
