/*
 * Hosts the password change form, whose fields and actions are bound to a
 * UserPasswordChangeViewModel that reports back through this screen as its callback. Validation
 * errors, update results and reset results each appear in a modal dialog, and only a successful
 * update closes the screen once OK is pressed. A non-cancelable progress dialog covers the work
 * between onStartAsyncProcess and onFinishAsyncProcess. The reset action opens a dialog filled
 * from the stored account name and forwards the entry to the view model.
 */
package jp.cylevia.teachme_biz.ui.setting.user.password

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import dagger.android.AndroidInjection

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.authentication.presentation.AuthenticationViewHelper
import jp.cylevia.teachme_biz.commons.kvs.TMAccountManager
import jp.cylevia.teachme_biz.databinding.ActivityUserPasswordChangeBinding

/**
 * パスワード変更画面. The form is bound to UserPasswordChangeViewModel; this screen shows its
 * results and the password reset dialog.
 */
open class UserPasswordChangeActivity : AppCompatActivity(), UserPasswordChangeViewModelCallback {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: UserPasswordChangeViewModel

    lateinit var binding: ActivityUserPasswordChangeBinding

    /**
     * Built on first use and not cancelable, so the user cannot dismiss it while a request runs.
     */
    private val progressDialog by lazy {
        ProgressDialog(this).apply {
            setMessage(getString(R.string.progress_message_processing))
            setCancelable(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setTitle(R.string.change_password)

        // The view model outlives a configuration change, so its callback is pointed at the
        // current activity on every onCreate.
        viewModel = ViewModelProvider(this, viewModelFactory).get(UserPasswordChangeViewModel::class.java)
        viewModel.callback = this

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_password_change)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
    }

    override fun onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window.
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        super.onDestroy()
    }

    private fun showMessage(@StringRes messageId: Int, finishOnOk: Boolean = false) {
        // Not cancelable, so the dialog ends only with OK; finishOnOk decides whether that OK also
        // closes the screen.
        AlertDialog.Builder(this)
            .setMessage(messageId)
            .setCancelable(false)
            .setPositiveButton(R.string.ok_button) { _, _ ->
                if (finishOnOk) {
                    finish()
                }
            }
            .show()
    }

    override fun onErrorValidation(messageId: Int) {
        showMessage(messageId)
    }

    override fun onSuccessUpdate() {
        showMessage(R.string.update_account_success, true)
    }

    override fun onFailedUpdate(messageId: Int) {
        showMessage(messageId)
    }

    override fun onSuccessResetPassword(messageId: Int) {
        showMessage(messageId)
    }

    override fun onFailedResetPassword(messageId: Int) {
        showMessage(messageId)
    }

    override fun onStartAsyncProcess() {
        progressDialog.show()
    }

    override fun onFinishAsyncProcess() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    override fun onClickResetPassword() {
        val groupName = TMAccountManager.getInstance(this).getGroupName()
        // getString is nullable, so the elvis turns a null into an empty name as well.
        val accountName = getSharedPreferences("account", Context.MODE_PRIVATE)
            .getString("account_name", "") ?: ""
        AuthenticationViewHelper.showPasswordResetDialog(this, groupName, accountName) { nameOrAddress ->
            viewModel.resetPassword(groupName, nameOrAddress)
        }
    }
}
