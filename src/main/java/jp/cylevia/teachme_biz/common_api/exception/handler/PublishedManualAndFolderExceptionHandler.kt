/*
 * Maps folder-related error responses to PublishedManualException cases. classifyErrorResponse
 * chains v1, then v2, then this handler. This handler is reached only when the v1 list has no
 * exact match and the v2 handler reaches its else branch, so 503, 422, 408 and any v2 Type match
 * stop earlier. A 404 with "room_not_found" passes v2 and lands here as FolderNotFoundException.
 */
package jp.cylevia.teachme_biz.common_api.exception.handler

import jp.cylevia.teachme_biz.common_api.exception.ApiV2CommonException
import jp.cylevia.teachme_biz.common_api.exception.PublishedManualException

class PublishedManualAndFolderExceptionHandler : AbstractExceptionHandler() {

    fun classifyErrorResponse(statusCode: Int, errorMessage: String?): Exception {
        val handler =
            ApiV1CommonExceptionHandler()
        handler.setNext(
            ApiV2CommonExceptionHandler()
        ).setNext(
            PublishedManualAndFolderExceptionHandler()
        )
        return handler.handleError(statusCode, errorMessage)
    }

    override fun handleError(statusCode: Int, errorMessage: String?): Exception {
        val types = Type.values()
        val response = parseErrorResponse(errorMessage)
        for (type in types) {
            if (statusCode == type.statusCode && response?.message == type.message) {
                return type.exception
            }
        }
        return if (statusCode == 403) {
            // Any message with this prefix counts on a 403; a non-JSON body gives a null message
            // and falls through.
            if (response?.message?.startsWith("room_ip_address_forbidden_for_") == true) {
                PublishedManualException.FolderIpAddressForbiddenException
            } else {
                // At the chain's end next is null, so this yields
                // ApiV2CommonException.UnexpectedException.
                next?.handleError(statusCode, errorMessage) ?: ApiV2CommonException.UnexpectedException()
            }
        } else {
            next?.handleError(statusCode, errorMessage) ?: ApiV2CommonException.UnexpectedException()
        }
    }

    enum class Type(val statusCode: Int, val message: String, val exception: PublishedManualException) {
        FOLDER_NOT_FOUND_EXCEPTION(404, "room_not_found", PublishedManualException.FolderNotFoundException),
        SUB_FOLDER_NOT_FOUND_EXCEPTION(404, "category_not_found",
            PublishedManualException.SubFolderNotFoundException
        )
    }

}
