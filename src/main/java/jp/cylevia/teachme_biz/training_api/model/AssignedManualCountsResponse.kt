package jp.cylevia.teachme_biz.training_api.model

/**
 * @param ready 未着手
 * @param learning 途中
 * @param complete 完了
 */
data class AssignedManualCountsResponse(
    val ready: Int,
    val learning: Int,
    val complete: Int,
)
