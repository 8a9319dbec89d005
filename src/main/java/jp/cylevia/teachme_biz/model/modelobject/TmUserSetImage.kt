/*
 * Serializable image record with an id; Gson maps url_thumbnail onto the nullable thumbnailUrl.
 */
package jp.cylevia.teachme_biz.model.modelobject

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TmUserSetImage(
        val id: Int,
        @SerializedName("url_thumbnail")
        val thumbnailUrl: String?
) : Serializable {
}
