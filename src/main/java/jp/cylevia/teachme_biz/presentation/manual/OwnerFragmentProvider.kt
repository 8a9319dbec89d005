/*
 * Function object that returns the same captured fragment on every call.
 */
package jp.cylevia.teachme_biz.presentation.manual

import androidx.fragment.app.Fragment

private class OwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
