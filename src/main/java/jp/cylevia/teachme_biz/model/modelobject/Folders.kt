/*
 * Gson wrapper that maps the JSON "rooms" array to a list of Folder.
 */
package jp.cylevia.teachme_biz.model.modelobject

import com.google.gson.annotations.SerializedName

data class Folders(
    @SerializedName("rooms") val folders: List<Folder>
)
