/*
 * Suspending contract that yields the count as a plain Int, so callers must invoke it from a
 * coroutine.
 */
package jp.cylevia.teachme_biz.application.task

/**
 * 未完了タスクの数を取得するユースケース
 */
interface GetUncompletedTaskCountUseCase {
    suspend fun execute(): Int
}
