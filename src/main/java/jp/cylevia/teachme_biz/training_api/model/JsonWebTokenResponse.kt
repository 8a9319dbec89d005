/*
 * Holds a single JSON Web Token as a plain string.
 */
package jp.cylevia.teachme_biz.training_api.model

data class JsonWebTokenResponse(
    val token: String
)
