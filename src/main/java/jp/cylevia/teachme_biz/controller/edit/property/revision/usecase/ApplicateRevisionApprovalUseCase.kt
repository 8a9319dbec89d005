/*
 * Hands an approval request for a family's draft, with its description, straight to the revision
 * repository and returns the repository's Completable unchanged.
 */
package jp.cylevia.teachme_biz.controller.edit.property.revision.usecase

import io.reactivex.Completable

import jp.cylevia.teachme_biz.repository.IRevisionRepository

class ApplicateRevisionApprovalUseCase(
    private val repository: IRevisionRepository
) : IApplicateRevisionApprovalUseCase {

    override fun execute(familyId: Int, description: String): Completable {
        return repository.applicateApprovalWorkflow(familyId, description)
    }
}
