/*
 * Lets AssignedManualViewModel report status changes, update results and whether one manual or the
 * whole course was completed.
 */
package jp.cylevia.teachme_biz.training.presentation.manual

import jp.cylevia.teachme_biz.training.presentation.model.AssignedManualViewStatus

interface AssignedManualViewModelCallback {
    fun onStatusChanged(newStatus: AssignedManualViewStatus)
    fun onStatusUpdateSucceeded()
    fun onStatusUpdateFailed(error: Throwable)
    fun onCompleteAssignedManual()
    fun onCompleteAllAssignedManuals()
}
