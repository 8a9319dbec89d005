/*
 * Drops characters outside the Basic Multilingual Plane, walking the text by code point.
 */
package jp.cylevia.teachme_biz.view.helper

/**
 * 入力文字の検証
 */
object InputTextValidator {

    /**
     * UTF-8で4バイトになる文字（サロゲートペア）を取り除いた文字列を返す
     */
    @JvmStatic
    fun exclude4ByteCharacter(source: CharSequence): String {
        val builder = StringBuilder()
        var index = 0
        while (index < source.length) {
            val codePoint = Character.codePointAt(source, index)
            if (!Character.isSupplementaryCodePoint(codePoint)) {
                builder.appendCodePoint(codePoint)
            }
            // A surrogate pair counts two chars, so it is skipped whole; a lone surrogate is not
            // supplementary and is kept.
            index += Character.charCount(codePoint)
        }
        return builder.toString()
    }
}
