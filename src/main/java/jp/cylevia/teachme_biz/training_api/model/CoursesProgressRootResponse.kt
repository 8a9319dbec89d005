/*
 * Wraps the per-state assignment counts under the assignmentCounts field.
 */
package jp.cylevia.teachme_biz.training_api.model

data class CoursesProgressRootResponse(
    val assignmentCounts: CoursesProgressResponse,
)
