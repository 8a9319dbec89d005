/*
 * Pairs assigned courses with their aggregate progress, which AssignedCoursesProgress can compute
 * from the same list.
 */
package jp.cylevia.teachme_biz.training.domain.model

data class AssignedCourses(
    val assignedCourses: List<AssignedCourse>,
    val progress: AssignedCoursesProgress,
)
