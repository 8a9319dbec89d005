package jp.cylevia.teachme_biz.controller.edit.property.revision.usecase

import d6.b_2

/**
 * ApplicateRevisionApprovalUseCase implements this by forwarding both arguments to the repository.
 */
interface IApplicateRevisionApprovalUseCase {
    /**
     * 指定したfolderの下書きに対して承認を申請する
     */
    fun execute(familyId: Int, description: String): b_2
}
