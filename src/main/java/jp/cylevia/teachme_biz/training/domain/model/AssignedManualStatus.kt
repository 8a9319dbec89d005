/*
 * Three per-manual learning states within a course, used by the assigned and latest manual models.
 */
package jp.cylevia.teachme_biz.training.domain.model

enum class AssignedManualStatus {
    /** コース内で、マニュアルの学習を開始していない状態です。 */
    READY,

    /** コース内で、マニュアルを学習しているが、完了していない状態です。 */
    LEARNING,

    /** コース内で、マニュアルの学習を完了した状態です。 */
    COMPLETE,
}
