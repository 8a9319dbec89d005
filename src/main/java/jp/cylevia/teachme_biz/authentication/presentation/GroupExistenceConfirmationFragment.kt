/*
 * Runs the first login step through a view model that it starts with itself as the Callback and
 * binds into the layout. Button clicks call into the view model, and results come back through the
 * Callback methods. A loading flag, observed once the view exists, shows or removes a single
 * progress dialog. A found group either navigates on with its details or opens the SSO activity,
 * whose SAMLResponse goes back into the view model's login. A successful login sets up account
 * data and replaces this activity with the main screen; errors map to a specific message where one
 * is known, otherwise to a common dialog.
 */
package jp.cylevia.teachme_biz.authentication.presentation

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import app.listeners.ViewClickListener

import dagger.android.support.AndroidSupportInjection

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.authentication.presentation.model.GroupInformationForLoginViewData
import jp.cylevia.teachme_biz.communication.v1.ErrorDialogManager
import jp.cylevia.teachme_biz.controller.exception.CommonException
import jp.cylevia.teachme_biz.controller.exception.GroupNotFoundException
import jp.cylevia.teachme_biz.controller.util.LogUtil
import jp.cylevia.teachme_biz.controller.util.MessageUtil
import jp.cylevia.teachme_biz.databinding.FragmentGroupExistenceConfirmationBinding
import jp.cylevia.teachme_biz.presentation.NavigationActivity
import jp.cylevia.teachme_biz.ui.login.LoginActivity
import jp.cylevia.teachme_biz.ui.login.LoginViewHelper
import jp.cylevia.teachme_biz.ui.login.helper.ErrorMessageExtractor
import jp.cylevia.teachme_biz.ui.login.sso.SamlLoginActivity
import jp.cylevia.teachme_biz.util.AnalyticsWrapper
import jp.cylevia.teachme_biz.widget.CommonProgressDialogFactory


/**
 * 団体存在確認画面
 * The first login screen: the group ID is looked up on the server; a group found goes on to the
 * account and password screen, or, when the group signs in with single sign-on only, straight to
 * the SSO screen (launcher) and the login with its SAMLResponse. "Forgot your group ID?" mails
 * the user's group IDs.
 */
class GroupExistenceConfirmationFragment : Fragment(), GroupExistenceConfirmationViewModel.Callback, LoginViewHelper {

    /**
     * Filled by AndroidSupportInjection in onAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment by ViewModelProvider, so the same instance, with the typed group ID,
     * survives a configuration change.
     */
    private lateinit var viewModel: GroupExistenceConfirmationViewModel

    /**
     * Replaced on every onCreateView, so it always refers to the current view.
     */
    private lateinit var binding: FragmentGroupExistenceConfirmationBinding

    /**
     * Null whenever no dialog is on screen; showProgressDialog tests this so repeated true values
     * never stack dialogs.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * The SSO screen, for groups with forced single sign-on.
     */
    private val launcher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> `launcher$lambda_0`(this, result) }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so viewModelFactory is set before any later
        // lifecycle step reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this, viewModelFactory).get(GroupExistenceConfirmationViewModel::class.java)
        // Called on each view creation, so the view model's results reach the fragment that
        // currently has a view.
        viewModel.start(this)

        // Re-login: the group of the session that ended.
        if (viewModel.groupIdName.value.isNullOrEmpty()) {
            // Filled only when the field is empty. For example, an intent group of "abc" fills an
            // empty field, but a value the user retyped to "xyz" is kept when the view is
            // recreated.
            requireActivity().intent?.getStringExtra(LoginActivity.EXTRA_GROUP_NAME)?.let {
                viewModel.groupIdName.value = it
            }
        }

        binding = FragmentGroupExistenceConfirmationBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Lets LiveData bound in the layout update the views, and stops those updates once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the observer is removed in onDestroyView and cannot touch
        // a destroyed view.
        viewModel.isLoading.observe(viewLifecycleOwner) { `onViewCreated$lambda_1`(this, it) }
        binding.nextButton.setOnClickListener(ViewClickListener(this, 0))
        binding.forgotGroupIdButton.setOnClickListener(ViewClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // A null intent counts as a normal login, because the safe call yields null and null ==
        // true is false.
        val relogin = requireActivity().intent?.hasExtra(LoginActivity.EXTRA_GROUP_NAME) == true
        AnalyticsWrapper.sendScreen(
            requireActivity(),
            if (relogin) AnalyticsWrapper.Screen.Relogin else AnalyticsWrapper.Screen.Login
        )
    }

    override fun onDestroyView() {
        // Dismissed before the view goes, so the dialog does not outlive the window it was shown
        // in.
        dismissProgressDialog()
        super.onDestroyView()
    }

    private fun showProgressDialog() {
        // At most one dialog at a time; a second show request while one is visible does nothing.
        if (progressDialog == null) {
            progressDialog = CommonProgressDialogFactory.create(requireContext()).also { it.show() }
        }
    }

    private fun dismissProgressDialog() {
        progressDialog?.dismiss()
        // Cleared so the next show builds a fresh dialog instead of reusing a dismissed one.
        progressDialog = null
    }

    /**
     * A dialog asking for the mail address the group IDs are sent to.
     */
    fun showGroupIdNameInquiryDialog() {
        // Inflated without a parent; the same view is handed to the send handler so it can read
        // the address field.
        View.inflate(requireContext(), R.layout.dialog_group_id_name_inquiry, null).also { view ->
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.group_id_name_inquiry_title)
                .setView(view)
                .setPositiveButton(R.string.send_button) { dialog, which -> `showGroupIdNameInquiryDialog$lambda_8$lambda_7`(view, this, dialog, which) }
                .setNegativeButton(R.string.cancel_button, null)
                .show()
        }
    }

    private fun showError(error: Throwable) {
        LogUtil.stackTrace(error)
        // The stack trace is logged even when the fragment is detached; only the message is
        // skipped.
        val context = context ?: return
        // GroupNotFoundException is tested first, so it always gets its own message.
        when {
            error is GroupNotFoundException ->
                MessageUtil.getInstance().alert(context, R.string.login_group_not_found_message)
            // A resourceId of 0 means no message resource, so such a CommonException falls through
            // to the common error dialog.
            error is CommonException && error.resourceId != 0 ->
                MessageUtil.getInstance().alert(context, error.resourceId)
            else -> ErrorDialogManager.showCommonErrorDialog(error, requireActivity())
        }
    }

    override fun onFetchGroupSucceeded(information: GroupInformationForLoginViewData) {
        // The lookup can finish after the fragment is removed, and requireContext would then
        // throw.
        if (!isAdded) return
        // With forced SSO the account and password screen is skipped.
        if (information.forcedSso()) {
            AnalyticsWrapper.sendEvent(
                requireContext(),
                AnalyticsWrapper.Category.SsoLogin,
                AnalyticsWrapper.Action.Show,
                AnalyticsWrapper.Label.SsoLogin
            )
            // The result comes back through launcher$lambda_0.
            launcher.launch(SamlLoginActivity.createIntent(requireContext(), information.groupIdName.value))
            return
        }
        // Carries the group ID, group name, SSO availability and display name to the next screen.
        findNavController().navigate(
            GroupExistenceConfirmationFragmentDirections.toLoginFragment(
                information.groupIdName.value,
                information.groupName.value,
                information.canUseSso(),
                information.groupDisplayName
            )
        )
    }

    override fun onFetchGroupFailed(error: Throwable) {
        showError(error)
    }

    override fun onInquireGroupIdNameSucceeded() {
        // Detached fragments show nothing, although the mail request already succeeded.
        val context = context ?: return
        MessageUtil.getInstance().alert(context, R.string.group_id_name_inquiry_sent_message)
    }

    override fun onInquireGroupIdNameFailed(error: Throwable) {
        showError(error)
    }

    override fun onLoginSucceed() {
        // Without an activity there is nothing to start or finish, so the whole success path is
        // skipped.
        val activity = activity ?: return
        AnalyticsWrapper.sendEvent(
            activity,
            AnalyticsWrapper.Category.SsoLogin,
            AnalyticsWrapper.Action.Success,
            AnalyticsWrapper.Label.SsoLogin
        )
        // Account info and the browse filter are set up before the main screen starts, so it opens
        // on the new session's data.
        initializeAccountInfo(activity)
        initializeBrowseFilter()
        activity.startActivity(NavigationActivity.createIntent(activity))
        // Finishing removes the login screen, so Back from the main screen does not return to it.
        activity.finish()
    }

    override fun onLoginFailed(error: Throwable) {
        val context = context ?: return
        // SSO errors carry a JSON body naming the reason.
        val messageId = error.message?.let { ErrorMessageExtractor().getMessage(it) }
        // messageId is null when the error has no message or the extractor finds no reason in it,
        // for example on a network failure; the general login dialog then shows.
        if (messageId != null) {
            MessageUtil.getInstance().alert(context, messageId)
        } else {
            ErrorDialogManager.showLoginErrorDialog(error, context)
        }
    }

    companion object {
        /**
         * The progress dialog follows the view model's loading flag.
         */
        @JvmStatic
        fun `onViewCreated$lambda_1`(fragment: GroupExistenceConfirmationFragment, isLoading: Boolean) {
            // With true then true, only one dialog appears; a following false removes it.
            if (isLoading) fragment.showProgressDialog() else fragment.dismissProgressDialog()
        }

        /**
         * Next: looks up the group ID typed.
         */
        @JvmStatic
        fun `onViewCreated$lambda_2`(fragment: GroupExistenceConfirmationFragment, view: View) {
            // Takes no argument; the view model reads the group ID from its own field, which the
            // layout binds to.
            fragment.viewModel.fetchGroupInformation()
        }

        /**
         * "Forgot your group ID?"
         */
        @JvmStatic
        fun `onViewCreated$lambda_4`(fragment: GroupExistenceConfirmationFragment, view: View) {
            fragment.showGroupIdNameInquiryDialog()
        }

        /**
         * Send button of the inquiry dialog; view is the dialog's content.
         */
        @JvmStatic
        fun `showGroupIdNameInquiryDialog$lambda_8$lambda_7`(
            view: View,
            fragment: GroupExistenceConfirmationFragment,
            dialog: DialogInterface,
            which: Int
        ) {
            // The address is read when Send is pressed, not when the dialog opens.
            val mailAddress = view.findViewById<EditText>(R.id.inquiry_mail_address_edit_text)!!.text.toString()
            fragment.viewModel.inquireGroupIdName(mailAddress)
        }

        /**
         * Result of the SSO screen: its SAMLResponse logs in.
         */
        @JvmStatic
        fun `launcher$lambda_0`(fragment: GroupExistenceConfirmationFragment, result: ActivityResult) {
            // A cancelled or backed-out SSO screen gives a non-OK result, and nothing happens.
            if (result.resultCode != Activity.RESULT_OK) return
            // With no SAMLResponse in the result, the login is silently not attempted.
            val samlResponse = SamlLoginActivity.getSamlResponse(result.data) ?: return
            fragment.viewModel.login(samlResponse)
        }
    }
}
