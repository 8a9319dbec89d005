/*
 * Gson maps the contents, contents_size and search_id JSON keys onto these fields, and search_id
 * may be null.
 */
package jp.cylevia.teachme_biz.model.modelobject

import com.google.gson.annotations.SerializedName

data class TeachmeContentList(
    @SerializedName("contents")
    val contentList: List<TeachmeContents>,
    @SerializedName("contents_size")
    val totalManualCount: Int,
    @SerializedName("search_id")
    val searchId: String?
)
