/*
 * Three-state display model for a course's progress. Each state supplies a label string, a label
 * text color and a background tint. convertFrom maps each domain AssignedCourseStatus one to one,
 * and because its when has no else branch, a new domain status stops compilation until it is
 * mapped.
 */
package jp.cylevia.teachme_biz.training.presentation.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.training.domain.model.AssignedCourseStatus

enum class CourseProgressStatus {

    WAITING {
        override val labelId: Int
            get() = R.string.training_my_course_progress_waiting
        // WAITING is the only state whose label is not white; it uses course_progress_text against
        // the course_waiting tint.
        override val labelColorId: Int
            get() = R.color.course_progress_text
        override val backgroundTintColorId: Int
            get() = R.color.course_waiting
    },

    WORKING {
        override val labelId: Int
            get() = R.string.training_my_course_progress_working
        override val labelColorId: Int
            get() = R.color.white
        override val backgroundTintColorId: Int
            get() = R.color.course_working
    },

    COMPLETION {
        override val labelId: Int
            get() = R.string.training_my_course_progress_completion
        override val labelColorId: Int
            get() = R.color.white
        override val backgroundTintColorId: Int
            get() = R.color.course_completion
    };

    @get:StringRes
    abstract val labelId: Int
    @get:ColorRes
    abstract val labelColorId: Int
    @get:ColorRes
    abstract val backgroundTintColorId: Int

    companion object {
        /**
         * The return type is inferred as CourseProgressStatus from the branches.
         */
        fun convertFrom(status: AssignedCourseStatus) = when(status) {
            AssignedCourseStatus.READY -> WAITING
            AssignedCourseStatus.LEARNING -> WORKING
            AssignedCourseStatus.COMPLETE -> COMPLETION
        }
    }
}
