/*
 * Holds the selection state for a searchable folder picker and hands results to a view through a
 * callback. initFolders and searchFolders load folders, other than library ones, from the
 * repository. Each publishes whether the result is empty through hasEmptyList and then passes the
 * list on. callback must be assigned before any method here is called.
 */
package jp.cylevia.teachme_biz.controller.browse.list.search

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import jp.cylevia.teachme_biz.model.modelobject.Folder
import jp.cylevia.teachme_biz.repository.IFolderRepository

/**
 * フィルタ画面のViewModel
 */
class SearchableFolderSelectViewModel(private val folderRepository: IFolderRepository) :
    ViewModel() {

    lateinit var callback: SearchableFolderSelectViewModelCallback

    /**
     * Defaults to the All entry until updateSelectedFolder replaces it.
     */
    var selectedFolder: Folder = Folder.FolderAll()
        private set
    val hasEmptyList = MutableLiveData<Boolean>()

    /** OKボタンを押した時の処理  */
    fun clickOk() = callback.onOkClicked(selectedFolder)

    fun initFolders(context: Context) {
        val filterFolders = folderRepository.loadFoldersWithoutLibrary(context)
        // setValue must run on the main thread, so these loaders are meant to be called from
        // there.
        hasEmptyList.value = filterFolders.isEmpty()
        callback.onFolderInitialized(filterFolders, selectedFolder)
    }

    fun searchFolders(context: Context, keyword: String) {
        val filterFolders = folderRepository.searchFoldersWithoutLibrary(context, keyword)
        hasEmptyList.value = filterFolders.isEmpty()
        callback.onFolderSearched(filterFolders)
    }

    fun updateSelectedFolder(newFolder: Folder) {
        selectedFolder = newFolder
    }
}
