package jp.cylevia.teachme_biz.usecase.user

import d6.b_2
import jp.cylevia.teachme_biz.infra.user.IUserPasswordRepository

class UpdateUserPasswordUseCase(
    private val userPasswordRepository: IUserPasswordRepository,
) : IUpdateUserPasswordUseCase {

    /**
     * Named arguments keep the old and new passwords from being swapped.
     */
    override fun execute(newPassword: String, oldPassword: String): b_2 {
        return userPasswordRepository.updateUserPassword(
            newPassword = newPassword,
            oldPassword = oldPassword,
        )
    }
}
