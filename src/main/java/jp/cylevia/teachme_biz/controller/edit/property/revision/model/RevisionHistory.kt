/*
 * Holds one revision history entry read from JSON by Gson. Its SerializedName annotations map the
 * snake_case keys, and the applicant and approver names may be null.
 */
package jp.cylevia.teachme_biz.controller.edit.property.revision.model

import com.google.gson.annotations.SerializedName
import java.util.Date
import jp.cylevia.teachme_biz.model.modelobject.RevisionStatus

data class RevisionHistory (
    private val id: RevisionHistoryId,
    @SerializedName("family_id") private val familyId: Int,
    val status: RevisionStatus,
    val description: String,
    @SerializedName("applicant_name_at_applied") val applicantLabel: String?,
    @SerializedName("approver_name_at_approved") val approverLabel: String?,
    @SerializedName("updated_at") val updatedAt: Date
)
