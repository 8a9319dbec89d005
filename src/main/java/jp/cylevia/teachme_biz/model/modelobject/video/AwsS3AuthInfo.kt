/*
 * Holds the form fields for an S3 POST upload, read from JSON by Gson; the success_action_status
 * and x-amz-* keys map to camel-case property names.
 */
package jp.cylevia.teachme_biz.model.modelobject.video

import com.google.gson.annotations.SerializedName

data class AwsS3AuthInfo (
    val key: String,
    val policy: String,
    @SerializedName("success_action_status")val successStatusCode: Int,
    @SerializedName("x-amz-algorithm") val algorithm: String,
    @SerializedName("x-amz-credential") val credential: String,
    @SerializedName("x-amz-date")val date: String,
    @SerializedName("x-amz-signature")val signature: String
)
