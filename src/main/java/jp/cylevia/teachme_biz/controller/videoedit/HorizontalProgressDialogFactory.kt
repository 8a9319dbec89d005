/*
 * Supplies a horizontal progress dialog for VideoTrimMuteActivity whose positive button cancels
 * transcoding through the activity's view model.
 */
package jp.cylevia.teachme_biz.controller.videoedit

import android.app.ProgressDialog

import jp.cylevia.teachme_biz.R

class HorizontalProgressDialogFactory(private val activity: VideoTrimMuteActivity) :
    () -> ProgressDialog {

    override fun invoke(): ProgressDialog {
        return ProgressDialog(activity).apply {
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            setButton(
                ProgressDialog.BUTTON_POSITIVE,
                activity.getString(R.string.cancel)
            ) { _, _ ->
                activity.viewModel.cancelTranscode()
            }
            // Back presses cannot dismiss it, so the user cancels through the button.
            setCancelable(false)
        }
    }
}
