/*
 * Block modes whose rawValue goes into cipher transformations and key specs.
 */
package jp.cylevia.teachme_biz.common_security.crypto

enum class BlockMode(val rawValue: String) {
    ECB("ECB"),
    CBC("CBC")
}
