/*
 * Receives loaded folder lists and the confirmed folder from SearchableFolderSelectViewModel.
 */
package jp.cylevia.teachme_biz.controller.browse.list.search

import jp.cylevia.teachme_biz.model.modelobject.Folder

interface SearchableFolderSelectViewModelCallback {
    fun onFolderInitialized(filterFolders: List<Folder>, folder: Folder)
    fun onFolderSearched(filterFolders: List<Folder>)
    fun onOkClicked(folder: Folder)
}
