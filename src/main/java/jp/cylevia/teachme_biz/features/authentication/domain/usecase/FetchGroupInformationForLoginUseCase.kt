package jp.cylevia.teachme_biz.features.authentication.domain.usecase

import reactive.BinarySingle
import jp.cylevia.teachme_biz.features.authentication.domain.GroupId
import jp.cylevia.teachme_biz.features.authentication.domain.GroupIdName
import jp.cylevia.teachme_biz.features.authentication.domain.GroupInformationForLogin

/**
 * Two keys reach the same result: the numeric GroupId or the GroupIdName string.
 */
internal interface FetchGroupInformationForLoginUseCase {
    fun execute(groupId: GroupId): BinarySingle<GroupInformationForLogin>
    fun execute(groupIdName: GroupIdName): BinarySingle<GroupInformationForLogin>
}
