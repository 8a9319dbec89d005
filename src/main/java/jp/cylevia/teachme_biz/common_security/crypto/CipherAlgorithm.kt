/*
 * Algorithm names used as the first part of a Cipher transformation string.
 */
package jp.cylevia.teachme_biz.common_security.crypto

enum class CipherAlgorithm(val rawValue: String) {
    AES("AES"),
    RSA("RSA")
}
