/*
 * Types the password that LoginUseCase.execute takes alongside the group ID name and identifier.
 */
package jp.cylevia.teachme_biz.features.authentication.domain

@JvmInline
value class LoginPassword(
    val value: String
)
