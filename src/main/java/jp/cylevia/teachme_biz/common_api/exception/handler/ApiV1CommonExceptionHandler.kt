/*
 * First link of the error-handler chain: it compares the raw error body exactly against a fixed
 * list of v1 failure strings. On no match it defers to the next handler, or falls back to
 * UnexpectedException when there is none.
 */
package jp.cylevia.teachme_biz.common_api.exception.handler

import jp.cylevia.teachme_biz.common_api.exception.ApiV1CommonException
import jp.cylevia.teachme_biz.common_api.exception.UnexpectedException

class ApiV1CommonExceptionHandler : AbstractExceptionHandler() {

    private val array = arrayOf(
        "authorized false",
        "{\"filter_error\":\"users_device_is_not_found\"}",
        "your account is abeyance",
        "your device is abeyance",
        "user deleted",
        "denied_by_ip_address_restriction",
        "denied_by_device_restriction"
    )

    override fun handleError(statusCode: Int, errorMessage: String?): Exception {
        val index = array.indexOf(errorMessage)
        return if (index == -1) {
            // A null body also misses here, since the array holds no null, and is passed on.
            next?.handleError(statusCode, errorMessage) ?: UnexpectedException()
        } else ApiV1CommonException(array[index])
    }

}
