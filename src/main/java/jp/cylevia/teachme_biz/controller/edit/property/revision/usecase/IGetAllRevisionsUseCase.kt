/*
 * Contract for loading a folder's draft text, approver name and published revisions together as
 * one Single.
 */
package jp.cylevia.teachme_biz.controller.edit.property.revision.usecase

import io.reactivex.Single

import jp.cylevia.teachme_biz.controller.edit.property.revision.model.Revisions

interface IGetAllRevisionsUseCase {
    fun execute(familyId: Int, folderId: Int): Single<Revisions>
}
