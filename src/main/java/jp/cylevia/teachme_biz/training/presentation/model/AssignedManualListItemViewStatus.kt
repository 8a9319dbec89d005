/*
 * Maps a domain assigned-manual status onto one of three list-row states. Each state supplies a
 * string resource for its label and a drawable for its progress icon. Callers go through from,
 * whose when has no else branch, so a new domain status will not compile until a row state is
 * chosen for it.
 */
package jp.cylevia.teachme_biz.training.presentation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.training.domain.model.AssignedManualStatus

enum class AssignedManualListItemViewStatus {

    WAITING {
        override val labelId: Int
            get() = R.string.training_my_course_progress_waiting
        override val imageResourceId: Int
            get() = R.drawable.training_manual_progress_waiting
    },
    WORKING {
        override val labelId: Int
            get() = R.string.training_my_course_progress_working
        override val imageResourceId: Int
            get() = R.drawable.training_manual_progress_working
    },
    COMPLETION {
        override val labelId: Int
            get() = R.string.training_my_course_progress_completion
        override val imageResourceId: Int
            get() = R.drawable.training_manual_progress_done
    }
    ;

    @get:StringRes
    abstract val labelId: Int
    @get:DrawableRes
    abstract val imageResourceId: Int

    companion object {
        /**
         * Maps one to one: READY becomes WAITING, LEARNING becomes WORKING and COMPLETE becomes
         * COMPLETION.
         */
        fun from(status: AssignedManualStatus): AssignedManualListItemViewStatus = when (status) {
            AssignedManualStatus.READY -> WAITING
            AssignedManualStatus.LEARNING -> WORKING
            AssignedManualStatus.COMPLETE -> COMPLETION
        }
    }
}
