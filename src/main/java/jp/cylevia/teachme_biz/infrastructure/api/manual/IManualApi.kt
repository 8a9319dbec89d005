/*
 * Declares the Retrofit endpoint that fetches manuals by a GET to api/v2/contents, sending every
 * map entry as a query parameter.
 */
package jp.cylevia.teachme_biz.infrastructure.api.manual

import jp.cylevia.teachme_biz.infrastructure.api.manual.model.ManualCollectionResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface IManualApi {
    @GET("api/v2/contents")
    suspend fun findManual(
        @QueryMap options: Map<String, String>,
    ): Response<ManualCollectionResponse>
}
