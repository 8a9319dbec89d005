/*
 * Lists who can receive a password reset notice: the user or the group owner.
 */
package jp.cylevia.teachme_biz.features.authentication.domain

enum class PasswordResetNotificationRecipient {
    MYSELF, GROUP_OWNER;
}
