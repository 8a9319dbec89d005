package jp.cylevia.teachme_biz.features.authentication.domain

/**
 * The display name is fixed at construction; a name of only spaces is not empty and still wins.
 */
data class GroupInformationForLogin(
    val groupId: GroupId,
    val groupIdName: GroupIdName,
    val groupName: GroupName,
    val groupSSOSetting: GroupSSOSetting,
) {
    // Falls back to the group ID name when the group has no name
    val groupDisplayName: String = if (groupName.isEmpty) {
        groupIdName.value
    } else {
        groupName.value
    }
}
