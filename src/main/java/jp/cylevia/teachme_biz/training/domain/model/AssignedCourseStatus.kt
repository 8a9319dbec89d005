/*
 * Three course-level learning states, which AssignedCoursesProgress counts across courses to build
 * aggregate totals.
 */
package jp.cylevia.teachme_biz.training.domain.model

enum class AssignedCourseStatus {
    /** ユーザーが、コース内で一つもマニュアルの学習を開始していない状態 */
    READY,

    /** ユーザーが、コース内に未学習のマニュアルがある状態 */
    LEARNING,

    /** ユーザーが、コース内の全マニュアルの学習を完了した状態 */
    COMPLETE,
}
