/*
 * Shape of a JSON error body as read with Gson by the handlers.
 */
package jp.cylevia.teachme_biz.common_api.exception.model

data class ErrorResponse(
    val error: String,
    val message: String
)
