/*
 * Declares the suspending operations for reading a user's assigned courses and their progress, and
 * the manuals inside one assignment, and for moving a manual to learning or to completion. Course
 * lookups take a user id or an assignment id. Manual operations take an assignment id together
 * with a manual id.
 */
package jp.cylevia.teachme_biz.training.domain.repository

import jp.cylevia.teachme_biz.training.domain.model.AssignedCourse
import jp.cylevia.teachme_biz.training.domain.model.AssignedCourses
import jp.cylevia.teachme_biz.training.domain.model.AssignedCoursesProgress
import jp.cylevia.teachme_biz.training.domain.model.AssignedManual
import jp.cylevia.teachme_biz.training.domain.model.AssignmentId
import jp.cylevia.teachme_biz.training.domain.model.CompletedAssignedManual
import jp.cylevia.teachme_biz.training.domain.model.LatestAssignedManual
import jp.cylevia.teachme_biz.training.domain.model.ManualId

interface ICourseRepository {
    suspend fun findAll(userId: Int): AssignedCourses

    suspend fun findCoursesProgress(userId: Int): AssignedCoursesProgress

    suspend fun findAssignedCourseDetail(assignmentId: AssignmentId): AssignedCourse

    suspend fun findAssignedManuals(assignmentId: AssignmentId): List<AssignedManual>

    /**
     * Start and find both return a LatestAssignedManual, so callers handle the same shape before
     * and after starting a manual.
     */
    suspend fun startAssignedManual(
        assignmentId: AssignmentId,
        manualId: ManualId
    ): LatestAssignedManual

    suspend fun findAssignedManual(
        assignmentId: AssignmentId,
        manualId: ManualId
    ): LatestAssignedManual

    suspend fun completeAssignedManual(
        assignmentId: AssignmentId,
        manualId: ManualId
    ): CompletedAssignedManual
}
