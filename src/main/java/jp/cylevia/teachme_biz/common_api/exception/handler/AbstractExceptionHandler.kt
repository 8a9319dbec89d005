package jp.cylevia.teachme_biz.common_api.exception.handler

import com.google.gson.JsonParseException

import jp.cylevia.teachme_biz.common_api.GsonInitializer
import jp.cylevia.teachme_biz.common_api.exception.model.ErrorResponse

abstract class AbstractExceptionHandler {

    var next: AbstractExceptionHandler? = null
        private set

    /**
     * Returns the handler just linked, so calls chain as a.setNext(b).setNext(c).
     */
    fun setNext(handler: AbstractExceptionHandler): AbstractExceptionHandler {
        next = handler
        return next as AbstractExceptionHandler
    }

    abstract fun handleError(statusCode: Int, errorMessage: String?): Exception?

    /**
     * The error body read as JSON, or null when there is none or it is not JSON (plain text or
     * HTML).
     */
    protected fun parseErrorResponse(errorMessage: String?): ErrorResponse? = try {
        GsonInitializer.Tm.initialize().fromJson(errorMessage, ErrorResponse::class.java)
    } catch (e: JsonParseException) {
        null
    }
}
