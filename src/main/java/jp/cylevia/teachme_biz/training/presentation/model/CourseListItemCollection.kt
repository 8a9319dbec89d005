/*
 * Builds the whole course list from a FetchMyCoursesUseCaseOutput. The header row always comes
 * first, followed by either one empty-state row or one course row per assigned course, in the
 * output's order.
 */
package jp.cylevia.teachme_biz.training.presentation.model

import jp.cylevia.teachme_biz.training.domain.repository.ITimeProvider
import jp.cylevia.teachme_biz.training.usecase.FetchMyCoursesUseCaseOutput

data class CourseListItemCollection(val value: List<CourseListItem>) {
    companion object {
        fun create(output: FetchMyCoursesUseCaseOutput, timeProvider: ITimeProvider): CourseListItemCollection {
            val ret = mutableListOf<CourseListItem>()
            ret.add(CourseListItem.HeaderViewData(output.assignedCourses.progress, output.user))
            if (output.assignedCourses.assignedCourses.isEmpty()) {
                ret.add(CourseListItem.EmptyViewData)
            } else {
                ret.addAll(output.assignedCourses.assignedCourses.map { CourseListItem.CourseViewData.convertFrom(it, timeProvider) })
            }

            return CourseListItemCollection(ret)
        }
    }

    /**
     * True only when create found no courses, since that is the only case where it adds
     * EmptyViewData.
     */
    val isEmpty: Boolean
        get() = value.find { it is CourseListItem.EmptyViewData } != null
}
