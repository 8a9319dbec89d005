/*
 * Implements group lookups for login on top of the V1 API client. Both fetch overloads pass the
 * raw ID or ID name to the client's fetchGroupEntryInformation, then map the GroupEntryResponse
 * into a GroupInformationForLogin through the private converters. The mail-address inquiry goes
 * straight to the client as a Completable, with no mapping.
 */
package jp.cylevia.teachme_biz.authentication.infrastructure

import io.reactivex.Single
import io.reactivex.Completable
import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient
import jp.cylevia.teachme_biz.features.authentication.domain.AccountMailAddress
import jp.cylevia.teachme_biz.features.authentication.domain.GroupId
import jp.cylevia.teachme_biz.features.authentication.domain.GroupIdName
import jp.cylevia.teachme_biz.features.authentication.domain.GroupInformationForLogin
import jp.cylevia.teachme_biz.features.authentication.domain.GroupName
import jp.cylevia.teachme_biz.features.authentication.domain.GroupSSOSetting
import jp.cylevia.teachme_biz.features.authentication.domain.repository.IGroupRepository
import jp.cylevia.teachme_biz.model.modelobject.login.GroupEntryResponse

/**
 * IGroupRepository の実装。
 */
class GroupRepository(
    private val apiClient: TeachmeBizClient
) : IGroupRepository {
    /**
     * V1 API の応答をドメインモデルに変換する。
     */
    private fun convertToGroupInformationForLogin(group: GroupEntryResponse): GroupInformationForLogin {
        return GroupInformationForLogin(
            GroupId(group.id),
            GroupIdName(group.name),
            GroupName(group.displayName.orEmpty()),
            convertToGroupSSOSetting(group)
        )
    }

    /**
     * 強制 SSO のデータを変換する。
     */
    private fun convertToGroupSSOSetting(group: GroupEntryResponse): GroupSSOSetting {
        // forcedSso is read only when saml is true. For example, saml=true with forcedSso=false
        // gives Available(false), while saml=false yields Unavailable whatever forcedSso holds.
        return if (group.saml) GroupSSOSetting.Available(group.forcedSso)
        else GroupSSOSetting.Unavailable
    }

    override fun fetchInformationForLogin(groupId: GroupId): Single<GroupInformationForLogin> {
        // Converting inside map means an exception thrown during conversion ends up on the
        // Single's error path.
        return apiClient.fetchGroupEntryInformation(groupId.value)
            .map { convertToGroupInformationForLogin(it) }
    }

    override fun fetchInformationForLogin(groupIdName: GroupIdName): Single<GroupInformationForLogin> {
        return apiClient.fetchGroupEntryInformation(groupIdName.value)
            .map { convertToGroupInformationForLogin(it) }
    }

    override fun inquireGroupIdName(accountMailAddress: AccountMailAddress): Completable {
        return apiClient.inquireGroupIdName(accountMailAddress.value)
    }
}
