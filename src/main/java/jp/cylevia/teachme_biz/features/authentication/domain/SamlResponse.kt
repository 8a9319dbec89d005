/*
 * Types a SAML response string, the only input of the SAML form of LoginUseCase.execute.
 */
package jp.cylevia.teachme_biz.features.authentication.domain

@JvmInline
value class SamlResponse(
    val value: String
)
