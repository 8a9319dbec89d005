/*
 * Saves a family's draft description by passing it directly to the revision repository's
 * saveDraft, with no checks or changes here.
 */
package jp.cylevia.teachme_biz.controller.edit.property.revision.usecase

import io.reactivex.Completable

import jp.cylevia.teachme_biz.repository.IRevisionRepository

class SaveRevisionUseCase(
    private val repository: IRevisionRepository
) : ISaveRevisionUseCase {
    /**
     * 指定したfolderの下書きを保存する
     */
    override fun execute(familyId: Int, description: String): Completable {
        return repository.saveDraft(familyId, description)
    }
}
