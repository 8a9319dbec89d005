/*
 * Holds the state of the detailed manual search form as LiveData and turns it into a
 * SearchCriteria when the user searches. Most button handlers only forward to
 * ManualSearchCriteriaViewModelCallback. clickClear resets the form, and setSearchCriteria fills
 * it from existing criteria by resolving folder and subfolder ids through IFolderRepository.
 * setCallback must run before any click method, because the callback is lateinit and reading it
 * earlier throws UninitializedPropertyAccessException.
 */
package jp.cylevia.teachme_biz.controller.browse.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Calendar
import jp.cylevia.teachme_biz.controller.room.Subfolder
import jp.cylevia.teachme_biz.model.modelobject.Folder
import jp.cylevia.teachme_biz.model.modelobject.KeywordTarget
import jp.cylevia.teachme_biz.model.modelobject.SearchCriteria
import jp.cylevia.teachme_biz.model.modelobject.SubFolder
import jp.cylevia.teachme_biz.repository.IFolderRepository

/**
 * マニュアル参照検索条件ViewModel
 *
 * Constructor
 *
 * @param folderRepository IFolderRepository
 */
class ManualSearchCriteriaViewModel(
    private val folderRepository: IFolderRepository,
) : ViewModel() {

    /**
     * Only this class can write it; the form reads it through keyword.
     */
    private val mutableKeyword: MutableLiveData<String> = MutableLiveData<String>()

    val keyword:LiveData<String> = mutableKeyword
    val folder:MutableLiveData<Folder> = MutableLiveData<Folder>()
    private val mutableSubfolder: MutableLiveData<SubFolder> = MutableLiveData<SubFolder>()

    /**
     * This is the same object as mutableSubfolder, so writes through either field reach the same
     * observers.
     */
    val subfolder:MutableLiveData<SubFolder> = mutableSubfolder
    val keywordTarget:MutableLiveData<KeywordTarget> = MutableLiveData()
    val startDate: MutableLiveData<Calendar> = MutableLiveData()
    val endDate: MutableLiveData<Calendar> = MutableLiveData()
    private lateinit var callback: ManualSearchCriteriaViewModelCallback

    fun setCallback(callback: ManualSearchCriteriaViewModelCallback) {
        this.callback = callback
    }

    fun clickFolder() {
        this.callback.onFolderClicked()
    }

    fun clickSubfolder() {
        this.callback.onSubfolderClicked()
    }

    /**
     * Restores defaults: an empty keyword, the ALL target, the all-folders entry, and no subfolder
     * or dates. This also gives keywordTarget and folder the non-null values that clickSearch
     * requires.
     */
    fun clickClear() {
        this.mutableKeyword.value = ""
        this.keywordTarget.value = KeywordTarget.ALL
        this.folder.value = Folder.FolderAll.INSTANCE
        this.subfolder.value = null
        this.startDate.value = null
        this.endDate.value = null
    }

    fun clickPublishStartDate() {
        this.callback.onPublishStartDateClicked()
    }

    fun clickPublishEndDate() {
        this.callback.onPublishEndDateClicked()
    }

    fun clickKeywordAllClicked() {
        this.callback.onKeywordAllClicked()
    }

    fun clickKeywordOnlyTitle() {
        this.callback.onKeywordOnlyTitleClicked()
    }

    fun clickKeywordOnlyTag() {
        this.callback.onKeywordOnlyTagClicked()
    }

    /**
     * keywordTarget and folder must already hold values, for example from clickClear or
     * setSearchCriteria, or the !! checks throw NullPointerException. Keyword, subfolder and dates
     * may be null and pass through as null.
     */
    fun clickSearch() {
        val keyword = this.keyword.value
        val target = this.keywordTarget.value!!
        val folderId = this.folder.value!!.id
        val subfolderId= this.subfolder.value?.id
        val startDate = this.startDate.value
        val endDate = this.endDate.value
        val criteria = SearchCriteria(
            keyword = keyword,
            keywordKind = target,
            folderId = folderId,
            subfolderId = subfolderId,
            startDate = startDate,
            endDate = endDate
        )
        this.callback.onSearchClicked(criteria)
    }

    /**
     * Null keyword, subfolder id and dates in the given criteria leave the current form values in
     * place rather than clearing them. For example, folderId 5 with subfolderId 7 looks up folder
     * 5 and subfolder 7 in the repository. folderId -1 with a null subfolder id selects the
     * all-folders entry and keeps the previous subfolder.
     */
    fun setSearchCriteria(searchCriteria: SearchCriteria) {
        searchCriteria.keyword?.let {
            this.mutableKeyword.value = it
        }
        this.updateKeywordTarget(searchCriteria.keywordKind)

        val folderId = searchCriteria.folderId
        val subfolderId = searchCriteria.subfolderId

        // -1: all folders
        if (folderId == -1) {
            this.folder.value = Folder.FolderAll.INSTANCE
        } else {
            this.folder.value = this.folderRepository.findById(folderId)
        }

        // -1: all subfolders, -2: subfolder unset
        subfolderId?.let {
            when (subfolderId) {
                -1 -> this.subfolder.value = Subfolder.SubFolderAll.INSTANCE
                -2 -> this.subfolder.value = Subfolder.SubFolderUnset.INSTANCE
                else -> this.mutableSubfolder.value = this.folderRepository.findSubfolderById(it)
            }
        }
        searchCriteria.startDate?.let {
            this.startDate.value = it
        }
        searchCriteria.endDate?.let {
            this.endDate.value = it
        }
    }

    fun updateKeywordTarget(target: KeywordTarget) {
        this.keywordTarget.value = target
    }

}
