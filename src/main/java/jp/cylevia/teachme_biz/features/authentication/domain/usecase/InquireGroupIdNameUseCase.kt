package jp.cylevia.teachme_biz.features.authentication.domain.usecase

import reactive.PublishSource
import jp.cylevia.teachme_biz.features.authentication.domain.AccountMailAddress

internal interface InquireGroupIdNameUseCase {
    /**
     * The address is passed as given; callers can check isEmpty before calling.
     */
    fun execute(accountMailAddress: AccountMailAddress): PublishSource
}
