/*
 * Contract for loading a family's published revision history as one asynchronous result.
 */
package jp.cylevia.teachme_biz.controller.edit.property.revision.usecase

import io.reactivex.Single

import jp.cylevia.teachme_biz.model.modelobject.RevisionHistories

interface IGetRevisionHistories {
    fun execute(familyId: Int): Single<RevisionHistories>
}
