/*
 * Turns an HTTP status from the course endpoints into an exception. A status matched in Error
 * yields a TrainingApiException with that entry's message resource and finish-screen flag; any
 * other status yields an UnexpectedException.
 */
package jp.cylevia.teachme_biz.training_api

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.common_api.exception.UnexpectedException

class CourseApiErrorHandler {
    fun handleError(statusCode: Int): Exception {
        val error = Error.values().firstOrNull{ it.statusCode == statusCode }
        return error?.let {
            TrainingApiException(messageId = it.errorMessageResourceId,
                finishCurrentScreen = it.finishCurrentScreen)
        } ?: UnexpectedException()
    }

    /**
     * Status codes should stay unique, since firstOrNull uses the earliest matching entry.
     */
    enum class Error(val statusCode: Int,
                             val errorMessageResourceId: Int,
                             val finishCurrentScreen: Boolean) {
        NOT_FOUND(
            statusCode = 404,
            errorMessageResourceId = R.string.training_error_course_not_found,
            finishCurrentScreen = true
        ),
    }
}
