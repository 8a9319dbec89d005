/*
 * Ciphertext bytes with the cipher IV, which may be null and can be set later.
 */
package jp.cylevia.teachme_biz.common_security.crypto

class EncryptResult(val bytes: ByteArray, var cipherIv: ByteArray?)
