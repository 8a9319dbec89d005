/*
 * Passes typed text through InputTextValidator before it reaches the field.
 */
package jp.cylevia.teachme_biz.controller.util.textinput

import android.text.InputFilter
import android.text.Spanned

import jp.cylevia.teachme_biz.view.helper.InputTextValidator

// 4バイト文字を除外する入力フィルター
class InputtableTextFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val text = InputTextValidator.exclude4ByteCharacter(source)
        // By InputFilter rules, null keeps the typed text unchanged; a shorter result replaces it,
        // so only input that lost characters is rewritten.
        return if (text.length == source.length) null else text
    }
}
