/*
 * Turns an AssignedManualComposition into a serializable row for the assigned-manual list. It
 * yields a full Manual row when the composition can be displayed, and otherwise a None row that
 * keeps only the manual id and status. Header is a data-less singleton marker, and both branches
 * map status through AssignedManualListItemViewStatus.from.
 */
package jp.cylevia.teachme_biz.training.presentation.model

import java.io.Serializable

import jp.cylevia.teachme_biz.training.usecase.AssignedManualComposition

sealed class AssignedManualViewData : Serializable {

    data class Manual(
        val id: Long,
        val assignmentId: Long,
        val title: String,
        val description: String,
        val thumbnailUrl: String?,
        var status: AssignedManualListItemViewStatus
    ) : AssignedManualViewData()

    object Header : AssignedManualViewData()
    data class None(val id: Long, val status: AssignedManualListItemViewStatus) : AssignedManualViewData()

    companion object {

        fun convertFrom(assignedManual: AssignedManualComposition, assignmentId: Long): AssignedManualViewData =
            if (assignedManual.canDisPlay) {
                // Relies on manual being non-null whenever canDisPlay is true; a null manual here
                // throws a NullPointerException.
                Manual(assignedManual.assignedManual.manualId.value,
                    assignmentId,
                    assignedManual.manual!!.title,
                    assignedManual.manual!!.explanation,
                    assignedManual.manual!!.imageThumbnailUrl,
                    AssignedManualListItemViewStatus.from(assignedManual.assignedManual.status))
            } else {
                None(assignedManual.assignedManual.manualId.value,
                    AssignedManualListItemViewStatus.from(assignedManual.assignedManual.status))
            }
    }
}
