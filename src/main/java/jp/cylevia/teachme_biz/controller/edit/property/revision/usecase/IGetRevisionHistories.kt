package jp.cylevia.teachme_biz.controller.edit.property.revision.usecase

import d6.x_2

import jp.cylevia.teachme_biz.model.modelobject.RevisionHistories

interface IGetRevisionHistories {
    /**
     * Only familyId is taken, and no folder lookup is involved, unlike IGetAllRevisionsUseCase.
     */
    fun execute(familyId: Int): x_2<RevisionHistories>
}
