package jp.cylevia.teachme_biz.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.controller.setting.SettingsBeforeLoginActivity

/**
 * ログイン画面
 * Hosts the login navigation graph: the group ID screen (GroupExistenceConfirmationFragment), then
 * the account and password screen (LoginFragment). Its fragments are injected through
 * fragmentInjector.
 */
class LoginActivity : AppCompatActivity(), HasAndroidInjector {

    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // The settings reachable before login.
        findViewById<View>(R.id.login_setting_button)!!.setOnClickListener { `onCreate$lambda_0`(this, it) }
    }

    companion object {
        /**
         * The group ID of the session that ended; the group ID screen starts filled with it.
         */
        const val EXTRA_GROUP_NAME = "group_name"

        /**
         * groupName: the group to log in to again (re-login), or null for an empty group ID
         * screen.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context?, groupName: String? = null): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            if (!groupName.isNullOrEmpty()) {
                intent.putExtra(EXTRA_GROUP_NAME, groupName)
            }
            return intent
        }

        @JvmStatic
        fun `onCreate$lambda_0`(activity: LoginActivity, view: View) {
            activity.startActivity(Intent(activity, SettingsBeforeLoginActivity::class.java))
        }
    }
}
