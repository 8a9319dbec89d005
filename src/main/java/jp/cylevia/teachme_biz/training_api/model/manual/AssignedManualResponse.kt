/*
 * Holds a manual's id, its assignment's id and a status string.
 */
package jp.cylevia.teachme_biz.training_api.model.manual

data class AssignedManualResponse(val manualId: Int, val assignmentId: Long, val status: String)
