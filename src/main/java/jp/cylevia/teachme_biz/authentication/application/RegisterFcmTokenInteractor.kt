/*
 * Sends an FCM token to the authentication repository as fire-and-forget: the call subscribes on
 * the IO scheduler and returns at once. It logs success, or the error message and stack trace,
 * instead of reporting the outcome to the caller.
 */
package jp.cylevia.teachme_biz.authentication.application

import jp.cylevia.teachme_biz.controller.util.LogUtil
import jp.cylevia.teachme_biz.features.authentication.domain.usecase.RegisterFcmTokenUseCase
import jp.cylevia.teachme_biz.repository.IAuthenticationRepository
import io.reactivex.schedulers.Schedulers

/**
 * RegisterFcmTokenUseCase の実装。
 */
class RegisterFcmTokenInteractor(
    private val authenticationRepository: IAuthenticationRepository
) : RegisterFcmTokenUseCase {
    override fun execute(token: String) {
        authenticationRepository.registerFcmToken(token)
            .subscribeOn(Schedulers.io())
            .subscribe({
                LogUtil.d("トークン送信成功")
            }, { e ->
                LogUtil.d(e.message)
                LogUtil.stackTrace(e)
            })
    }
}
