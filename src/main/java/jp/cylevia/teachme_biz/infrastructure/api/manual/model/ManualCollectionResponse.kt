/*
 * Mirrors the contents response with its manual list and count, and converts it to the domain
 * ManualCollection by mapping each entry through toManual.
 */
package jp.cylevia.teachme_biz.infrastructure.api.manual.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.cylevia.teachme_biz.domain.manual.vo.ManualCollection

@JsonClass(generateAdapter = true)
data class ManualCollectionResponse(
    @Json(name = "contents") val manualList: List<ManualResponse>,
    @Json(name = "contents_size") val numberOfManuals: Int,
) {
    fun toManualCollection(): ManualCollection {
        return ManualCollection(
            values = manualList.map { it.toManual() },
            numberOfTotalManuals = numberOfManuals,
        )
    }
}
