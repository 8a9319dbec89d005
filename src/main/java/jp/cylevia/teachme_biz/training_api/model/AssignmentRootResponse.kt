/*
 * Bundles one assignment with one course in a single response.
 */
package jp.cylevia.teachme_biz.training_api.model

data class AssignmentRootResponse(
    val assignment: AssignmentResponse,
    val course: CourseResponse,
)
