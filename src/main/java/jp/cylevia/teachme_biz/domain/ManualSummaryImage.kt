/*
 * Holds a manual image's thumbnail URL, read from url_thumbnail; it is empty when built without
 * one.
 */
package jp.cylevia.teachme_biz.domain

import com.google.gson.annotations.SerializedName

data class ManualSummaryImage(
    @SerializedName("url_thumbnail")
    val thumbnailUrl: String = ""
)
