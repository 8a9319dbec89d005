/*
 * Maps a Locale to one of the codes ja, en, th, zh-TW or zh-CN, and returns defaultLanguage for
 * any other language.
 */
package jp.cylevia.teachme_biz.util

import java.util.Locale

object LanguageConverter {
    fun convertBy(locale: Locale, defaultLanguage: String): String {
        val language = locale.language
        var script = locale.script
        script = script ?: ""

        var languageForCommand = defaultLanguage
        if (language == "ja") {
            languageForCommand = "ja"
        } else if (language == "en") {
            languageForCommand = "en"
        } else if (language == "th") {
            languageForCommand = "th"
        } else if (language == "zh" && script == "Hant") {
            languageForCommand = "zh-TW"
        } else if (language == "zh" && script == "Hans") {
            languageForCommand = "zh-CN"
        }

        return languageForCommand
    }
}
