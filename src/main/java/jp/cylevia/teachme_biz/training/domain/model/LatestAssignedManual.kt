/*
 * Wraps a manual's status; needToStartLearning is true only while it is READY.
 */
package jp.cylevia.teachme_biz.training.domain.model

/** マニュアルコース一覧のマニュアルの視聴進捗状態です */
data class LatestAssignedManual(
    val status: AssignedManualStatus
) {
    val needToStartLearning get(): Boolean = status == AssignedManualStatus.READY
}
