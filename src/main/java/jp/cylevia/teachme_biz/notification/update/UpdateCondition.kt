package jp.cylevia.teachme_biz.notification.update

import com.google.gson.annotations.SerializedName

/**
 * version is the lowest version users should run; message is shown in the update dialog and
 * destinationUrl opens where the update is got.
 */
data class UpdateCondition(
    @SerializedName("version")
    val version: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("destination_url")
    val destinationUrl: String
) {
    /**
     * Compares dot-separated numbers part by part ("4.5.1" < "4.10.0"); a missing or non-numeric
     * part counts as 0.
     */
    fun needUpdate(currentVersion: String): Boolean {
        val current = currentVersion.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val required = version.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(current.size, required.size)) {
            val c = current.getOrElse(i) { 0 }
            val r = required.getOrElse(i) { 0 }
            if (c != r) return c < r
        }
        return false
    }
}
