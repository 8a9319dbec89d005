/*
 * Obtains a User by delegating to the repository's fetchUser, and lets any IOException propagate
 * to the caller.
 */
package jp.cylevia.teachme_biz.application.user

import java.io.IOException
import jp.cylevia.teachme_biz.training.domain.repository.IUserRepository

class FetchMyProfileInteractor(
    private val userRepository: IUserRepository
) : FetchMyProfileUseCase {
    @Throws(IOException::class)
    override suspend fun execute() = userRepository.fetchUser()
}
