package jp.cylevia.teachme_biz.infrastructure.api.activity

interface IActivityApiClient {
    /**
     * 未読アクティビティの件数を取得する
     */
    suspend fun fetchUnreadCount(): Int
}
