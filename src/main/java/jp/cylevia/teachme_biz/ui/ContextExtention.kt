/*
 * Converts dimension resources and dp values to whole pixels.
 */
package jp.cylevia.teachme_biz.ui

import android.content.Context
import androidx.annotation.DimenRes
import kotlin.math.roundToInt

fun Context.dimenToPx(@DimenRes dimenResId: Int): Int {
    return resources.getDimensionPixelSize(dimenResId)
}

/**
 * 3 dp at density 1.5 is 4.5, which roundToInt rounds up to 5 px.
 */
fun Context.dpToPx(dp: Int): Int {
    val displayMetrics = resources.displayMetrics
    return (displayMetrics.density * dp).roundToInt()
}
