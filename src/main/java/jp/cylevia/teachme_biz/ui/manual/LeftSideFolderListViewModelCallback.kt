/*
 * Notified by LeftSideFolderListViewModel when its folder load starts and finishes.
 */
package jp.cylevia.teachme_biz.ui.manual

interface LeftSideFolderListViewModelCallback {

    fun onStartLoadingFolder()

    fun onFinishLoadingFolder()
}
