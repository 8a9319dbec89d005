/*
 * Implements the course repository by calling the training API client and converting its response
 * objects into domain models. Each method makes one client call and maps the result through the
 * extension converters at the bottom. Those converters turn status strings into enums and manual
 * counts into progress objects. An unrecognised status string throws UnexpectedException, so one
 * bad record fails the whole call. Apart from the client, no state is kept between calls.
 */
package jp.cylevia.teachme_biz.training.infrastructure

import jp.cylevia.teachme_biz.common_api.exception.UnexpectedException
import jp.cylevia.teachme_biz.training.domain.model.AssignedCourse
import jp.cylevia.teachme_biz.training.domain.model.AssignedCourseProgress
import jp.cylevia.teachme_biz.training.domain.model.AssignedCourseStatus
import jp.cylevia.teachme_biz.training.domain.model.AssignedCourses
import jp.cylevia.teachme_biz.training.domain.model.AssignedCoursesProgress
import jp.cylevia.teachme_biz.training.domain.model.AssignedManual
import jp.cylevia.teachme_biz.training.domain.model.AssignedManualStatus
import jp.cylevia.teachme_biz.training.domain.model.AssignmentId
import jp.cylevia.teachme_biz.training.domain.model.CompletedAssignedManual
import jp.cylevia.teachme_biz.training.domain.model.LatestAssignedManual
import jp.cylevia.teachme_biz.training.domain.model.ManualId
import jp.cylevia.teachme_biz.training.domain.repository.ICourseRepository
import jp.cylevia.teachme_biz.training_api.TrainingApiClient
import jp.cylevia.teachme_biz.training_api.model.AssignmentResponse
import jp.cylevia.teachme_biz.training_api.model.AssignmentRootResponse
import jp.cylevia.teachme_biz.training_api.model.CoursesProgressRootResponse
import jp.cylevia.teachme_biz.training_api.model.manual.AssignedManualResponse

class CourseRepository(private val apiClient: TrainingApiClient) : ICourseRepository {

    override suspend fun findAll(userId: Int): AssignedCourses {
        val assignedCourseResponses = apiClient.fetchMyCourses(userId)
        // Progress is then derived from this converted list rather than fetched in a second
        // request. findCoursesProgress instead reads the server's own counts.
        val assignedCourses = assignedCourseResponses.map { it.convertToAssignedCourse() }
        return AssignedCourses(
            assignedCourses,
            AssignedCoursesProgress(assignedCourses),
        )
    }

    override suspend fun findCoursesProgress(userId: Int): AssignedCoursesProgress {
        val root = apiClient.fetchCoursesProgress(userId)
        return root.convertToMyCoursesProgress()
    }

    /**
     * The counts are passed by position in the order ready, learning, complete, which must match
     * the constructor's parameter order.
     */
    fun CoursesProgressRootResponse.convertToMyCoursesProgress(): AssignedCoursesProgress =
        AssignedCoursesProgress(assignmentCounts.ready, assignmentCounts.learning, assignmentCounts.complete)

    override suspend fun findAssignedCourseDetail(assignmentId: AssignmentId): AssignedCourse {
        val root = apiClient.fetchMyCourse(assignmentId.value)
        return root.convertToAssignedCourse()
    }

    /**
     * Each manual id is converted with toLong before it is wrapped in ManualId. A single unknown
     * status in the list makes the whole call throw.
     */
    override suspend fun findAssignedManuals(assignmentId: AssignmentId): List<AssignedManual> =
        apiClient.fetchAssignedManualsBy(assignmentId.value).map { assignedManual ->
            AssignedManual(
                ManualId(assignedManual.manualId.toLong()),
                assignedManual.convertToAssignedManualStatus()
            )
        }

    override suspend fun startAssignedManual(
        assignmentId: AssignmentId,
        manualId: ManualId
    ): LatestAssignedManual =
        apiClient.updateAssignedManualToLearning(assignmentId.value, manualId.value)
            .let {
                // Of the update response, only the status of the nested assignedManual is kept.
                LatestAssignedManual(
                    it.assignedManual.convertToAssignedManualStatus()
                )
            }

    override suspend fun findAssignedManual(
        assignmentId: AssignmentId,
        manualId: ManualId
    ): LatestAssignedManual =
        apiClient.fetchAssignedManualBy(assignmentId.value, manualId.value)
            .let {
                // Unlike the start and complete responses, this response is the manual itself
                // rather than a wrapper, so its status is read directly.
                LatestAssignedManual(it.convertToAssignedManualStatus())
            }

    override suspend fun completeAssignedManual(
        assignmentId: AssignmentId,
        manualId: ManualId
    ): CompletedAssignedManual =
        apiClient.updateAssignedManualToCompletion(assignmentId.value, manualId.value)
            .let {
                // Along with the manual's new status, the assignment's manual counts from the same
                // response are returned. The caller therefore gets refreshed course progress
                // without another request.
                CompletedAssignedManual(
                    it.assignedManual.convertToAssignedManualStatus(),
                    it.assignment.convertManualCounts()
                )
            }

    /**
     * Joins the assignment part (id, deadline, status, counts) with the course part (name,
     * description). deadlineAt is passed through unconverted.
     */
    fun AssignmentRootResponse.convertToAssignedCourse(): AssignedCourse = AssignedCourse(
        AssignmentId(assignment.id),
        course.name,
        course.description,
        assignment.deadlineAt,
        assignment.convertStatus(),
        assignment.convertManualCounts(),
    )

    fun AssignmentResponse.convertManualCounts(): AssignedCourseProgress =
        AssignedCourseProgress(
            assignedManualCounts.ready,
            assignedManualCounts.learning,
            assignedManualCounts.complete,
        )

    /**
     * The match is exact and case-sensitive. For example, "learning" maps to LEARNING, while
     * "Learning" or "done" throws UnexpectedException.
     */
    fun AssignmentResponse.convertStatus(): AssignedCourseStatus =
        when (status) {
            "ready" -> AssignedCourseStatus.READY
            "learning" -> AssignedCourseStatus.LEARNING
            "complete" -> AssignedCourseStatus.COMPLETE
            else -> throw UnexpectedException()
        }

    /**
     * Uses the same three strings as the course status mapping but yields the manual status enum.
     * Any other value throws in the same way.
     */
    fun AssignedManualResponse.convertToAssignedManualStatus(): AssignedManualStatus =
        when (status) {
            "ready" -> AssignedManualStatus.READY
            "learning" -> AssignedManualStatus.LEARNING
            "complete" -> AssignedManualStatus.COMPLETE
            else -> throw UnexpectedException()
        }
}
