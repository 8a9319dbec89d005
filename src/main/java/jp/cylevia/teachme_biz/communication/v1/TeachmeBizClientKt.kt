/*
 * Suspend wrappers over the Retrofit `service` inherited from TeachmeBizClient: each method awaits
 * one call and returns the parsed result on success. Otherwise it throws the exception built by
 * the v1 or v2 error handler.
 */
package jp.cylevia.teachme_biz.communication.v1

import android.content.Context

import jp.cylevia.teachme_biz.common_api.exception.handler.ApiV1CommonExceptionHandler
import jp.cylevia.teachme_biz.common_api.exception.handler.ApiV2CommonExceptionHandler
import jp.cylevia.teachme_biz.communication.unwrapBrowseManualResponse
import jp.cylevia.teachme_biz.controller.user.UserElement
import jp.cylevia.teachme_biz.model.modelobject.TeachmeManualSummaryList

class TeachmeBizClientKt(context: Context) : TeachmeBizClient(context) {

    suspend fun checkSessionByCoroutine(): Boolean {
        val response = service.checkSessionByCoroutine(deviceUuid)
        // Success needs both HTTP 200 and a body of exactly "true", so a 200 whose body is "false"
        // still throws.
        if (response.code() == 200 && "true" == response.body()) {
            return true
        }
        // The handler gets the error body if present, else the success body, else "".
        throw ApiV1CommonExceptionHandler().handleError(response.code(), response.errorBody()?.string() ?: response.body().orEmpty())
    }

    suspend fun fetchBrowseManualsByIds(
        familyIds: LongArray,
        numOfResult: Int
    ): TeachmeManualSummaryList {
        // Only the "published" type is requested.
        val response = service.fetchManuals("published", familyIds, numOfResult)
        return response.unwrapBrowseManualResponse()
    }

    suspend fun fetchUser(userId: Int): UserElement {
        val response = service.fetchUser(userId)
        if (response.code() == 200) {
            // Success is status 200 only; other 2xx codes go to the v2 handler.
            return response.body()!!
        }
        throw ApiV2CommonExceptionHandler().classifyErrorResponse(
            response.code(),
            response.errorBody()!!.string()
        )
    }
}
