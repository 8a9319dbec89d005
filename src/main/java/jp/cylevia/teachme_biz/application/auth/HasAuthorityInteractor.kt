package jp.cylevia.teachme_biz.application.auth

import jp.cylevia.teachme_biz.repository.IAuthenticationRepository

class HasAuthorityInteractor(
    private val repository: IAuthenticationRepository
) : HasAuthorityUseCase {
    /**
     * Asks the server whether the session is valid (check_session). A refused session comes back
     * as the exception the repository throws.
     */
    override suspend fun execute(): Boolean = repository.checkSession()
}
