package jp.cylevia.teachme_biz.common_api.exception.handler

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
}
