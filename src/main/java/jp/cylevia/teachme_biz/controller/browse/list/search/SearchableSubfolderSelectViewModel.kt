/*
 * Backs a searchable subfolder picker and reports each list change to a callback. initialize must
 * run first, since it sets the lateinit callback and the source list that the other methods read.
 * The full list it sends adds the All and Unset entries; search results carry only matching
 * subfolders.
 */
package jp.cylevia.teachme_biz.controller.browse.list.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import jp.cylevia.teachme_biz.controller.room.Subfolder
import jp.cylevia.teachme_biz.model.modelobject.SubFolder

class SearchableSubfolderSelectViewModel: ViewModel() {

    private lateinit var callback: SearchableSubfolderSelectViewModelCallback
    private var subfolders: List<SubFolder>? = null
    /**
     * Defaults to the All entry, and initialize keeps this value when it is passed a null
     * selection.
     */
    var selectedSubfolder: SubFolder = Subfolder.SubFolderAll.INSTANCE
    /**
     * Updated on every list change so observers can show an empty state.
     */
    val hasEmptyList = MutableLiveData<Boolean>()

    fun initialize(subfolders: List<SubFolder>, callback: SearchableSubfolderSelectViewModelCallback, selectedSubfolder: SubFolder?) {
        this.subfolders = subfolders
        this.callback = callback
        selectedSubfolder?.run {
            this@SearchableSubfolderSelectViewModel.selectedSubfolder = this
        }

        hasEmptyList.value = subfolders.isEmpty()


        callback.onInitialized(createSubfoldersIncludeAllAndUnset(), this.selectedSubfolder)
    }

    fun clickOk() {
        callback.onOkClicked(selectedSubfolder)
    }

    fun searchSubfolder(keyword: String) {
        // The full-width space becomes a normal space so either one separates keywords. A folder
        // matches only if its title contains every token, case-sensitively. An empty keyword gives
        // one empty token, which every title contains, so all subfolders match.
        val searchKeyword: List<String> = keyword.replace("　", " ").split(" ")
        val targets = subfolders?.filter { folder ->
            var isMatched = true

            if (searchKeyword.isNotEmpty()) {
                searchKeyword.forEach {
                    if (!folder.title.contains(it)) {
                        isMatched = false
                    }
                }
            }

            isMatched
        }

        hasEmptyList.value = targets?.isEmpty()
        callback.onSubfolderSearched(targets ?: listOf())
    }

    fun cancelSearch() {
        val folders = createSubfoldersIncludeAllAndUnset()
        hasEmptyList.value = subfolders?.isEmpty()
        callback.onSubfolderSearched(folders)
    }

    private fun createSubfoldersIncludeAllAndUnset(): List<SubFolder> {
        // Works on a copy so the stored list is never changed. For example, [A, B] becomes [All,
        // A, B, Unset].
        val targets = subfolders?.toMutableList()

        targets?.add(0, Subfolder.SubFolderAll.INSTANCE)
        targets?.add(Subfolder.SubFolderUnset.INSTANCE)

        return targets ?: arrayListOf()
    }
}
