/*
 * Turns an HTTP error status and body into an exception through a handler chain. handleError adds
 * no rules of its own: it returns what the next handler gives, or UnexpectedException when there
 * is no next or it returns null. classifyErrorResponse builds the chain itself, starting at
 * ApiV1CommonExceptionHandler.
 */
package jp.cylevia.teachme_biz.controller.exception

import okhttp3.ResponseBody

import jp.cylevia.teachme_biz.common_api.exception.UnexpectedException
import jp.cylevia.teachme_biz.common_api.exception.handler.AbstractExceptionHandler
import jp.cylevia.teachme_biz.common_api.exception.handler.ApiV1CommonExceptionHandler
import jp.cylevia.teachme_biz.common_api.exception.handler.ApiV2CommonExceptionHandler

class BrowseContentExceptionHandler : AbstractExceptionHandler() {
    override fun handleError(statusCode: Int, errorMessage: String?): Exception {
        var exception: Exception? = null

        next?.let {
            exception = it.handleError(statusCode, errorMessage)
        }

        return exception ?: UnexpectedException()
    }

    fun classifyErrorResponse(statusCode: Int, errorResponse: ResponseBody?): Exception {
        // ResponseBody.string() reads and consumes the whole body; a null body gives a null
        // message.
        val errorMessage = errorResponse?.string()
        val handler = ApiV1CommonExceptionHandler()
        handler.setNext(ApiV2CommonExceptionHandler())
            .setNext(ContentExceptionHandler())
        return handler.handleError(statusCode, errorMessage)
    }
}
