/*
 * Drives the second login step. onCreateView takes a LoginViewModel scoped to this fragment, makes
 * the fragment its callback and copies the group fields from LoginFragmentArgs into it before
 * binding the layout. The companion functions toggle the password, open the reset dialog, log in
 * with account and password, or start SamlLoginActivity, whose SAMLResponse comes back through
 * onActivityResult to viewModel.login. The callback methods then show and hide the one
 * progressDialog, raise the error alerts, and on success move on to NavigationActivity.
 */
package jp.cylevia.teachme_biz.ui.login

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.login.listeners.LoginClickListener

import dagger.android.support.AndroidSupportInjection

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.authentication.presentation.AuthenticationViewHelper
import jp.cylevia.teachme_biz.communication.v1.ErrorDialogManager
import jp.cylevia.teachme_biz.controller.exception.LoginForbiddenException
import jp.cylevia.teachme_biz.controller.exception.UserNotFoundException
import jp.cylevia.teachme_biz.controller.util.MessageUtil
import jp.cylevia.teachme_biz.databinding.FragmentLoginBinding
import jp.cylevia.teachme_biz.features.authentication.domain.PasswordResetNotificationRecipient
import jp.cylevia.teachme_biz.presentation.NavigationActivity
import jp.cylevia.teachme_biz.ui.login.helper.ErrorMessageExtractor
import jp.cylevia.teachme_biz.ui.login.sso.SamlLoginActivity
import jp.cylevia.teachme_biz.util.AnalyticsWrapper
import jp.cylevia.teachme_biz.widget.CommonProgressDialogFactory

/**
 * ログイン画面
 * Account name and password for the group chosen on the group ID screen (LoginFragmentArgs); also
 * the password reset and, for groups with single sign-on, the SSO login.
 */
class LoginFragment : Fragment(), LoginViewModelCallback, LoginViewHelper {

    /**
     * Set by the injection in onAttach; onCreateView needs it to build the view model.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreateView; the companion click functions reach it through the fragment, so it
     * must be set before any button can be tapped.
     */
    lateinit var viewModel: LoginViewModel

    private lateinit var binding: FragmentLoginBinding

    /**
     * Holds the only progress dialog this fragment shows; it is null while none is shown.
     */
    private var progressDialog: ProgressDialog? = null

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so that viewModelFactory is ready before the view
        // is created.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The provider is scoped to this fragment, so a recreated view gets the same view model
        // back. The callback is reassigned each time so that it points at the current fragment
        // instance.
        viewModel = ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
        viewModel.callback = this

        // Only the group fields are copied from the arguments; the typed account and the password
        // visibility stay as they are in the view model.
        val args = LoginFragmentArgs.fromBundle(requireArguments())
        viewModel.groupIdName.set(args.groupIdName)
        viewModel.groupName.set(args.groupName)
        viewModel.groupDisplayName.set(args.groupDisplayName)

        binding = FragmentLoginBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // The view lifecycle ties the binding's observers to the view rather than to the fragment,
        // which can outlive its view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.passwordVisibilityToggleText.setOnClickListener(LoginClickListener(this, 0))
        binding.passwordReset.setOnClickListener(LoginClickListener(this, 1))
        binding.loginButton.setOnClickListener(LoginClickListener(this, 2))
        binding.samlLoginButton.setOnClickListener(LoginClickListener(this, 3))

        // The SSO button appears only for groups whose arguments say single sign-on can be used.
        binding.samlLoginButton.visibility =
            if (LoginFragmentArgs.fromBundle(requireArguments()).canUseSso) View.VISIBLE else View.GONE
        // Applies the view model's current visibility state, so a recreated view shows the
        // password the way it was before.
        showPasswordVisibility()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsWrapper.sendScreen(requireActivity(), AnalyticsWrapper.Screen.Login)
    }

    override fun onDestroyView() {
        // The dialog is dismissed here so that it does not stay on screen after the view is gone.
        dismissProgressDialog()
        super.onDestroyView()
    }

    @Deprecated("SSO result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK answer to the SSO request goes on; leaving the SSO page in any other
        // way changes nothing here.
        if (requestCode != REQUEST_SAML_LOGIN || resultCode != Activity.RESULT_OK) return
        val samlResponse = SamlLoginActivity.getSamlResponse(data) ?: return
        // Logs in with the SAMLResponse in place of the account name and password.
        viewModel.login(samlResponse)
    }

    private fun showPasswordVisibility() {
        val passwordEdit = binding.editTextPassword
        // A null transformation shows the password as plain text.
        passwordEdit.transformationMethod =
            if (viewModel.passwordVisibility) null else PasswordTransformationMethod.getInstance()
        // Moves the cursor back to the end of the text after the transformation has changed.
        passwordEdit.setSelection(passwordEdit.text.length)
        // The label names what the next tap will do, so "hide" is shown while the password is
        // visible.
        binding.passwordVisibilityToggleText.setText(
            if (viewModel.passwordVisibility) R.string.login_hide_password else R.string.login_show_password
        )
    }

    private fun dismissProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    private fun alert(@StringRes messageId: Int) {
        MessageUtil.getInstance().alert(requireContext(), messageId)
    }

    /**
     * Login is recorded in analytics first. The account and browse filter are then initialised
     * before the next screen starts, and finishing the activity keeps the back button from
     * returning to login.
     */
    override fun onLoginSucceed() {
        AnalyticsWrapper.sendEvent(
            requireContext(),
            AnalyticsWrapper.Category.Login,
            AnalyticsWrapper.Action.Success,
            AnalyticsWrapper.Label.Login
        )
        val activity = requireActivity()
        initializeAccountInfo(activity)
        initializeBrowseFilter()
        activity.startActivity(NavigationActivity.createIntent(activity))
        activity.finish()
    }

    override fun onLoginFailed(throwable: Throwable) {
        // This callback can arrive after the fragment has left its activity; requireContext would
        // throw then, so nothing is shown.
        if (!isAdded) return
        // A user that is not found and a group that requires SSO each get their own message. For
        // any other error, a message is looked up from the exception text; when none is found, the
        // common login error dialog is shown.
        when (throwable) {
            is UserNotFoundException -> alert(R.string.login_user_not_found_message)
            is LoginForbiddenException -> alert(R.string.login_sso_required_message)
            else -> {
                // SSO errors carry a JSON body naming the reason.
                val messageId = throwable.message?.let { ErrorMessageExtractor().getMessage(it) }
                if (messageId != null) {
                    alert(messageId)
                } else {
                    ErrorDialogManager.showLoginErrorDialog(throwable, requireContext())
                }
            }
        }
    }

    override fun onStartAsyncProcess() {
        // Any earlier dialog is dismissed first, so two overlapping async steps never leave a
        // dialog on screen that nothing refers to.
        dismissProgressDialog()
        progressDialog = CommonProgressDialogFactory.create(requireContext()).also { it.show() }
    }

    override fun onFinishAsyncProcess() {
        dismissProgressDialog()
    }

    /**
     * The message tells the user who received the reset mail: the user or the group owner.
     */
    override fun onSuccessResetPassword(recipient: PasswordResetNotificationRecipient) {
        if (!isAdded) return
        when (recipient) {
            PasswordResetNotificationRecipient.MYSELF -> alert(R.string.password_reset_sent_to_myself)
            PasswordResetNotificationRecipient.GROUP_OWNER -> alert(R.string.password_reset_sent_to_group_owner)
        }
    }

    override fun onFailedResetPassword(@StringRes resourceId: Int) {
        if (!isAdded) return
        alert(resourceId)
    }

    companion object {
        /**
         * onActivityResult compares against this value to pick out the SSO result.
         */
        private const val REQUEST_SAML_LOGIN = 1

        /**
         * Shows or hides the password.
         */
        @JvmStatic
        fun `onViewCreated$lambda_1`(fragment: LoginFragment, view: View) {
            // Flips the flag kept in the view model, then redraws the field and its label.
            fragment.viewModel.passwordVisibility = !fragment.viewModel.passwordVisibility
            fragment.showPasswordVisibility()
        }

        /**
         * Password reset: the account name typed so far is offered in the dialog.
         */
        @JvmStatic
        fun `onViewCreated$lambda_2`(fragment: LoginFragment, view: View) {
            val viewModel = fragment.viewModel
            // Null fields are passed as empty strings.
            AuthenticationViewHelper.showPasswordResetDialog(
                fragment.requireContext(),
                viewModel.groupDisplayName.get() ?: "",
                viewModel.userAccount.get() ?: "",
                ResetPasswordAction(fragment)
            )
        }

        @JvmStatic
        fun `onViewCreated$lambda_3`(fragment: LoginFragment, view: View) {
            // The tap is recorded before login() starts, so it is counted even when the login
            // fails.
            AnalyticsWrapper.sendEvent(
                fragment.requireContext(),
                AnalyticsWrapper.Category.Login,
                AnalyticsWrapper.Action.Tap,
                AnalyticsWrapper.Label.Login
            )
            fragment.viewModel.login()
        }

        /**
         * SSO login: the identity provider's page; its SAMLResponse comes back in
         * onActivityResult.
         */
        @JvmStatic
        fun `onViewCreated$lambda_4`(fragment: LoginFragment, view: View) {
            AnalyticsWrapper.sendEvent(
                fragment.requireContext(),
                AnalyticsWrapper.Category.SsoLogin,
                AnalyticsWrapper.Action.Tap,
                AnalyticsWrapper.Label.SsoLogin
            )
            // The request code is what lets onActivityResult find the SAMLResponse later.
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(
                SamlLoginActivity.createIntent(fragment.requireContext(), fragment.viewModel.groupIdName.get() ?: ""),
                REQUEST_SAML_LOGIN
            )
        }
    }
}
