/*
 * Data binding adapters that set a button label from a manual's approval state, pass a length to a
 * counter view and set a button's selected state.
 */
package jp.cylevia.teachme_biz.controller.edit

import android.widget.Button
import android.widget.TextView

import androidx.databinding.BindingAdapter

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents
import jp.cylevia.teachme_biz.view.StringLengthCountView

class EditManualBindingHelper {
    companion object {
        /**
         * JvmStatic exposes these companion methods as static methods, which data binding needs in
         * order to call them.
         */
        @JvmStatic
        @BindingAdapter("bind:status")
        fun setApprovalStatus(view: TextView, cover: TeachmeContents) {
            // The label follows decideDoneButtonStatus, so a manual that needs no approval always
            // shows the in-group publish label.
            when (ManualEditViewHelper.decideDoneButtonStatus(cover)) {
                ManualEditViewHelper.DoneButtonStatus.APPLICATE -> {
                    view.setText(R.string.approval_request)
                }
                ManualEditViewHelper.DoneButtonStatus.REQUEST_CANCEL -> {
                    view.setText(R.string.cancel_request)
                }
                ManualEditViewHelper.DoneButtonStatus.PUBLISH -> {
                    view.setText(R.string.publish_button_in_group)
                }
            }
        }

        @BindingAdapter("bind:length")
        @JvmStatic
        fun setRevisionDescriptionLength(view: StringLengthCountView, length: Int) {
            // The counter view formats the length itself through applyText.
            view.applyText(length)
        }

        @BindingAdapter("bind:selected")
        @JvmStatic
        fun setSelected(view: Button, selected: Boolean) {
            view.isSelected = selected
        }
    }
}
