/*
 * Resolves group login information from either a GroupId or a GroupIdName through the group
 * repository, returning an RxJava Single. Only the GroupId path is validated. An ID whose isNone
 * is true fails the Single with InvalidIdException before any repository call, while a GroupIdName
 * is passed straight through.
 */
package jp.cylevia.teachme_biz.authentication.application

import io.reactivex.Single
import jp.cylevia.teachme_biz.controller.exception.InvalidIdException
import jp.cylevia.teachme_biz.features.authentication.domain.GroupId
import jp.cylevia.teachme_biz.features.authentication.domain.GroupIdName
import jp.cylevia.teachme_biz.features.authentication.domain.GroupInformationForLogin
import jp.cylevia.teachme_biz.features.authentication.domain.repository.IGroupRepository
import jp.cylevia.teachme_biz.features.authentication.domain.usecase.FetchGroupInformationForLoginUseCase

/**
 * FetchGroupInformationForLoginUseCase の実装。
 */
class FetchGroupInformationForLoginInteractor(
    private val repository: IGroupRepository
) : FetchGroupInformationForLoginUseCase {
    override fun execute(groupId: GroupId): Single<GroupInformationForLogin> {
        if (groupId.isNone) {
            // The error is wrapped in the Single instead of thrown, so it reaches subscribers on
            // the onError path like repository failures do.
            return Single.error<GroupInformationForLogin>(
                InvalidIdException()
            )
        }

        return repository.fetchInformationForLogin(groupId)
    }

    override fun execute(groupIdName: GroupIdName): Single<GroupInformationForLogin> {
        return repository.fetchInformationForLogin(groupIdName)
    }
}
