/*
 * Marks one manual in an assignment as complete by delegating straight to the course repository.
 * It adds no checks of its own and returns the repository's result unchanged.
 */
package jp.cylevia.teachme_biz.training.usecase

import jp.cylevia.teachme_biz.training.domain.model.AssignmentId
import jp.cylevia.teachme_biz.training.domain.model.CompletedAssignedManual
import jp.cylevia.teachme_biz.training.domain.model.ManualId
import jp.cylevia.teachme_biz.training.domain.repository.ICourseRepository

class UpdateAssignedManualStatusInteractor(
    private val courseRepository: ICourseRepository
): UpdateAssignedManualStatusUseCase {
    override suspend fun execute(assignmentId: AssignmentId, manualId: ManualId): CompletedAssignedManual {
        return courseRepository.completeAssignedManual(assignmentId, manualId)
    }
}
