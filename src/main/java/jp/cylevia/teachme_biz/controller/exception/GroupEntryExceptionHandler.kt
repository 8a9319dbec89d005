/*
 * Maps errors from a group entry request to exceptions: a 403 or 404 whose JSON message matches a
 * Type gives that Type's CommonException, and anything else goes to the next handler or becomes
 * UnexpectedException. There is no 404 fallback here, so an unmatched 404 is passed on.
 */
package jp.cylevia.teachme_biz.controller.exception

import com.newrelic.agent.android.instrumentation.Instrumented

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.common_api.exception.UnexpectedException
import jp.cylevia.teachme_biz.common_api.exception.handler.AbstractExceptionHandler
import jp.cylevia.teachme_biz.common_api.exception.handler.ApiV1CommonExceptionHandler
import jp.cylevia.teachme_biz.common_api.exception.handler.ApiV2CommonExceptionHandler
import jp.cylevia.teachme_biz.common_api.exception.model.ErrorResponse

@Instrumented
class GroupEntryExceptionHandler : AbstractExceptionHandler() {

    override fun handleError(statusCode: Int, errorMessage: String?): Exception {

        for (type in Type.values()) {

            // Parsed again for each Type; a message that does not parse matches none.
            val errorResponse: ErrorResponse? = parseErrorResponse(errorMessage)

            if (statusCode == type.statusCode && errorResponse?.message == type.message) {

                return type.exception
            }
        }

        var exception: Exception? = null

        next?.let {
            exception = it.handleError(statusCode, errorMessage)
        }

        return exception ?: UnexpectedException()
    }

    fun classifyErrorResponse(statusCode: Int, errorJson: String?): Exception {

        // Builds its own chain on a fresh instance, checking the group rules first and then the
        // handlers linked through setNext; this instance's next is not used.
        val handler = GroupEntryExceptionHandler()
        handler.setNext(ApiV2CommonExceptionHandler())
            .setNext(ApiV1CommonExceptionHandler())
        return handler.handleError(statusCode, errorJson)
    }

    /**
     * Example: 404 with mail_user_not_found gives a CommonException for error_mail_not_found,
     * while entry_group_not_found gives GroupNotFoundException, whose resourceId is 0.
     */
    enum class Type(val statusCode: Int, val message: String, val exception: CommonException) {

        GROUP_IS_STOPPED(403, "group_is_stopped", CommonException(R.string.error_group_stopped)),
        GROUP_NOT_FOUND(404, "entry_group_not_found", GroupNotFoundException()),
        MAIL_NOT_FOUND(404, "mail_user_not_found", CommonException(R.string.error_mail_not_found))
    }
}
