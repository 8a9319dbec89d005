package jp.cylevia.teachme_biz.common_security.crypto

import android.content.Context
import android.os.Build

/**
 * Encrypts small values with a key kept in the AndroidKeyStore under an alias.
 */
interface DataEncrypter {

    fun encrypt(bytes: ByteArray): EncryptResult

    /**
     * iv is the one returned by encrypt; null for modes without one.
     */
    fun decrypt(bytes: ByteArray, iv: ByteArray?): ByteArray

    /**
     * Deletes the key, so the next encrypt makes a new one.
     */
    fun reset()

    companion object {
        /**
         * AES/CBC/PKCS7Padding from API 23, where the keystore holds AES keys; RSA/ECB/PKCS1Padding
         * before that.
         */
        fun newInstance(context: Context, alias: String): DataEncrypter =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                DataEncrypterApi23OrHigher(alias, BlockMode.CBC, EncryptionPadding.PKCS7)
            } else {
                DataEncrypterApi22OrLower(alias, BlockMode.ECB, EncryptionPadding.RSA_PKCS1, context)
            }
    }
}
