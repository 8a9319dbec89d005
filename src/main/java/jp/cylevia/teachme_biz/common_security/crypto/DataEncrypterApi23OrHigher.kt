/*
 * Supplies the AES pieces of BaseDataEncrypter for API 23 (M) and above. A symmetric key is
 * generated and held in AndroidKeyStore under the alias and used for both encryption and
 * decryption. No Context is needed, so null is passed to the base class.
 */
package jp.cylevia.teachme_biz.common_security.crypto

import android.annotation.TargetApi
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import java.security.Key
import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

@TargetApi(value = Build.VERSION_CODES.M)
class DataEncrypterApi23OrHigher(
    alias: String,
    blockMode: BlockMode,
    encryptionPadding: EncryptionPadding
): BaseDataEncrypter(alias, blockMode, encryptionPadding, null) {

    override fun createCipher(blockMode: BlockMode, encryptionPadding: EncryptionPadding): Cipher {
        // For example, CBC with PKCS7 gives "AES/CBC/PKCS7Padding".
        return Cipher.getInstance(
            "${CipherAlgorithm.AES.rawValue}/${blockMode.rawValue}/${encryptionPadding.rawValue}")
    }

    override fun createKeyStore(): KeyStore {
        return KeyStore.getInstance("AndroidKeyStore")
    }

    override fun createNewKey(alias: String, blockMode: BlockMode, encryptionPadding: EncryptionPadding) {
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")

        // The key is limited to the block mode and padding given here, so the cipher built by
        // createCipher must use the same ones.
        keyGenerator.init(KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(blockMode.rawValue)
            .setEncryptionPaddings(encryptionPadding.rawValue)
            .build())
        keyGenerator.generateKey()
    }

    override fun getDecryptKey(keyStore: KeyStore, alias: String): Key {
        return keyStore.getKey(alias, null) as SecretKey
    }

    override fun getEncryptKey(keyStore: KeyStore, alias: String): Key {
        // Encryption and decryption use the same secret key.
        return keyStore.getKey(alias, null) as SecretKey
    }
}
