package jp.cylevia.teachme_biz.model.modelobject

import com.google.gson.annotations.SerializedName
import jp.cylevia.teachme_biz.domain.ManualSummary

/**
 * Converting manual summary list from json data to ManualSummary objects.
 */
data class TeachmeManualSummaryList(
    @SerializedName("contents")
    val contentList: List<ManualSummary>,
    @SerializedName("contents_size")
    val totalManualCount: Int,
    @SerializedName("search_id")
    val searchId: String?
)
