/*
 * Declares two suspending ways to obtain the User, and either may throw IOException.
 */
package jp.cylevia.teachme_biz.training.domain.repository

import java.io.IOException
import jp.cylevia.teachme_biz.training.domain.model.User

interface IUserRepository {
    @Throws(IOException::class)
    suspend fun fetchUser(): User

    @Throws(IOException::class)
    suspend fun loadUser(): User
}
