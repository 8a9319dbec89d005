/*
 * Supplies the current user, either from values cached in shared preferences or from the API
 * client. fetchUser requests the user by the stored group_user_id and caches the display name and
 * thumbnail URL. loadUser returns the cached user only when both cached values are non-empty, and
 * otherwise falls back to fetchUser.
 */
package jp.cylevia.teachme_biz.training.infrastructure

import android.content.SharedPreferences
import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClientKt
import jp.cylevia.teachme_biz.training.domain.model.User
import jp.cylevia.teachme_biz.training.domain.repository.IUserRepository

class UserRepository(
        private val teachmeBizClient: TeachmeBizClientKt,
        private val preferences: SharedPreferences
) : IUserRepository {
    override suspend fun fetchUser(): User {

        // A missing id reads as 0 and is still passed to the client.
        val userId = preferences.getInt("group_user_id", 0)
        return teachmeBizClient.fetchUser(userId)
                .let { User.from(it) }.also {
                    preferences.edit()
                            .putString("displayname", it.displayName)
                            .putString("thumbnail_image_url", it.urlThumbnail)
                            .apply()
                }
    }

    override suspend fun loadUser(): User {
        val displayName = preferences.getString("displayname", "") ?: ""
        val userThumbnailUrl =
                preferences.getString("thumbnail_image_url", "") ?: ""
        val userId = preferences.getInt("group_user_id", 0)

        return if (displayName.isNotEmpty() && userThumbnailUrl.isNotEmpty()) {
            User(userId, displayName, userThumbnailUrl)
        } else {
            fetchUser()
        }
    }
}
