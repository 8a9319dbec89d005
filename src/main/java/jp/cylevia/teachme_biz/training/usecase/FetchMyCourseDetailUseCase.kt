/*
 * Contract for loading one assignment's course detail together with its manual pairings.
 */
package jp.cylevia.teachme_biz.training.usecase

import jp.cylevia.teachme_biz.training.domain.model.AssignmentId

interface FetchMyCourseDetailUseCase {
    suspend fun execute(assignmentId: AssignmentId): FetchMyCourseDetailUseCaseOutput
}
