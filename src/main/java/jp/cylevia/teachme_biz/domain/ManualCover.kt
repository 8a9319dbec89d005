/*
 * The cover of a manual as parsed by Gson; family_id maps to familyId, and image may be absent.
 */
package jp.cylevia.teachme_biz.domain

import com.google.gson.annotations.SerializedName

data class ManualCover(
    @SerializedName("family_id") val familyId: Int,
    val title: String,
    val text: String,
    val image: ManualSummaryImage?
)
