/*
 * Maps an HTTP status from the assigned-manual endpoints to an exception. A status listed in Error
 * becomes a TrainingApiException carrying that entry's message resource and close-screen flag; any
 * other status becomes an UnexpectedException.
 */
package jp.cylevia.teachme_biz.training_api

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.common_api.exception.UnexpectedException

class AssignedManualApiErrorHandler {
    fun handleError(statusCode: Int): Exception {
        // For example, 404 matches NOT_FOUND, while 500 matches nothing and yields
        // UnexpectedException.
        val error = Error.values().firstOrNull{ it.statusCode == statusCode }
        return error?.let {
            TrainingApiException(messageId = it.errorMessageResourceId,
                finishCurrentScreen = it.finishCurrentScreen)
        } ?: UnexpectedException()
    }

    enum class Error(val statusCode: Int,
                             val errorMessageResourceId: Int,
                             val finishCurrentScreen: Boolean) {
        NOT_FOUND(
            statusCode = 404,
            errorMessageResourceId = R.string.training_error_manual_not_found,
            finishCurrentScreen = true
        ),
    }
}
