/*
 * Models a group's SSO setting as either unavailable, or available with a forced flag.
 */
package jp.cylevia.teachme_biz.features.authentication.domain

sealed class GroupSSOSetting {
    object Unavailable : GroupSSOSetting()
    data class Available(val forced: Boolean) : GroupSSOSetting()
}
