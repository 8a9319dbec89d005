/*
 * Counts of assignments by state: ready, learning and complete.
 */
package jp.cylevia.teachme_biz.training_api.model

data class CoursesProgressResponse(
    val ready: Int,
    val learning: Int,
    val complete: Int,
)
