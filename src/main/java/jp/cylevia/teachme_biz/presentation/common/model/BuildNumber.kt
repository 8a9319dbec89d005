/*
 * Build number wrapper where 0, the default, counts as empty.
 */
package jp.cylevia.teachme_biz.presentation.common.model

@JvmInline
value class BuildNumber(val value: Int = 0) {

    val isEmpty: Boolean
        get() = value == 0
}
