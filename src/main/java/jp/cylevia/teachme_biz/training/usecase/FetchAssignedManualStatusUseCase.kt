/*
 * Contract for reading one manual's status within an assignment. It is a suspend function, so it
 * must be called from a coroutine.
 */
package jp.cylevia.teachme_biz.training.usecase

import jp.cylevia.teachme_biz.training.domain.model.AssignmentId
import jp.cylevia.teachme_biz.training.domain.model.LatestAssignedManual
import jp.cylevia.teachme_biz.training.domain.model.ManualId

interface FetchAssignedManualStatusUseCase {
    suspend fun execute(assignmentId: AssignmentId, manualId: ManualId): LatestAssignedManual
}
