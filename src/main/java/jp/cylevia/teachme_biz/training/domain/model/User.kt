/*
 * Builds a small user model from a UserElement through the companion factory.
 */
package jp.cylevia.teachme_biz.training.domain.model

import jp.cylevia.teachme_biz.controller.user.UserElement

data class User(
    val id: Int,
    val displayName: String,
    val urlThumbnail: String
) {
    companion object {
        /**
         * A missing image and a missing thumbnail URL both become an empty urlThumbnail, never
         * null.
         */
        fun from(user: UserElement): User {
            return User(
                id = user.id.toInt(),
                displayName = user.displayName,
                urlThumbnail = user.image?.thumbnailUrl ?: ""
            )
        }
    }
}
