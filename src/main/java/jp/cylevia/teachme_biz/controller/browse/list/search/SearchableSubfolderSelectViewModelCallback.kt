/*
 * Receives the picker's list updates and the chosen subfolder from the searchable subfolder view
 * model.
 */
package jp.cylevia.teachme_biz.controller.browse.list.search

import jp.cylevia.teachme_biz.model.modelobject.SubFolder

interface SearchableSubfolderSelectViewModelCallback {
    fun onInitialized(subfolders: List<SubFolder>, selectedSubfolder: SubFolder)
    fun onSubfolderSearched(subfolders: List<SubFolder>)
    fun onOkClicked(subfolder: SubFolder)
}
