/*
 * Padding names placed last in Cipher transformation strings and passed to AES key specs.
 */
package jp.cylevia.teachme_biz.common_security.crypto

enum class EncryptionPadding(val rawValue: String) {
    PKCS7("PKCS7Padding"),
    RSA_PKCS1("PKCS1Padding")
}
