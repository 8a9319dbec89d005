package jp.cylevia.teachme_biz.infrastructure.api.activity

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface IActivityApi {
    /**
     * The same list the activity screen pages through (ActivityListDao.URL_PATH_ACTIVITY_INDEX).
     * The body is read as raw JSON, as ActivityListDao does.
     */
    @GET("api/v1/activities")
    suspend fun fetchActivities(
        @Query("page") page: Int,
    ): Response<ResponseBody>
}
