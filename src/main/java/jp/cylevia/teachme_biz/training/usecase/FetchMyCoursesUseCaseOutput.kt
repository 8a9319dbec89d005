package jp.cylevia.teachme_biz.training.usecase

import jp.cylevia.teachme_biz.training.domain.model.AssignedCourses
import jp.cylevia.teachme_biz.training.domain.model.User

/**
 * Use case の出力データ
 */
data class FetchMyCoursesUseCaseOutput(
    val assignedCourses: AssignedCourses,
    val user: User,
)
