/*
 * Shows the about screen and turns each of its three rows into an intent that opens a browser.
 * Terms and licenses use URL string resources, and the privacy policy comes from IntentManager.
 */
package jp.cylevia.teachme_biz.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.databinding.ActivityAboutAppBinding
import jp.cylevia.teachme_biz.util.IntentManager

/**
 * "About this app" from the user menu: terms of service, privacy policy and licenses, each opened
 * in the browser.
 */
class AboutAppActivity : AppCompatActivity() {

    lateinit var binding: ActivityAboutAppBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it has to be set here before the listeners below read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_app)

        binding.termsOfService.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_of_service_url))))
        }
        binding.privacyPolicy.setOnClickListener {
            startActivity(IntentManager.createPrivacyPolicyIntent())
        }
        binding.license.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.license_url))))
        }
    }

    companion object {
        /**
         * A plain explicit intent with no extras or flags.
         */
        fun createIntent(context: Context): Intent = Intent(context, AboutAppActivity::class.java)
    }
}
