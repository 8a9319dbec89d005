package jp.cylevia.teachme_biz.training.domain.model

/** 割り当て中のマニュアル。 */
data class AssignedManual(
    val manualId: ManualId,
    val status: AssignedManualStatus,
)
