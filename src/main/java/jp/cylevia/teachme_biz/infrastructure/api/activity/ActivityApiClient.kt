package jp.cylevia.teachme_biz.infrastructure.api.activity

import android.content.Context
import jp.cylevia.teachme_biz.common_api.BaseTeachmeBizApiClient
import jp.cylevia.teachme_biz.common_api.IHeaders
import jp.cylevia.teachme_biz.common_api.exception.handler.ApiV2CommonExceptionHandler
import jp.cylevia.teachme_biz.commons.log.IApiLogger
import okhttp3.HttpUrl
import org.json.JSONObject

class ActivityApiClient(
    context: Context,
    url: HttpUrl,
    logger: IApiLogger,
    headers: IHeaders,
) : BaseTeachmeBizApiClient<IActivityApi>(context, url, logger, headers, IActivityApi::class.java),
    IActivityApiClient {

    /**
     * Counts the entries of the first page of "activities" whose "status" is 0 (unread), the
     * same flag the activity list marks as read.
     */
    override suspend fun fetchUnreadCount(): Int {
        val response = api.fetchActivities(page = 1)
        if (response.code() != 200) {
            throw ApiV2CommonExceptionHandler().classifyErrorResponse(
                response.code(),
                response.errorBody()?.string()
            )
        }
        val activities = JSONObject(response.body()!!.string()).optJSONArray("activities")
            ?: return 0
        var count = 0
        for (i in 0 until activities.length()) {
            if (activities.getJSONObject(i).optInt("status", 1) == 0) {
                count++
            }
        }
        return count
    }
}
