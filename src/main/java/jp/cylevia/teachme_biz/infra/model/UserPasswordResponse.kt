/*
 * Holds a user's name and mail address that Gson reads from the JSON keys name and mail_address.
 */
package jp.cylevia.teachme_biz.infra.model

import com.google.gson.annotations.SerializedName

data class UserPasswordResponse(
    @SerializedName("name")
    val userName: String,
    @SerializedName("mail_address")
    val mailAddress: String,
)
