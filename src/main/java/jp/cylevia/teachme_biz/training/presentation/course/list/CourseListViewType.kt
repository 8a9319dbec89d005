/*
 * Classifies a list position: position zero is the header, and position one is the empty view only
 * when the list is empty.
 */
package jp.cylevia.teachme_biz.training.presentation.course.list

class CourseListViewType(
    private val position: Int,
    private val isEmpty: Boolean
) {
    fun isHeader() = position == 0
    fun isEmptyView() = position == 1 && isEmpty
    fun isHeaderOrEmptyView() = isHeader() or isEmptyView()
}
