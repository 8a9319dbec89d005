/*
 * Serializable user image with a private constructor, which code reaches through two companion
 * factories.
 */
package jp.cylevia.teachme_biz.model.modelobject

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TmUserImage private constructor(
        val id: Int = -1,
        @SerializedName("url_thumbnail")
        var thumbnailUrl: String? = ""
) : Serializable {

    companion object {
        /**
         * Sets both fields, so a null thumbnailUrl stays null instead of taking the empty default.
         */
        fun create(id: Int, thumbnailUrl: String?): TmUserImage {
            return TmUserImage(
                    id = id,
                    thumbnailUrl = thumbnailUrl
            )
        }

        /**
         * The id keeps its -1 default.
         */
        fun createWithoutId(thumbnailUrl: String?): TmUserImage {
            return TmUserImage(
                    thumbnailUrl = thumbnailUrl
            )
        }
    }
}
