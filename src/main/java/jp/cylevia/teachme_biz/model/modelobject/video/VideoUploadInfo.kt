/*
 * Gson reads the upload target, mapping url_full to fullUrl and the nested params object into
 * AwsS3AuthInfo.
 */
package jp.cylevia.teachme_biz.model.modelobject.video

import com.google.gson.annotations.SerializedName

data class VideoUploadInfo(
    val url: String,
    @SerializedName("url_full") val fullUrl: String,
    val bucket: String,
    val filename: String,
    val hasOption: Boolean,
    @SerializedName("params") val authInfo: AwsS3AuthInfo
)
