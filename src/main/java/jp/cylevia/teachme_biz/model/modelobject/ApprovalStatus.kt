/*
 * Approval states with their wire strings, mapped for Gson by the annotations and from raw strings
 * by fromString.
 */
package jp.cylevia.teachme_biz.model.modelobject

import com.google.gson.annotations.SerializedName

enum class ApprovalStatus(val status: String) {
    @SerializedName("normal")
    NORMAL("normal"),
    @SerializedName("in_review")
    IN_REVIEW("in_review"),
    @SerializedName("approved")
    APPROVED("approved"),
    @SerializedName("rejected")
    REJECTED("rejected");

    companion object {
        /**
         * Null, "normal" and any unknown string all fall back to NORMAL.
         */
        fun fromString(status: String?): ApprovalStatus {
            return when (status) {
                REJECTED.status -> REJECTED
                APPROVED.status -> APPROVED
                IN_REVIEW.status -> IN_REVIEW
                else -> NORMAL
            }
        }
    }
}
