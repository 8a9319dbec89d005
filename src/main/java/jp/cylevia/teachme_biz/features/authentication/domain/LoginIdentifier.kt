/*
 * Types the login identifier so it cannot be swapped with the password or group ID name in
 * LoginUseCase.execute.
 */
package jp.cylevia.teachme_biz.features.authentication.domain

@JvmInline
value class LoginIdentifier(
    val value: String
)
