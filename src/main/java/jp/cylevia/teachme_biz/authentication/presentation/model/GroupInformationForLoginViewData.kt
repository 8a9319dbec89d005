/*
 * Holds the group details the login screen needs, and answers two SSO questions that depend only
 * on the group's SSO setting; createFrom copies every field unchanged from the domain
 * GroupInformationForLogin.
 */
package jp.cylevia.teachme_biz.authentication.presentation.model

import jp.cylevia.teachme_biz.features.authentication.domain.GroupId
import jp.cylevia.teachme_biz.features.authentication.domain.GroupIdName
import jp.cylevia.teachme_biz.features.authentication.domain.GroupInformationForLogin
import jp.cylevia.teachme_biz.features.authentication.domain.GroupName
import jp.cylevia.teachme_biz.features.authentication.domain.GroupSSOSetting

data class GroupInformationForLoginViewData(
    val groupId: GroupId,
    val groupIdName: GroupIdName,
    val groupName: GroupName,
    val groupDisplayName: String,
    val groupSSOSetting: GroupSSOSetting
) {
    fun canUseSso(): Boolean {
        return groupSSOSetting is GroupSSOSetting.Available
    }

    /**
     * True only when the setting is Available and its forced flag is set; the type check
     * smart-casts the setting so forced can be read, and any other setting gives false.
     */
    fun forcedSso(): Boolean {
        return groupSSOSetting is GroupSSOSetting.Available && groupSSOSetting.forced
    }

    companion object {
        /**
         * Builds the view data from a domain object with a one-to-one field copy and no
         * transformation.
         */
        fun createFrom(group: GroupInformationForLogin): GroupInformationForLoginViewData {
            return GroupInformationForLoginViewData(
                groupId = group.groupId,
                groupIdName = group.groupIdName,
                groupName = group.groupName,
                groupDisplayName = group.groupDisplayName,
                groupSSOSetting = group.groupSSOSetting
            )
        }
    }
}
