/*
 * Types a group ID name string, which GroupInformationForLogin shows when the group name is empty.
 */
package jp.cylevia.teachme_biz.features.authentication.domain

@JvmInline
value class GroupIdName(
    val value: String
)
