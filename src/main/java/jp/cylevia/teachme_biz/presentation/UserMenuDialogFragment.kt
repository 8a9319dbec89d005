/*
 * Shows a user menu dialog with the user's name, avatar and app version, and buttons that forward
 * clicks to the host activity's OnItemClickListener. onAttach injects dependencies and takes the
 * host as listener. onCreateDialog inflates the binding, wires the buttons, then gets
 * UserMenuViewModel, registers itself as its callback and starts loadUser, whose result arrives in
 * onLoadUser to fill the name and image. onDetach clears the listener, so later clicks do nothing
 * through the safe calls.
 */
package jp.cylevia.teachme_biz.presentation

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.newrelic.agent.android.instrumentation.Instrumented
import com.squareup.picasso.Picasso
import dagger.android.support.AndroidSupportInjection
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.controller.util.LogUtil
import jp.cylevia.teachme_biz.databinding.DialogUserMenuBinding
import jp.cylevia.teachme_biz.presentation.common.model.BuildNumber
import jp.cylevia.teachme_biz.training.domain.model.User
import jp.cylevia.teachme_biz.ui.common.CircleTransformation

@Instrumented
class UserMenuDialogFragment : DialogFragment(), UserMenuViewModel.Callback {

    /**
     * Assigned in onCreateDialog before loadUser starts, because onLoadUser writes into it.
     */
    var binding by autoCleared<DialogUserMenuBinding>()

    /**
     * This class never assigns it, yet setupViewModel reads it in onCreateDialog, so it must be
     * filled before then.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var listener: OnItemClickListener? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so injected fields are ready for the rest of the
        // lifecycle.
        AndroidSupportInjection.inject(this)
        // The cast throws ClassCastException unless the host context implements
        // OnItemClickListener.
        listener = context as OnItemClickListener
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            binding = DialogUserMenuBinding.inflate(it.layoutInflater).apply {

                menuCloseButton.setOnClickListener {
                    dismiss()
                }
                menuSettingButton.setOnClickListener {
                    listener?.onClickSetting()
                    dismiss()
                }

                menuHelpButton.setOnClickListener {
                    listener?.onClickHelp()
                    dismiss()
                }

                // Logout leaves the dialog open
                menuLogoutButton.setOnClickListener {
                    listener?.onClickLogout()
                }

                aboutTeachme.setOnClickListener {
                    listener?.onClickAboutTeachmeBiz()
                    dismiss()
                }

                // Here it is the host activity, used as the Context for resources and the package
                // manager.
                showAppVersion(it, appVersion)
            }

            // Runs after binding is assigned. The ViewModelProvider keyed to this fragment gives
            // back the same UserMenuViewModel, and callback is pointed at this instance each time.
            setupViewModel().loadUser()

            return AlertDialog.Builder(it).setView(binding.root).create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onLoadUser(user: User) {
        binding.userName.text = user.displayName
        // With an empty URL the layout's own image stays. A failed load shows icon_no_user_image,
        // and CircleTransformation is applied to the result.
        if (user.urlThumbnail.isNotEmpty()) {
            Picasso.get()
                    .load(user.urlThumbnail)
                    .error(R.drawable.icon_no_user_image)
                    .transform(CircleTransformation())
                    .into(binding.userImageIcon)
        }
    }

    fun setupViewModel() = ViewModelProvider(this, viewModelFactory)
            .get(UserMenuViewModel::class.java).apply {
                callback = this@UserMenuDialogFragment
            }

    interface OnItemClickListener {
        fun onClickSetting()
        fun onClickHelp()
        fun onClickLogout()
        fun onClickAboutTeachmeBiz()
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // The class's simple name is the tag that FragmentManager registers the dialog under.
            return UserMenuDialogFragment().show(fragmentManager, UserMenuDialogFragment::class.java.simpleName)
        }
    }

    @SuppressLint("SetTextI18n")
    fun showAppVersion(context: Context, view: TextView) {
        try {
            val versionTitle = context.resources.getText(R.string.version)
            val versionNumber = BuildNumber()
            // Falls back to the package's version name when no build number is set
            view.text = "$versionTitle : " + if (versionNumber.isEmpty) {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } else {
                versionNumber.value
            }
        } catch (e: PackageManager.NameNotFoundException) {
            LogUtil.stackTrace(e)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
