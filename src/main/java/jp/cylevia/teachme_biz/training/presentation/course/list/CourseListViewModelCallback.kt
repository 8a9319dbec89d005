/*
 * Receives the results of loadCourses: the not-completed course count, then the course list, or
 * the thrown error.
 */
package jp.cylevia.teachme_biz.training.presentation.course.list

import jp.cylevia.teachme_biz.training.presentation.model.CourseListItemCollection

interface CourseListViewModelCallback {
    fun onSuccessFetchCourses(courseListItemCollection: CourseListItemCollection)
    fun onFailedFetchCourses(throwable: Throwable)
    fun onSuccessFetchNotCompletedCourseCount(name: Int)
}
