/*
 * Types an integer group ID and adds a sentinel check for -1.
 */
package jp.cylevia.teachme_biz.features.authentication.domain

@JvmInline
value class GroupId(
    val value: Int,
) {
    /**
     * True only for exactly -1, so 0 and any other negative value count as real IDs.
     */
    val isNone: Boolean
        get() = value == -1

    companion object
}
