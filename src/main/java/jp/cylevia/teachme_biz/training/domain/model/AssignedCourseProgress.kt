/*
 * Counts a course's manuals per state; with zero ready and zero learning, even an empty course,
 * isComplete holds.
 */
package jp.cylevia.teachme_biz.training.domain.model

data class AssignedCourseProgress(
    val ready: Int,
    val learning: Int,
    val complete: Int,
) {
    fun isComplete() = learning == 0 && ready == 0

    val totalManualCount get() = ready + learning + complete
}
