/*
 * Maps v2 API error responses to exceptions, first by status code plus the message parsed from the
 * JSON body, then by status alone. classifyErrorResponse builds a fresh chain with the v1 handler
 * first, so exact v1 body strings win before any status-based mapping. Unmatched cases go to next,
 * or to ApiV2CommonException.UnexpectedException at the end of the chain.
 */
package jp.cylevia.teachme_biz.common_api.exception.handler

import java.net.SocketTimeoutException

import jp.cylevia.teachme_biz.common_api.exception.ApiV2CommonException

class ApiV2CommonExceptionHandler : AbstractExceptionHandler() {

    fun classifyErrorResponse(statusCode: Int, errorMessage: String?): Exception {
        val handler =
            ApiV1CommonExceptionHandler()
        handler.setNext(
            ApiV2CommonExceptionHandler()
        )
        return handler.handleError(statusCode, errorMessage)
    }

    override fun handleError(statusCode: Int, errorMessage: String?): Exception {
        val types = Type.values()
        val response = parseErrorResponse(errorMessage)
        for (type in types) {
            // Both must match: a 404 whose body is not JSON has a null message and skips
            // USER_NOT_FOUND.
            if (statusCode == type.statusCode && response?.message == type.message) {
                return type.exception
            }
        }
        // Reached only when no Type matched; for example, a 503 with any body gives
        // UnderMaintenanceException holding that body.
        return when (statusCode) {
            503 -> ApiV2CommonException.UnderMaintenanceException(errorMessage!!)
            422 -> {
                ApiV2CommonException.UnexpectedException()
            }
            408 -> {
                SocketTimeoutException()
            }
            else -> {
                next?.handleError(
                    statusCode,
                    errorMessage
                ) ?: ApiV2CommonException.UnexpectedException()
            }
        }
    }

    enum class Type(val statusCode: Int, val message: String, val exception: ApiV2CommonException) {
        AUTHENTICATION_FAILURE_ON_BROWSE_MANUAL(400, "params_valid_for_no_auth", ApiV2CommonException.UnAuthorizedException()),
        AUTHENTICATION_FAILURE(401, "authentication_failure", ApiV2CommonException.UnAuthorizedException()),
        USER_NOT_FOUND(404, "user_not_found", ApiV2CommonException.UserNotFoundException())
    }

}
