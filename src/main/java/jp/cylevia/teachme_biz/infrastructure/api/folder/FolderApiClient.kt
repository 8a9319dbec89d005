/*
 * Implements IFolderApiClient over the inherited `api` for IFolderApi. Each method calls one
 * endpoint and treats only status 200 as success: any other code is turned into a thrown exception
 * by an error handler built from the code and error body, otherwise the body is returned. The
 * my-folders call goes through unwrapResponse and ApiV2CommonExceptionHandler. The detail call
 * classifies errors with PublishedManualAndFolderExceptionHandler instead.
 */
package jp.cylevia.teachme_biz.infrastructure.api.folder

import android.content.Context
import jp.cylevia.teachme_biz.common_api.BaseTeachmeBizApiClient
import jp.cylevia.teachme_biz.common_api.IHeaders
import jp.cylevia.teachme_biz.common_api.exception.handler.ApiV2CommonExceptionHandler
import jp.cylevia.teachme_biz.common_api.exception.handler.PublishedManualAndFolderExceptionHandler
import jp.cylevia.teachme_biz.commons.log.IApiLogger
import jp.cylevia.teachme_biz.infrastructure.api.folder.model.FolderCollectionResponse
import jp.cylevia.teachme_biz.infrastructure.api.folder.model.FolderDetailResponse
import okhttp3.HttpUrl
import retrofit2.Response

class FolderApiClient(
    context: Context,
    url: HttpUrl,
    logger: IApiLogger,
    headers: IHeaders,
) : BaseTeachmeBizApiClient<IFolderApi>(
    context,
    url,
    logger,
    headers,
    IFolderApi::class.java,
),
    IFolderApiClient {
    override suspend fun fetchMyFolders(): FolderCollectionResponse {
        // Retrofit sends this list as repeated status[] query parameters, one per value, in this
        // order.
        val statusParams: List<String> = listOf(
            "limited",
            "public",
            "support"
        )
        val response = api.fetchMyFolders(statusParams)
        return response.unwrapResponse()
    }

    override suspend fun fetchFolderBy(id: Long): FolderDetailResponse {
        val response = api.fetchFolder(id)
        // Any code other than exactly 200 is an error here, including other 2xx codes;
        // errorMessage is the error body text, or null when there is no error body.
        if (response.code() != 200) {
            throw PublishedManualAndFolderExceptionHandler().classifyErrorResponse(
                statusCode = response.code(),
                errorMessage = response.errorBody()?.string(),
            )
        }
        return response.body()!!
    }

    /**
     * Shared 200-check for calls classified by ApiV2CommonExceptionHandler: a non-200 code throws
     * the classified exception, otherwise the body is asserted non-null and returned.
     */
    fun <T : Any> Response<T>.unwrapResponse(): T {
        if (this.code() != 200) {
            throw ApiV2CommonExceptionHandler().classifyErrorResponse(
                statusCode = this.code(),
                errorMessage = this.errorBody()?.string(),
            )
        }
        return this.body()!!
    }
}
