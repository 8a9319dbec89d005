/*
 * Returns an assignment's manual status. When the fetched status says learning has not started, it
 * asks the repository to start it and returns that result instead.
 */
package jp.cylevia.teachme_biz.training.usecase

import jp.cylevia.teachme_biz.training.domain.model.AssignmentId
import jp.cylevia.teachme_biz.training.domain.model.LatestAssignedManual
import jp.cylevia.teachme_biz.training.domain.model.ManualId
import jp.cylevia.teachme_biz.training.domain.repository.ICourseRepository

class FetchAssignedManualStatusInteractor(
    private val courseRepository: ICourseRepository
): FetchAssignedManualStatusUseCase {
    override suspend fun execute(assignmentId: AssignmentId, manualId: ManualId): LatestAssignedManual {
        val latestAssignedManual = courseRepository.findAssignedManual(assignmentId, manualId)

        // Only this branch makes a second repository call. Otherwise the first result is returned
        // as it is.
        if (latestAssignedManual.needToStartLearning) {
            return courseRepository.startAssignedManual(assignmentId, manualId)
        } else {
            return latestAssignedManual
        }
    }
}
