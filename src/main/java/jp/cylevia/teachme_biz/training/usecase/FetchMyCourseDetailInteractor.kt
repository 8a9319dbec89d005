/*
 * Builds a course detail for one assignment. It loads the course and its assigned manuals, then
 * fetches those manuals by id in a single batch. It then pairs each assignment with its match.
 */
package jp.cylevia.teachme_biz.training.usecase

import jp.cylevia.teachme_biz.manual.edit.detail.repository.IManualRepository
import jp.cylevia.teachme_biz.training.domain.model.AssignmentId
import jp.cylevia.teachme_biz.training.domain.repository.ICourseRepository

class FetchMyCourseDetailInteractor(
    private val courseRepository: ICourseRepository,
    private val manualRepository: IManualRepository,
): FetchMyCourseDetailUseCase {
    override suspend fun execute(assignmentId: AssignmentId): FetchMyCourseDetailUseCaseOutput {
        val assignedCourse = courseRepository.findAssignedCourseDetail(assignmentId)
        val assignedManuals = courseRepository.findAssignedManuals(assignmentId)
        // Ids are unwrapped to raw longs, and the count is passed alongside them.
        val manuals = manualRepository.findManualsByIds(assignedManuals.map { it.manualId.value }.toLongArray(), assignedManuals.size)
        val compositions = assignedManuals.map { assignedManual ->
            val manual = manuals.find { assignedManual.manualId == it.id }
            assignedManual to manual
        }

        return FetchMyCourseDetailUseCaseOutput(
            assignedCourse,
            compositions.map {
                AssignedManualComposition(
                    it.first,
                    it.second
                )
            }
        )
    }
}
