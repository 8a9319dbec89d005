/*
 * Contract for applying for approval of a draft, completing once the request finishes.
 */
package jp.cylevia.teachme_biz.controller.edit.property.revision.usecase

import io.reactivex.Completable

interface IApplicateRevisionApprovalUseCase {
    /**
     * 指定したfolderの下書きに対して承認を申請する
     */
    fun execute(familyId: Int, description: String): Completable
}
