package jp.cylevia.teachme_biz.authentication.application

import reactive.PublishSource
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.controller.exception.CommonException
import jp.cylevia.teachme_biz.features.authentication.domain.AccountMailAddress
import jp.cylevia.teachme_biz.features.authentication.domain.repository.IGroupRepository
import jp.cylevia.teachme_biz.features.authentication.domain.usecase.InquireGroupIdNameUseCase
import completable.ErrorPublisher

/**
 * InquireGroupIdNameUseCase の実装。
 */
class InquireGroupIdNameInteractor(
    private val repository: IGroupRepository
) : InquireGroupIdNameUseCase {
    override fun execute(accountMailAddress: AccountMailAddress): PublishSource {
        // An empty address fails with the error_empty_mail message. The repository is never
        // called.
        if (accountMailAddress.isEmpty()) {
            // The error is delivered through the returned source, so callers handle it like a
            // request failure.
            return ErrorPublisher(
                CommonException(R.string.error_empty_mail)
            )
        }

        return repository.inquireGroupIdName(accountMailAddress)
    }
}
