/*
 * Unwraps a Retrofit response into its body and turns every failure into an exception.
 */
package jp.cylevia.teachme_biz.communication

import jp.cylevia.teachme_biz.common_api.exception.ApiV2CommonException
import jp.cylevia.teachme_biz.controller.exception.BrowseContentExceptionHandler
import retrofit2.Response

/**
 * Response<T>からレスポンスボディTを取り出す
 *
 * @receiver APIの戻り値
 * @return レスポンスボディ
 */
fun <T> Response<T>.unwrapBrowseManualResponse(): T {
    // isSuccessful covers every 2xx code, so a 204 with no body still reaches the null check
    // below.
    if (this.isSuccessful) {
        val responseBody = this.body()
            // ボディがない場合は想定外としてUnexpectedExceptionを投げる
            ?: throw ApiV2CommonException.UnexpectedException()
        return responseBody
    } else {
        // The status code and error body go to BrowseContentExceptionHandler, and the exception it
        // classifies is thrown, so this path never returns.
        throw BrowseContentExceptionHandler().classifyErrorResponse(statusCode = this.code(), errorResponse = this.errorBody())
    }
}
