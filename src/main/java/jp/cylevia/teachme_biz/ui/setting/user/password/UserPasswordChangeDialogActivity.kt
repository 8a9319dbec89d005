/*
 * Launches the inherited password change screen under its own activity class; createIntent adds no
 * extras.
 */
package jp.cylevia.teachme_biz.ui.setting.user.password

import android.content.Context
import android.content.Intent

class UserPasswordChangeDialogActivity : UserPasswordChangeActivity() {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, UserPasswordChangeDialogActivity::class.java)
        }
    }
}
