/*
 * Contract for logging failed API calls and recording thrown exceptions.
 */
package jp.cylevia.teachme_biz.commons.log

import okhttp3.Request
import okhttp3.Response

interface IApiLogger {
    fun logError(request: Request, response: Response?)
    fun stackTrace(e: Throwable)
}
