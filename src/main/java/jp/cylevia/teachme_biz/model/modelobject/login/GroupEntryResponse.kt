/*
 * Gson fills one group entry from JSON, mapping the display_name and forced_sso keys; displayName
 * is nullable.
 */
package jp.cylevia.teachme_biz.model.modelobject.login

import com.google.gson.annotations.SerializedName

data class GroupEntryResponse(
    val id: Int,
    val name: String,
    @SerializedName("display_name")val displayName: String?,
    val saml: Boolean,
    @SerializedName("forced_sso") val forcedSso: Boolean
)
