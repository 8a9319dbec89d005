/*
 * Suspending contract that returns a User and may throw IOException, declared with @Throws so Java
 * callers can catch it.
 */
package jp.cylevia.teachme_biz.application.user

import java.io.IOException
import jp.cylevia.teachme_biz.training.domain.model.User

interface FetchMyProfileUseCase {
    @Throws(IOException::class)
    suspend fun execute(): User
}
