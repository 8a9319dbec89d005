/*
 * Lists the events an approval application view model reports to its screen: loaded revisions, a
 * sent request or saved draft, cancel and apply clicks, async start and finish, and errors.
 */
package jp.cylevia.teachme_biz.controller.edit.property.revision

import androidx.annotation.StringRes
import jp.cylevia.teachme_biz.controller.edit.property.revision.model.RevisionItem

interface ApprovalApplicationViewModelCallback {
    fun onSuccessLoadRevisions(revisions: List<RevisionItem>)
    fun onSuccessApplicateApprovalRequest()
    fun onSuccessSaveRevisionDraft()
    fun onClickCancel()
    fun onClickCancelWithEditedRevisionDraft()
    fun onClickApplicate()
    fun onStartAsyncProcess()
    fun onFinishAsyncProcess()
    /**
     * Takes a string resource ID, while onCommonError gets the raw Throwable.
     */
    fun onError(@StringRes messgeRes: Int)
    fun onCommonError(error: Throwable)
}
