/*
 * Holds one assignment's id, status, deadline and its per-state manual counts.
 */
package jp.cylevia.teachme_biz.training_api.model

import java.util.Date

data class AssignmentResponse(
    val id: Long,
    val assignedManualCounts: AssignedManualCountsResponse,
    val status: String,
    val deadlineAt: Date
)
