/*
 * Two-state display model for one manual's progress, giving a label, a background tint color and
 * the done-button text. It can be built from a domain AssignedManualStatus or from a list-row
 * AssignedManualListItemViewStatus. Either way the states fold into two, so WAITING and WORKING
 * both end up as WORKING.
 */
package jp.cylevia.teachme_biz.training.presentation.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.training.domain.model.AssignedManualStatus

enum class AssignedManualViewStatus {
    WORKING {
        override val labelId: Int
            get() = R.string.training_my_course_progress_working
        override val backgroundTintColorId: Int
            get() = R.color.course_working
        // The button text differs by state, so a completed manual shows a different done-button
        // label than one still in progress.
        override val doneButtonTextId: Int
            get() = R.string.training_manual_completion_button
    },
    COMPLETION {
        override val labelId: Int
            get() = R.string.training_my_course_progress_completion
        override val backgroundTintColorId: Int
            get() = R.color.course_completion
        override val doneButtonTextId: Int
            get() = R.string.training_manual_completed_button
    }
    ;

    @get:StringRes
    abstract val labelId: Int
    @get:ColorRes
    abstract val backgroundTintColorId: Int
    @get:StringRes
    abstract val doneButtonTextId: Int


    companion object {
        /**
         * READY and LEARNING become WORKING. COMPLETE and any later status fall to COMPLETION
         * through else.
         */
        fun from(status: AssignedManualStatus): AssignedManualViewStatus = when (status) {
            AssignedManualStatus.READY, AssignedManualStatus.LEARNING -> WORKING
            else -> COMPLETION
        }

        /**
         * Only COMPLETION keeps its meaning; WAITING and WORKING both fall to WORKING through
         * else, as would any row state added later.
         */
        fun from(status: AssignedManualListItemViewStatus): AssignedManualViewStatus = when (status) {
            AssignedManualListItemViewStatus.COMPLETION -> COMPLETION
            else -> WORKING
        }
    }
}
