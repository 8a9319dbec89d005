/*
 * Formats API failures into single log lines such as "E/404: GET:/path, <response>" and forwards
 * them to a CrashlyticsLogSender, which also receives exceptions. Both public methods catch
 * Exception, so logging problems do not reach the caller.
 */
package jp.cylevia.teachme_biz.commons.log

import android.util.Log
import okhttp3.Request
import okhttp3.Response

class ApiLogger(private val logSender: CrashlyticsLogSender): IApiLogger {

    /**
     * Only ERROR and DEBUG get a letter; any other priority prints UNKNOWN.
     */
    private fun convertFrom(type: Int): String {
        return when(type) {
            Log.ERROR -> {
                "E"
            }
            Log.DEBUG -> {
                "D"
            }
            else -> {
                "UNKNOWN"
            }
        }
    }

    private fun log(priority: Int, tag: String, message: String) {
        val levelString = convertFrom(priority)
        logSender.log("$levelString/$tag: $message")
    }

    override fun logError(request: Request, response: Response?) {
        try {
            // A missing response gives code 0, but the branches below test response for null
            // rather than relying on that code.
            val code: Int = response?.code ?: 0
            val method = request.method
            val url = request.url.toUrl().path
            if (response != null && code == 200) {
                // 200で返ってきた場合はここでは処理しない
            } else if (response != null) {
                log(Log.ERROR, "$code", "$method:$url, $response")
            } else {
                // The tag "---" stands in for the status code when there is no response.
                log(Log.ERROR, "---", "$method:$url, no response")
            }
        } catch (e: Exception) {
            stackTrace(e)
        }
    }

    override fun stackTrace(e: Throwable) {
        try {
            logSender.recordException(e)
        } catch (e: Exception) {
            /* ロガーで発生した例外は無視する */
        }
    }
}
