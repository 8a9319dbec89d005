/*
 * Turns an HTTP status code and error body from the API into a typed exception.
 * classifyErrorResponse starts a chain of handlers at the V1 common handler. Each handler's
 * handleError either returns an exception for a status and message it recognises or passes both to
 * its next handler. When no handler matches, the result is UnexpectedException. Revision errors
 * are looked up in the Type table.
 */
package jp.cylevia.teachme_biz.controller.exception

import java.io.IOException
import jp.cylevia.teachme_biz.common_api.exception.UnexpectedException
import jp.cylevia.teachme_biz.common_api.exception.handler.AbstractExceptionHandler
import jp.cylevia.teachme_biz.common_api.exception.handler.ApiV1CommonExceptionHandler
import jp.cylevia.teachme_biz.common_api.exception.handler.ApiV2CommonExceptionHandler
import okhttp3.ResponseBody

class RevisionExceptionHandler : AbstractExceptionHandler() {

    /**
     * Each entry pairs a status code with the message key of the error body, and a response maps
     * to an entry only when both match. Each entry's exception object is built once, so the same
     * instance is returned on every match.
     */
    enum class Type(val statusCode: Int, val message: String, val exception: ContentException) {
        INVALID_DESCRIPTION(400, "description_params_invalid", RevisionException.InvalidDescriptionException()),
        INVALID_REVISION_CHARACTER(422, "failed_to_create_revision_history", RevisionException.InvalidRevisionCharacterException()),
        INVALID_APPROVAL_REQUEST_CHARACTER(422, "failed_to_applicate_content", RevisionException.InvalidApprovalRequestCharacterException()),
        DISABLED_APPROVAL_WORKFLOW(403, "can_not_use_approval_workflow", RevisionException.DisabledApprovalWorkflowException()),
        CANNOT_APPLICATE(403, "can_not_applicate_content", RevisionException.CannotApplicateException()),
        CANNOT_CANCEL(403, "can_not_delete_application", RevisionException.CannotCancelException()),
        CANNOT_PUBLISH(403, "can_not_publish_content", RevisionException.CannotPublishException()),
        CANNOT_DELETE(403, "can_not_delete_on_approval_workflow", RevisionException.CannotDeleteException()),
        ;
    }

    @Throws(IOException::class)
    fun classifyErrorResponse(statusCode: Int, errorResponse: ResponseBody?): Exception {
        // string() reads the whole body and can throw IOException, which passes through to the
        // caller.
        return classifyErrorResponse(statusCode, errorResponse?.string())
    }

    override fun handleError(statusCode: Int, errorMessage: String?): Exception {
        val type = Type.values()
        // A null or non-JSON body parses to null, so matching is skipped and the call falls
        // through to the next handler.
        parseErrorResponse(errorMessage)?.let { resp ->
            type.forEach {
                // Entries are checked in declaration order. For example, status 403 with message
                // can_not_publish_content returns the CANNOT_PUBLISH exception, while a 403 with
                // an unknown message falls through to the next handler.
                if (statusCode == it.statusCode && resp.message == it.message) {
                    return it.exception
                }
            }
        }

        return next?.handleError(statusCode, errorMessage) ?: UnexpectedException()
    }

    fun classifyErrorResponse(statusCode: Int, errorJson: String?): Exception {
        val handler = ApiV1CommonExceptionHandler()
        // The revision, content and V2 common handlers are attached through setNext in that order,
        // behind the V1 common handler.
        handler.setNext(RevisionExceptionHandler())
                .setNext(ContentExceptionHandler())
                .setNext(ApiV2CommonExceptionHandler())
        return handler.handleError(statusCode, errorJson)
    }
}
