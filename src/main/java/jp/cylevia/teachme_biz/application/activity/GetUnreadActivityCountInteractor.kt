/*
 * Passes straight through to the repository; the count is whatever fetchUnreadCount returns.
 */
package jp.cylevia.teachme_biz.application.activity

import jp.cylevia.teachme_biz.application.activity.repository.IActivityRepository

class GetUnreadActivityCountInteractor(
    private val repository: IActivityRepository
) : GetUnreadActivityCountUseCase {
    override suspend fun execute(): Int = repository.fetchUnreadCount()
}
