/*
 * Starts a group ID name inquiry for a mail address and yields only completion or an error, never
 * a value.
 */
package jp.cylevia.teachme_biz.features.authentication.domain.usecase

import io.reactivex.Completable
import jp.cylevia.teachme_biz.features.authentication.domain.AccountMailAddress

interface InquireGroupIdNameUseCase {
    fun execute(accountMailAddress: AccountMailAddress): Completable
}
