/*
 * Fetches a folder through the client with doOnAsync, passing lambdas that tell the callback when
 * loading starts and finishes; the lateinit callback must be set before loadFolder.
 */
package jp.cylevia.teachme_biz.ui.manual

import androidx.lifecycle.ViewModel
import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient
import jp.cylevia.teachme_biz.ui.doOnAsync

class LeftSideFolderListViewModel(val teachmeBizClient: TeachmeBizClient) : ViewModel() {

    lateinit var callback: LeftSideFolderListViewModelCallback

    fun loadFolder(folderId: Int) =
        teachmeBizClient.getFolder(folderId).doOnAsync({
            callback.onStartLoadingFolder()
        }, {
            callback.onFinishLoadingFolder()
        })
}
