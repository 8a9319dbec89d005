package jp.cylevia.teachme_biz.training.usecase

import jp.cylevia.teachme_biz.training.domain.model.AssignedCourse

/**
 * Use case の出力データ
 */
data class FetchMyCourseDetailUseCaseOutput(
    val assignedCourse: AssignedCourse,
    val assignedManualCompositions: List<AssignedManualComposition>,
)
