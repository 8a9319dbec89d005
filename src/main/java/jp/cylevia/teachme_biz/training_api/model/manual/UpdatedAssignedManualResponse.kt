/*
 * Pairs an assigned-manual response with an assignment response in one immutable value.
 */
package jp.cylevia.teachme_biz.training_api.model.manual

import jp.cylevia.teachme_biz.training_api.model.AssignmentResponse

data class UpdatedAssignedManualResponse(
    val assignedManual: AssignedManualResponse,
    val assignment: AssignmentResponse
)
