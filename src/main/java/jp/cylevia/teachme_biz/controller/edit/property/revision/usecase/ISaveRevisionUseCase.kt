/*
 * Contract for saving a draft description, with the outcome signalled through a Completable.
 */
package jp.cylevia.teachme_biz.controller.edit.property.revision.usecase

import io.reactivex.Completable

interface ISaveRevisionUseCase {
    /**
     * 指定したfolderの下書きを保存する
     */
    fun execute(familyId: Int, description: String): Completable
}
