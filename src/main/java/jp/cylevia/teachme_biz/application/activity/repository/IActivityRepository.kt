/*
 * Repository contract for the count; its suspend method needs a coroutine caller.
 */
package jp.cylevia.teachme_biz.application.activity.repository

interface IActivityRepository {
    /**
     * 未読アクティビティの件数を取得する
     */
    suspend fun fetchUnreadCount(): Int
}
