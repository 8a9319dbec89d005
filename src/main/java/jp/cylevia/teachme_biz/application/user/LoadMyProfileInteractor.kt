/*
 * Obtains a User through the repository's loadUser rather than fetchUser, and lets any IOException
 * propagate to the caller.
 */
package jp.cylevia.teachme_biz.application.user

import java.io.IOException
import jp.cylevia.teachme_biz.training.domain.repository.IUserRepository

class LoadMyProfileInteractor(
    private val userRepository: IUserRepository
) : LoadMyProfileUseCase {
    @Throws(IOException::class)
    override suspend fun execute() = userRepository.loadUser()
}
