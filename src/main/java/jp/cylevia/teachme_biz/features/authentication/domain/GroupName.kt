/*
 * Types a group name; isEmpty decides whether the display name falls back to the group ID name.
 */
package jp.cylevia.teachme_biz.features.authentication.domain

@JvmInline
value class GroupName(
    val value: String
) {
    val isEmpty: Boolean get() = value.isEmpty()
}
