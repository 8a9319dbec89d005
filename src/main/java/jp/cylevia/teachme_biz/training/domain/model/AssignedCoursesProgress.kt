/*
 * Aggregates course counts by status, either given directly or tallied from a course list, and
 * derives totals and a completion percentage.
 */
package jp.cylevia.teachme_biz.training.domain.model

data class AssignedCoursesProgress(val ready: Int, val learning: Int, val complete: Int) {

    constructor(
        courses: List<AssignedCourse>
    ) : this(
        courses.count { it.status == AssignedCourseStatus.READY },
        courses.count { it.status == AssignedCourseStatus.LEARNING },
        courses.count { it.status == AssignedCourseStatus.COMPLETE }
    )

    val totalCount: Int get() = ready + learning + complete

    val notCompletedCourseCount: Int get() = ready + learning

    val progressInPercent: Int
        get() = when {
            // Integer division truncates, so 1 complete of 3 gives 33; an empty tally returns 0
            // rather than dividing by zero.
            isEmpty -> 0
            else -> (complete * 100) / totalCount
        }

    val isEmpty: Boolean get() = totalCount == 0
}
