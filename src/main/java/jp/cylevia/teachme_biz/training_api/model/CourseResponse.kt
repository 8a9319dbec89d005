/*
 * Course id, name, description and the ids of its manuals.
 */
package jp.cylevia.teachme_biz.training_api.model

data class CourseResponse(
    val id: Long,
    val name: String,
    val description: String,
    val manualIds: IntArray
)
