/*
 * Serializable folder image record; Gson reads thumbnailUrl from the url_thumbnail key, which may
 * be null.
 */
package jp.cylevia.teachme_biz.model.modelobject

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TmFolderImage(
        val id: Int,
        @SerializedName("url_thumbnail")
        val thumbnailUrl: String?
) : Serializable {
}
