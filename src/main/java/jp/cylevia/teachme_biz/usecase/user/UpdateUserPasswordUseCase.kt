/*
 * Forwards a password change to the password repository and returns the repository's Completable
 * unchanged, adding no checks of its own.
 */
package jp.cylevia.teachme_biz.usecase.user

import io.reactivex.Completable
import jp.cylevia.teachme_biz.infra.user.IUserPasswordRepository

class UpdateUserPasswordUseCase(
    private val userPasswordRepository: IUserPasswordRepository,
) : IUpdateUserPasswordUseCase {

    override fun execute(newPassword: String, oldPassword: String): Completable {
        // Named arguments keep the two same-typed strings from being swapped.
        return userPasswordRepository.updateUserPassword(
            newPassword = newPassword,
            oldPassword = oldPassword,
        )
    }
}
