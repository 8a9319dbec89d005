/*
 * Text view that shows a "length / max" counter and turns it red once the length passes the limit
 * set through setMaxLength.
 */
package jp.cylevia.teachme_biz.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import jp.cylevia.teachme_biz.R

class StringLengthCountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, styleAttr: Int = 0)
    : AppCompatTextView(context, attrs, styleAttr) {

    /**
     * Stays 0 until setMaxLength is called, so before then any length above 0 shows in red.
     */
    private var maxLength: Int = 0

    fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength
    }

    fun applyText(length: Int) {

        // With maxLength 100 and length 120 this gives "120 / 100" in red, while 100 or less stays
        // gray.
        val text = String.format("%d / %d", *arrayOf(length, maxLength))
        setText(text)
        setTextColor(ContextCompat.getColor(context, if (length <= maxLength) R.color.gray_c0 else R.color.red))
    }
}
