/*
 * Loads the published manuals of one folder and subfolder type through the use case and exposes
 * the list, a loading flag, the selected sort and the last error as LiveData for a screen to
 * observe. Building the instance starts the first load. loadManuals clears state and fetches with
 * the current sort, while loadNextManuals asks the use case for the next page. The sort choice is
 * kept in LiveData and also written to SharedPreferences through a delegate. Each failure is
 * stored in error and also passed to the assisted Callback. Instances come from the assisted
 * Factory, wrapped by provideFactory.
 */
package jp.cylevia.teachme_biz.presentation.manual

import android.content.SharedPreferences
import androidx.annotation.UiThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import jp.cylevia.teachme_biz.application.manual.GetPublishedManualUseCase
import jp.cylevia.teachme_biz.common_api.exception.PublishedManualException
import jp.cylevia.teachme_biz.controller.util.LogUtil
import jp.cylevia.teachme_biz.presentation.common.error.CommonListError
import jp.cylevia.teachme_biz.presentation.common.error.ManualError
import jp.cylevia.teachme_biz.presentation.common.error.TmbError
import jp.cylevia.teachme_biz.presentation.common.model.SortType
import jp.cylevia.teachme_biz.presentation.common.model.SortTypeIndex
import jp.cylevia.teachme_biz.presentation.common.sortTypeIndex
import jp.cylevia.teachme_biz.presentation.manual.model.PublishedManualListViewDataCollection
import jp.cylevia.teachme_biz.presentation.manual.model.SubFolderType
import kotlinx.coroutines.launch

/**
 * マニュアル一覧画面のViewModel
 *
 * @property folderId フォルダID
 * @property subFolderType サブフォルダ
 *
 */
class PublishedManualListViewModel @AssistedInject constructor(
    private val getPublishedManualUseCase: GetPublishedManualUseCase,
    private val preferences: SharedPreferences,
    @Assisted private val callback: Callback,
    @Assisted private val folderId: Long,
    @Assisted private val subFolderType: SubFolderType,
) : ViewModel() {
    /**
     * Reads and writes go through preferences, so the choice outlives this ViewModel. This
     * declaration must stay above mutableSelectedSortType, whose initializer reads it; property
     * initializers run in order.
     */
    var sortTypeIndex: SortTypeIndex by preferences.sortTypeIndex()

    /** マニュアル一覧データ */
    private val mutableManualList = MutableLiveData<PublishedManualListViewDataCollection>()
    val manualList: LiveData<PublishedManualListViewDataCollection> = mutableManualList

    /** ローディング状態 */
    private val mutableIsLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = mutableIsLoading

    /** 選択中のソート方法 */
    private val mutableSelectedSortType = MutableLiveData(SortType.createFrom(sortTypeIndex))
    val selectedSortType: LiveData<SortType> = mutableSelectedSortType

    /** エラー状態 */
    private val mutableError = MutableLiveData<TmbError?>()
    val error: LiveData<TmbError?> = mutableError

    /**
     * Placed after the properties so their initializers have run before loadManuals reads
     * selectedSortType.value.
     */
    init {
        loadManuals()
    }

    /**
     * マニュアルを読み込む
     *
     */
    @UiThread
    fun loadManuals() {
        viewModelScope.launch {
            // Reset before fetching so observers see loading with no list and no error.
            mutableIsLoading.value = true
            mutableManualList.value = null
            mutableError.value = null

            runCatching {
                // The !! reads hold because mutableSelectedSortType starts with a value and
                // saveSortType only sets non-null types.
                getPublishedManualUseCase.load(
                    folderId,
                    subFolderType.toTargetSubFolder(),
                    selectedSortType.value!!.sortKey,
                    selectedSortType.value!!.sortOrder
                ).let { PublishedManualListViewDataCollection.createFrom(it) }
            }.onSuccess {
                mutableManualList.value = it
            }.onFailure {
                LogUtil.stackTrace(it)
                // Decides whether a list was already shown. Here the list was just set to null, so
                // on first load or reload isNullOrEmpty is true and convert receives false.
                val isFailedInitialFetch = manualList.value?.manualList.isNullOrEmpty()
                // PublishedManualException maps to a manual-specific error; any other failure maps
                // to the common list error, told whether items were already shown.
                val error = when (it) {
                    is PublishedManualException -> ManualError.convert(it)
                    else -> CommonListError.convert(it, isFailedInitialFetch.not())
                }
                mutableError.value = error
                // The same error goes to both the LiveData and the callback, so listeners need not
                // observe error to react.
                callback.onError(error)
            }

            // Reached after success or failure, because runCatching keeps the exception inside the
            // coroutine, so the loading flag is cleared either way.
            mutableIsLoading.value = false
        }
    }

    /**
     * Takes no folder or sort arguments, so the use case must carry them over from the last load.
     * The returned collection replaces manualList. Loading and error are not reset here. Example:
     * with items already shown, a failure gives isFailedInitialFetch false, so convert receives
     * true.
     */
    fun loadNextManuals() {
        viewModelScope.launch {
            runCatching {
                getPublishedManualUseCase.loadNext()
                    .let { PublishedManualListViewDataCollection.createFrom(it) }
            }.onSuccess {
                mutableManualList.value = it
            }.onFailure {
                LogUtil.stackTrace(it)
                val isFailedInitialFetch = manualList.value?.manualList.isNullOrEmpty()
                val error = CommonListError.convert(it, isFailedInitialFetch.not())
                mutableError.value = error
                callback.onError(error)
            }
        }
    }

    /**
     * ソート方法を保存する
     *
     * @param type ソート方法
     *
     */
    fun saveSortType(type: SortType) {
        // Updates the observed sort and persists its index but does not refetch; loadManuals must
        // be called for the new order to apply.
        mutableSelectedSortType.value = type
        sortTypeIndex = type.index
    }

    /**
     * コールバック
     *
     */
    interface Callback {
        fun onError(error: TmbError)
    }

    /**
     * ViewModelのFactory
     *
     */
    @AssistedFactory
    interface Factory {
        /**
         * The use case and preferences come from injection; callback, folder ID and subfolder type
         * are supplied at creation time.
         */
        fun create(
            callback: Callback,
            folderId: Long,
            subFolderType: SubFolderType,
        ): PublishedManualListViewModel
    }

    companion object {
        /**
         * ViewModelのProvider
         *
         * @param assistedFactory ViewModelのFactory
         * @param callback コールバック
         * @return ViewModelのProvider
         */
        fun provideFactory(
            assistedFactory: Factory,
            callback: Callback,
            folderId: Long,
            subFolderType: SubFolderType,
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored and this ViewModel is cast to T unchecked, so this
                    // factory is for requesting PublishedManualListViewModel.
                    return assistedFactory.create(callback, folderId, subFolderType) as T
                }
            }
    }
}
