package jp.cylevia.teachme_biz.authentication.presentation

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import jp.cylevia.teachme_biz.R

object AuthenticationViewHelper {

    /**
     * パスワードリセットダイアログを表示します。
     *
     * @param context
     * @param groupName 団体名
     * @param accountId アカウントID
     * @param listener 送信を行う場合のリスナー
     */
    fun showPasswordResetDialog(
        context: Context,
        groupName: String,
        accountId: String,
        listener: (String) -> Unit
    ) {

        // Inflated with no parent because the dialog supplies the container through setView.
        val view = View.inflate(context, R.layout.dialog_password_reset, null)

        // Set group name to inflated view.
        view.findViewById<TextView>(R.id.group_display_name_text)!!.text = groupName

        // Set account id to inflated view.
        val mailAddressEdit: EditText = view.findViewById(R.id.mail_address_edit_text)!!
        // The address is only a prefill. The listener receives whatever the field holds when Send
        // is tapped, which may be edited or empty.
        mailAddressEdit.setText(accountId)

        AlertDialog.Builder(context)
            .setTitle(R.string.checkin_password_reset_title) // Set title
            .setView(view)
            .setPositiveButton(R.string.send_button) { _, _ ->
                listener(mailAddressEdit.text.toString())
            }
            .setNegativeButton(R.string.cancel_button, null)
            .show()
    }
}
