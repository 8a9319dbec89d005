/*
 * Supplies a fragment's arguments Bundle on demand, throwing IllegalStateException when the
 * fragment has none.
 */
package jp.cylevia.teachme_biz.presentation.manual

import android.os.Bundle
import androidx.fragment.app.Fragment

private class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException(
        "Fragment $fragment has null arguments"
    )
}
