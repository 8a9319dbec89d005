package jp.cylevia.teachme_biz.manual.edit.detail.repository

import io.reactivex.Completable
import jp.cylevia.teachme_biz.training.domain.model.Manual

interface IManualRepository {
    suspend fun findManualsByIds(ids: LongArray, numOfResult: Int): List<Manual>
    fun unpublish(familyId: Int): Completable
}
