/*
 * Turns a manual's approval status into display text and into the action its done button should
 * offer, and switches icons between an active and a dimmed state.
 */
package jp.cylevia.teachme_biz.controller.edit

import android.content.Context
import android.view.View

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.model.modelobject.ApprovalStatus
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents

object ManualEditViewHelper {

    /**
     * NORMAL, any other unlisted status, and null all give an empty string.
     */
    fun convertApprovalStatusToString(context: Context, approvalStatus: ApprovalStatus?): String {
        return when (approvalStatus) {
            ApprovalStatus.IN_REVIEW -> { context.getString(R.string.approval_status_in_review)}
            ApprovalStatus.APPROVED -> {context.getString(R.string.approval_status_approved)}
            ApprovalStatus.REJECTED -> { context.getString(R.string.approval_status_rejected)}
            else -> {""}
        }
    }

    /**
     * When approval is not required, the result is always PUBLISH. Otherwise IN_REVIEW gives
     * REQUEST_CANCEL, and REJECTED or NORMAL gives APPLICATE. Anything else gives PUBLISH,
     * including a null cover, because null == false is false.
     */
    fun decideDoneButtonStatus(manualCover: TeachmeContents?): DoneButtonStatus {
        if (manualCover?.isRequiredApproval() == false) {
            return DoneButtonStatus.PUBLISH
        }

        return when (manualCover?.approvalStatus) {
            ApprovalStatus.IN_REVIEW -> DoneButtonStatus.REQUEST_CANCEL
            ApprovalStatus.REJECTED,
            ApprovalStatus.NORMAL -> DoneButtonStatus.APPLICATE
            else -> DoneButtonStatus.PUBLISH
        }
    }

    fun setIconEnable(icon: View, enabled: Boolean, listener: View.OnClickListener?) {
        if (enabled) {
            icon.alpha = 1F
            icon.setOnClickListener(listener)
        } else {
            // Disabled icons are drawn at 40% opacity and lose their click listener, so taps do
            // nothing.
            icon.alpha = 0.4F
            icon.setOnClickListener(null)
        }
    }

    enum class DoneButtonStatus {
        PUBLISH,
        APPLICATE, // 申請を出す
        REQUEST_CANCEL // 申請を取り下げる
    }
}
