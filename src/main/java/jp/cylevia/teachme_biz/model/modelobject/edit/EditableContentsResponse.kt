/*
 * Gson reads the JSON "contents" array into the response list of TeachmeContents items.
 */
package jp.cylevia.teachme_biz.model.modelobject.edit

import com.google.gson.annotations.SerializedName
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents

data class EditableContentsResponse(
    @SerializedName("contents")
   val response: List<TeachmeContents>
)
