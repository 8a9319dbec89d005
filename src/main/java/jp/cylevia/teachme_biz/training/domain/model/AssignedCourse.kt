/*
 * Models one assigned course with its deadline, overall status and counts of manuals per state.
 */
package jp.cylevia.teachme_biz.training.domain.model

import java.util.Date

data class AssignedCourse(
    val assignmentId: AssignmentId,
    val name: String,
    val description: String,
    val deadlineAt: Date,
    val status: AssignedCourseStatus,
    val progress: AssignedCourseProgress,
)
