/*
 * Takes the token as a raw String and returns Unit rather than an Rx type.
 */
package jp.cylevia.teachme_biz.features.authentication.domain.usecase

interface RegisterFcmTokenUseCase {
    fun execute(token: String)
}
