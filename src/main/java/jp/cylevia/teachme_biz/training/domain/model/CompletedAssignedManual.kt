package jp.cylevia.teachme_biz.training.domain.model

/** マニュアルコース一覧のマニュアルの視聴進捗状態です */
data class CompletedAssignedManual(
    val status: AssignedManualStatus,
    val course: AssignedCourseProgress,
)
