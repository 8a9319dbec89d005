/*
 * Creates a ProgressDialog showing the shared processing message that the user cannot cancel, so
 * the caller must show and dismiss it.
 */
package jp.cylevia.teachme_biz.widget

import android.app.ProgressDialog
import android.content.Context
import jp.cylevia.teachme_biz.R

object CommonProgressDialogFactory {

    fun create(context: Context): ProgressDialog {
        return ProgressDialog(context).apply {
            setMessage(context.getString(R.string.progress_message_processing))
            setCancelable(false)
        }
    }
}
