/*
 * Returns the one Fragment it was built with on every call.
 */
package jp.cylevia.teachme_biz.presentation.manual

import androidx.fragment.app.Fragment

class RecentlyViewedFragmentOwnerProducer(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
