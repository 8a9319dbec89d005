/*
 * Starts the repository's group ID name inquiry for an account mail address and returns the
 * repository's Completable. An empty address is rejected up front with a CommonException that
 * carries the empty-mail string resource, so no request is made for it.
 */
package jp.cylevia.teachme_biz.authentication.application

import io.reactivex.Completable
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.controller.exception.CommonException
import jp.cylevia.teachme_biz.features.authentication.domain.AccountMailAddress
import jp.cylevia.teachme_biz.features.authentication.domain.repository.IGroupRepository
import jp.cylevia.teachme_biz.features.authentication.domain.usecase.InquireGroupIdNameUseCase

/**
 * InquireGroupIdNameUseCase の実装。
 */
class InquireGroupIdNameInteractor(
    private val repository: IGroupRepository
) : InquireGroupIdNameUseCase {
    override fun execute(accountMailAddress: AccountMailAddress): Completable {
        if (accountMailAddress.isEmpty) {
            return Completable.error(
                CommonException(R.string.error_empty_mail)
            )
        }

        return repository.inquireGroupIdName(accountMailAddress)
    }
}
