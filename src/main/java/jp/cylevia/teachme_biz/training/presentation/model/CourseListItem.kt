/*
 * Defines the rows of the course list: a header with overall progress and the user, an empty-state
 * marker, and one row per assigned course. CourseViewData.convertFrom maps a course's status to
 * CourseProgressStatus. It computes days left from the deadline and the time given by
 * ITimeProvider, and flags completion. Only CourseViewData is Serializable.
 */
package jp.cylevia.teachme_biz.training.presentation.model

import java.io.Serializable
import java.util.Date

import jp.cylevia.teachme_biz.training.domain.model.AssignedCourse
import jp.cylevia.teachme_biz.training.domain.model.AssignedCourseProgress
import jp.cylevia.teachme_biz.training.domain.model.AssignedCourseStatus
import jp.cylevia.teachme_biz.training.domain.model.AssignedCoursesProgress
import jp.cylevia.teachme_biz.training.domain.model.User
import jp.cylevia.teachme_biz.training.domain.repository.ITimeProvider

sealed class CourseListItem {
    data class HeaderViewData(val progress: AssignedCoursesProgress, val user: User): CourseListItem()
    object EmptyViewData : CourseListItem()

    data class CourseViewData(val assignmentId: Long,
                              val status: CourseProgressStatus,
                              val title: String,
                              val description: String,
                              val deadline: Date,
                              val daysLeft: DaysLeft,
                              val progress: AssignedCourseProgress,
                              val isComplete: Boolean): CourseListItem(), Serializable {
        companion object {
            /**
             * The current time is read once per call, so each row's daysLeft is relative to the
             * moment that row was converted; a fixed ITimeProvider makes the result repeatable.
             */
            fun convertFrom(course: AssignedCourse, timeProvider: ITimeProvider): CourseViewData =
                CourseViewData(
                    course.assignmentId.value,
                    CourseProgressStatus.convertFrom(course.status),
                    course.name,
                    course.description,
                    course.deadlineAt,
                    DaysLeft.convertFrom(course.deadlineAt, timeProvider.currentTime()),
                    course.progress,
                    course.status == AssignedCourseStatus.COMPLETE
                )
        }
    }

}
