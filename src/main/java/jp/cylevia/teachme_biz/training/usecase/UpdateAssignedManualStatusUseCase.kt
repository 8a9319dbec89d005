/*
 * Contract for completing one manual within an assignment and returning the completed record. It
 * is a suspend function, so callers need a coroutine.
 */
package jp.cylevia.teachme_biz.training.usecase

import jp.cylevia.teachme_biz.training.domain.model.AssignmentId
import jp.cylevia.teachme_biz.training.domain.model.CompletedAssignedManual
import jp.cylevia.teachme_biz.training.domain.model.ManualId

interface UpdateAssignedManualStatusUseCase {
    suspend fun execute(assignmentId: AssignmentId, manualId: ManualId): CompletedAssignedManual
}
