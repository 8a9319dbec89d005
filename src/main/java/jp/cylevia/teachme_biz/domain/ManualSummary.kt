/*
 * The Gson-mapped summary of a manual; its counts and label checks are derived from nested fields.
 */
package jp.cylevia.teachme_biz.domain

import com.google.gson.annotations.SerializedName

import jp.cylevia.teachme_biz.model.modelobject.Family

data class ManualSummary(
    @SerializedName("content_label")
    val contentLabel: String?,
    val cover: ManualCover,
    @SerializedName("step_count")
    val stepCount: Int,
    @SerializedName("search_id")
    val searchId: String?,
    val family: Family?
) {
    /**
     * Each count falls back to 0 when family is null.
     */
    val goodJobCount: Int
        get() = family?.goodJobCount ?: 0
    val viewCount: Int
        get() = family?.accessCount ?: 0
    val commentCount: Int
        get() = family?.commentCount ?: 0
    /**
     * False when image is null or its thumbnail URL is empty.
     */
    fun hasThumbnailUrl(): Boolean = !cover.image?.thumbnailUrl.isNullOrEmpty()

    /**
     * Requires an exact, case-sensitive match; a null label makes both label checks false.
     */
    fun hasUpdateLabel() = "update" == contentLabel
    
    fun hasNewLabel() = "new" == contentLabel
}
