/*
 * Revision states, each carrying the same string that Gson uses for it in JSON.
 */
package jp.cylevia.teachme_biz.model.modelobject

import com.google.gson.annotations.SerializedName

enum class RevisionStatus(val status: String) {

    @SerializedName("draft")
    DRAFT("draft"),
    @SerializedName("published")
    PUBLISHED("published")

}
