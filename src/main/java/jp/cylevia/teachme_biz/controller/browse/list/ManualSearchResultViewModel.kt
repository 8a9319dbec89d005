/*
 * Runs manual searches for the result list and keeps the current SearchCriteria, the folder that
 * decides the library flag, and the total result count. One criteria object is created at
 * construction and then edited in place by setFolderInfo, setKeyword and setSortState. Editing a
 * field of the LiveData value does not notify observers; only setSearchCriteria does.
 * searchManuals starts over from the first page and searchMoreManuals continues, and both report
 * back through a callback that must be set first.
 */
package jp.cylevia.teachme_biz.controller.browse.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import jp.cylevia.teachme_biz.controller.browse.list.filter.BrowseListOrder
import jp.cylevia.teachme_biz.domain.ManualSummary
import jp.cylevia.teachme_biz.model.modelobject.Folder
import jp.cylevia.teachme_biz.model.modelobject.SearchCriteria
import jp.cylevia.teachme_biz.model.modelobject.SubFolder
import jp.cylevia.teachme_biz.repository.IBrowseManualRepository
import jp.cylevia.teachme_biz.ui.addTo
import jp.cylevia.teachme_biz.ui.doOnAsync

class ManualSearchResultViewModel(private val repository: IBrowseManualRepository) : ViewModel() {

    var folder: Folder? = null
        private set
    private val mutableSearchCriteria: MutableLiveData<SearchCriteria> = MutableLiveData<SearchCriteria>()
    val searchCriteria: LiveData<SearchCriteria> = mutableSearchCriteria
    private val mutableSearchResultCount: MutableLiveData<Int> = MutableLiveData<Int>()
    val searchResultCount: LiveData<Int> = this.mutableSearchResultCount
    private val compositeDisposable = CompositeDisposable()
    private lateinit var callback: ManualSearchResultViewModelCallback

    init {
        this.mutableSearchCriteria.value = SearchCriteria()
    }

    fun setCallback(callback: ManualSearchResultViewModelCallback) {
        this.callback = callback
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    /**
     * Paging is reset before the request. Each successful search then increments the page, so a
     * following searchMoreManuals asks for the next page.
     */
    fun searchManuals() {
        searchCriteria.value?.resetPage()
        searchManuals {
            this.callback.onSuccessSearchManual(it)
        }
    }

    fun searchMoreManuals() {
        searchManuals {
            this.callback.onSuccessSearchMoreManuals(it)
        }
    }

    fun clickDetailedSearch() {
        callback.onDetailedSearchClicked()
    }

    /**
     * A null folder clears the field but keeps the criteria's folder id. A null subfolder leaves
     * the subfolder id unchanged.
     */
    fun setFolderInfo(folder: Folder?, subfolder: SubFolder?) {
        this.folder = folder
        this.folder?.let {
            this.mutableSearchCriteria.value?.folderId = it.id
        }
        subfolder?.let {
            this.mutableSearchCriteria.value?.subfolderId = it.id
        }
    }

    fun setKeyword(keyword: String) {
        this.mutableSearchCriteria.value?.keyword = keyword
    }

    fun setSearchCriteria(searchCriteria: SearchCriteria) {
        this.mutableSearchCriteria.value = searchCriteria
    }

    fun setSortState(sort: BrowseListOrder) {
        this.mutableSearchCriteria.value?.sort = sort
    }

    private fun searchManuals(searchSuccessCallback: (order: List<ManualSummary>) -> Unit) {
        // Only a non-null folder whose isLibrary is true marks the request as a library search.
        // Start and finish callbacks bracket the request. On failure the page is not incremented,
        // so a retry asks for the same page. The subscription goes into compositeDisposable, which
        // onCleared disposes so results stop arriving after the ViewModel is cleared.
        repository.search(searchCriteria.value!!, folder?.isLibrary == true)
            .doOnAsync(
                startCallback = { this.callback.onStartAsyncProcess() },
                finishCallback = { this.callback.onFinishAsyncProcess() }
            ).subscribe(
                { list ->
                    this.mutableSearchResultCount.value = list.totalManualCount
                    this.mutableSearchCriteria.value?.incrementPage()
                    searchSuccessCallback(list.contentList)
                },
                { this.callback.onFailedSearchManual(it) }
            ).addTo(compositeDisposable)
    }

}
