package jp.cylevia.teachme_biz.infrastructure.repository.activity

import jp.cylevia.teachme_biz.application.activity.repository.IActivityRepository
import jp.cylevia.teachme_biz.infrastructure.api.activity.IActivityApiClient

class ActivityRepository(
    val apiClient: IActivityApiClient
) : IActivityRepository {

    override suspend fun fetchUnreadCount() = apiClient.fetchUnreadCount()
}
