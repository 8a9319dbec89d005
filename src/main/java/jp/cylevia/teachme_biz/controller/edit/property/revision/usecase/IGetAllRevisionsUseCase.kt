package jp.cylevia.teachme_biz.controller.edit.property.revision.usecase

import d6.x_2

import jp.cylevia.teachme_biz.controller.edit.property.revision.model.Revisions

interface IGetAllRevisionsUseCase {
    /**
     * In GetAllRevisionsUseCase, familyId selects the revisions and folderId only selects the
     * approver name.
     */
    fun execute(familyId: Int, folderId: Int): x_2<Revisions>
}
