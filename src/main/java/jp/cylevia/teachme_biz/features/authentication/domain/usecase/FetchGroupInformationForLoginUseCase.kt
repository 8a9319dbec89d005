/*
 * Exposes the two group lookups for login, by numeric group ID or by group ID name, in the same
 * shape as IGroupRepository's fetch overloads.
 */
package jp.cylevia.teachme_biz.features.authentication.domain.usecase

import io.reactivex.Single
import jp.cylevia.teachme_biz.features.authentication.domain.GroupId
import jp.cylevia.teachme_biz.features.authentication.domain.GroupIdName
import jp.cylevia.teachme_biz.features.authentication.domain.GroupInformationForLogin

interface FetchGroupInformationForLoginUseCase {
    fun execute(groupId: GroupId): Single<GroupInformationForLogin>
    fun execute(groupIdName: GroupIdName): Single<GroupInformationForLogin>
}
