/*
 * Its single suspend method must be called from a coroutine.
 */
package jp.cylevia.teachme_biz.application.activity

/**
 * 未読アクティビティの数を取得するユースケース
 */
interface GetUnreadActivityCountUseCase {
    suspend fun execute(): Int
}
