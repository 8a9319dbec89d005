/*
 * Loads one folder's sub-folders through the use case on viewModelScope and exposes the rows, a
 * loading flag and the latest error as LiveData. A load runs once on construction and again on
 * each loadSubFolderList call. A failure becomes a TmbError that is both posted and passed to the
 * callback. provideFactory builds instances from a Factory, handing it the folder id and the
 * callback.
 */
package jp.cylevia.teachme_biz.presentation.folder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import jp.cylevia.teachme_biz.application.folder.GetSubFolderListUseCase
import jp.cylevia.teachme_biz.common_api.exception.PublishedManualException
import jp.cylevia.teachme_biz.controller.util.LogUtil
import jp.cylevia.teachme_biz.presentation.common.error.CommonListError
import jp.cylevia.teachme_biz.presentation.common.error.ManualError
import jp.cylevia.teachme_biz.presentation.common.error.TmbError
import jp.cylevia.teachme_biz.presentation.folder.model.SubFolderListItemViewData
import kotlinx.coroutines.launch

class SubFolderListViewModel(
    private val useCase: GetSubFolderListUseCase,

    private val folderId: Long,

    private val callback: Callback
) : ViewModel() {

    interface Callback {
        fun onError(error: TmbError)
    }

    /**
     * Starts as an empty list, so observers see an empty list before the first load finishes, and
     * a failed first load counts as having no items.
     */
    private val mutableSubFolderList = MutableLiveData<List<SubFolderListItemViewData>>(emptyList())

    /** サブフォルダのリスト */
    val subFolderList: LiveData<List<SubFolderListItemViewData>> = mutableSubFolderList

    private val mutableIsLoading = MutableLiveData<Boolean>()

    /** リスト表示が読み込み中かどうか */
    val isLoading: LiveData<Boolean> = mutableIsLoading

    private val mutableError = MutableLiveData<TmbError>()

    /**
     * 発生したエラーを表す
     */
    val error: LiveData<TmbError> = mutableError

    /**
     * Runs after the property initializers above, so the LiveData fields already exist when the
     * first load writes to them.
     */
    init {
        loadSubFolderList(folderId)
    }

    /**
     * 指定されたフォルダ内のサブフォルダ一覧を読み込みます
     */
    fun loadSubFolderList(folderId: Long) {
        viewModelScope.launch {
            mutableIsLoading.value = true

            val result = runCatching {
                val detailInfo = useCase.execute(folderId)

                SubFolderListItemViewData.createListFrom(
                    folderId = folderId,
                    collection = detailInfo.subFolderCollection,
                    subFolderNotSet = detailInfo.subFolderNotSet
                )
            }

            result.onSuccess { list ->
                mutableSubFolderList.value = list
            }

            result.onFailure { error ->
                LogUtil.stackTrace(error)

                // hasItem is true only when an earlier load left a non-empty list. This
                // lets the error tell a failed first load from a failed reload.
                val tmbError = when (error) {
                    is PublishedManualException -> ManualError.convert(error)
                    else -> CommonListError.convert(
                        error,
                        hasItem = subFolderList.value.isNullOrEmpty().not()
                    )
                }

                mutableError.value = tmbError

                // The error goes both to observers of error and to the callback.
                callback.onError(tmbError)
            }

            // Reached after either branch, so the flag returns to false whether the load worked or
            // failed.
            mutableIsLoading.value = false
        }
    }

    companion object {

        fun provideFactory(
            assistedFactory: Factory,
            folderId: Long,
            callback: Callback
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The cast is unchecked: create ignores modelClass and always returns a
            // SubFolderListViewModel, so this factory only suits requests for that class.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(folderId, callback) as T
            }
        }
    }

    interface Factory {
        fun create(
            folderId: Long,
            callback: Callback
        ): SubFolderListViewModel
    }
}
