/*
 * Lets CourseDetailViewModel report a failed course detail load to its owner.
 */
package jp.cylevia.teachme_biz.training.presentation.course.detail

internal interface CourseDetailViewModelCallback {

    fun onFailedLoadMyCourse(throwable: Throwable)
}
