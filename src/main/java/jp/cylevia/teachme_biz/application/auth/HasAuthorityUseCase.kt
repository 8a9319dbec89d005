package jp.cylevia.teachme_biz.application.auth

interface HasAuthorityUseCase {
    /**
     * Confirms the session is still valid; throws when the server refuses it.
     */
    suspend fun execute(): Boolean
}
