/*
 * Gson wrapper that maps the JSON "revision_histories" array onto a list of RevisionHistory
 * entries.
 */
package jp.cylevia.teachme_biz.model.modelobject

import com.google.gson.annotations.SerializedName

import jp.cylevia.teachme_biz.controller.edit.property.revision.model.RevisionHistory

data class RevisionHistories(
    @SerializedName("revision_histories") val revisions: List<RevisionHistory>
)
