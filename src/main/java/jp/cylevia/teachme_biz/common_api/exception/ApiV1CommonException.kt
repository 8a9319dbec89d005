/*
 * Open runtime exception carrying a message; ApiV1CommonExceptionHandler passes it the matched
 * error string.
 */
package jp.cylevia.teachme_biz.common_api.exception

open class ApiV1CommonException(message: String) : RuntimeException(message)
