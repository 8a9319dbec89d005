/*
 * Maps an HTTP status and error JSON to a ContentException, deferring to the next handler
 * otherwise. handleError first tries each Type, which needs both the status and the JSON message
 * to match, then turns any remaining 404 into NotFoundException, and only after that asks next,
 * falling back to UnexpectedException.
 */
package jp.cylevia.teachme_biz.controller.exception

import com.newrelic.agent.android.instrumentation.Instrumented

import jp.cylevia.teachme_biz.common_api.exception.UnexpectedException
import jp.cylevia.teachme_biz.common_api.exception.handler.AbstractExceptionHandler
import jp.cylevia.teachme_biz.common_api.exception.model.ErrorResponse

@Instrumented
open class ContentExceptionHandler : AbstractExceptionHandler() {

    override fun handleError(statusCode: Int, errorMessage: String?): Exception {

        // The error JSON is parsed again for each Type. A null or non-JSON message parses to
        // null, so no Type matches then.
        for (type in Type.values()) {

            val errorResponse: ErrorResponse? = parseErrorResponse(errorMessage)

            if (statusCode == type.statusCode && errorResponse?.message == type.message) {

                // Each Type holds one exception built with the enum, so every match returns that
                // same instance.
                return type.exception
            }
        }

        // A 404 with any message, or none, ends here, so the next handler never sees a 404.
        if (statusCode == 404) {
            return ContentException.NotFoundException()
        }

        var exception: Exception? = null

        next?.let {
            exception = it.handleError(statusCode, errorMessage)
        }

        return exception ?: UnexpectedException()
    }

    open fun classifyErrorResponse(statusCode: Int, errorMessage: String?): Exception {

        // Uses a fresh handler, with no next set here, rather than this instance and its chain.
        return ContentExceptionHandler().handleError(statusCode, errorMessage)
    }

    /**
     * Example: 403 with message can_not_edit_content gives EditRestrictionException; 403 with any
     * other message matches no entry.
     */
    enum class Type(val statusCode: Int, val message: String, val exception: ContentException) {

        FORBIDDEN_FOR_NOT_CAN_SEE_CONTENT(403, "forbidden_for_not_can_see_content", ContentException.BrowseRestrictionException()),
        CAN_NOT_EDIT_CONTENT(403, "can_not_edit_content", ContentException.EditRestrictionException()),
        CANNOT_UPLOAD(403, "on_approval_workflow", ContentException.CannotUploadException())
    }
}
