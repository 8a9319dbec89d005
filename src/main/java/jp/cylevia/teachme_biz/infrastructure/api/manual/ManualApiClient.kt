/*
 * Fetches manuals from the contents endpoint through the Retrofit api built by the base client,
 * and turns the HTTP reply into a ManualCollectionResponse. A condition becomes a query map, the
 * request is awaited, and unwrapResponse either returns the parsed body or throws the exception
 * chosen by PublishedManualAndFolderExceptionHandler.
 */
package jp.cylevia.teachme_biz.infrastructure.api.manual

import android.content.Context
import jp.cylevia.teachme_biz.common_api.BaseTeachmeBizApiClient
import jp.cylevia.teachme_biz.common_api.IHeaders
import jp.cylevia.teachme_biz.common_api.exception.handler.PublishedManualAndFolderExceptionHandler
import jp.cylevia.teachme_biz.commons.log.IApiLogger
import jp.cylevia.teachme_biz.domain.manual.vo.ManualFetchingCondition
import jp.cylevia.teachme_biz.infrastructure.api.manual.model.ManualCollectionResponse
import jp.cylevia.teachme_biz.infrastructure.api.manual.model.ManualRequestParameters
import okhttp3.HttpUrl
import retrofit2.Response

class ManualApiClient(
    context: Context,
    url: HttpUrl,
    logger: IApiLogger,
    headers: IHeaders,
) : BaseTeachmeBizApiClient<IManualApi>(context, url, logger, headers, IManualApi::class.java),
    IManualApiClient {

    suspend fun findManual(condition: ManualFetchingCondition): ManualCollectionResponse {
        return api.findManual(ManualRequestParameters(condition).toMap()).unwrapResponse()
    }

    override suspend fun findManualList(condition: ManualFetchingCondition): ManualCollectionResponse {
        return findManual(condition)
    }

    // Any status other than 200 is turned into the matching exception.
    fun <T> Response<T>.unwrapResponse(): T {
        if (code() != 200) {
            val handler = PublishedManualAndFolderExceptionHandler()
            // The error body, when there is one, is read as a string and passed with the status
            // code so the handler can pick the exception.
            throw handler.classifyErrorResponse(
                code(),
                errorBody()?.string()
            )
        }
        return body()!!
    }
}
