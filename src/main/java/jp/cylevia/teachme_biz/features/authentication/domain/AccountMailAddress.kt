/*
 * Types a mail address string; isEmpty is true only for a zero-length value.
 */
package jp.cylevia.teachme_biz.features.authentication.domain

@JvmInline
value class AccountMailAddress(
    val value: String,
) {
    val isEmpty: Boolean get() = value.isEmpty()
}
