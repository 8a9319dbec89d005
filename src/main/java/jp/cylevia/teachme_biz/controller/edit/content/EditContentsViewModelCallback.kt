/*
 * Receives the screen-facing events from EditContentsViewModel. These are the header and footer
 * menu item maps, keyed by string resource, the start and finish of async work, errors as a
 * resource id or a throwable, menu and done-button clicks, unpublish and cancel results, and the
 * content after a folder rollback.
 */
package jp.cylevia.teachme_biz.controller.edit.content

import androidx.annotation.StringRes

import java.util.LinkedHashMap

import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents
import jp.cylevia.teachme_biz.widget.Dialogs

interface EditContentsViewModelCallback {
    fun onReadyHeaderMenu(clickItems: LinkedHashMap<Int, Dialogs.OnItemSelectedListener>)
    fun onReadyFooterMenu(clickItems: LinkedHashMap<Int, Dialogs.OnItemSelectedListener>)
    fun onError(@StringRes messageId: Int)
    fun onCommonError(e: Throwable)
    fun onStartAsyncProcess()
    fun onFinishAsyncProcess()

    fun onSuccessCancelApprovalRequest()
    fun onClickCancelRequest()
    fun onSuccessCancelApproval()
    fun onClickCancelApproval()
    fun onClickPreview()
    fun onClickDuplicate()
    fun onClickAdditionFromClipboard()
    fun onClickClipping()
    fun onClickPublish()
    fun onClickApplicate()
    fun onSuccessUnpublish()
    fun onFailedUnpublish(e: Throwable)
    fun onClickUnPublish()
    fun onExecuteRollback(content: TeachmeContents?)
}
