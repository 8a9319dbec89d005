/*
 * Names the kind of manual list to fetch, each with its own string code.
 */
package jp.cylevia.teachme_biz.domain.manual.vo

enum class ManualSetType(val type: String) {
    // 公開されたマニュアル
    PUBLISHED("published"),
    // 最近見たマニュアル
    RECENTLY_VIEWED("history"),
    // 追加されたマニュアル
    NEW_ARRIVAL("recent"),
}
