/*
 * A function object that returns the fragment it was built with, usable wherever a () -> Fragment
 * is expected.
 */
package jp.cylevia.teachme_biz.presentation.folder

import androidx.fragment.app.Fragment

class FragmentSelfProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
