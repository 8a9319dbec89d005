/*
 * A callable that starts a password reset with the fragment's current group id name, or an empty
 * one if unset.
 */
package jp.cylevia.teachme_biz.ui.login

class ResetPasswordAction(private val fragment: LoginFragment) : (String) -> Unit {
    override fun invoke(nameOrMailAddress: String) {
        fragment.viewModel.resetPassword(fragment.viewModel.groupIdName.get() ?: "", nameOrMailAddress)
    }
}
