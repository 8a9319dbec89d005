package jp.cylevia.teachme_biz.features.authentication.domain.repository

import reactive.BinarySingle
import reactive.PublishSource
import jp.cylevia.teachme_biz.features.authentication.domain.AccountMailAddress
import jp.cylevia.teachme_biz.features.authentication.domain.GroupId
import jp.cylevia.teachme_biz.features.authentication.domain.GroupIdName
import jp.cylevia.teachme_biz.features.authentication.domain.GroupInformationForLogin

internal interface IGroupRepository {
    /**
     * Returns a PublishSource rather than a value; only the fetches below return
     * GroupInformationForLogin.
     */
    fun inquireGroupIdName(accountMailAddress: AccountMailAddress): PublishSource
    fun fetchInformationForLogin(
        groupId: GroupId,
    ): BinarySingle<GroupInformationForLogin>

    /**
     * This overload takes the same data keyed by the GroupIdName string instead of the numeric
     * GroupId.
     */
    fun fetchInformationForLogin(
        groupIdName: GroupIdName,
    ): BinarySingle<GroupInformationForLogin>
}
