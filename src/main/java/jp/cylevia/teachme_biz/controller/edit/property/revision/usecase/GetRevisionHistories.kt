/*
 * Fetches only the published revision history for a family by passing familyId to the revision
 * repository's findAllPublished and returning its Single unchanged.
 */
package jp.cylevia.teachme_biz.controller.edit.property.revision.usecase

import io.reactivex.Single

import jp.cylevia.teachme_biz.model.modelobject.RevisionHistories
import jp.cylevia.teachme_biz.repository.IRevisionRepository

class GetRevisionHistories(
    private val repository: IRevisionRepository
) : IGetRevisionHistories {
    /**
     * 指定したfolderの公開履歴を取得する
     */
    override fun execute(familyId: Int): Single<RevisionHistories> {
        return repository.findAllPublished(familyId)
    }
}
