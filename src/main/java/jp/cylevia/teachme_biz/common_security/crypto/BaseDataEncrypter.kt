/*
 * Encrypts and decrypts byte arrays with a key looked up by alias in a keystore supplied by a
 * subclass, which also supplies the cipher and the key object for each direction. Each of encrypt,
 * decrypt and reset loads a fresh keystore first, so no keystore object is kept between calls.
 * encrypt returns the ciphertext together with the cipher's IV, and decrypt needs that same IV
 * back to restore the bytes. decrypt never creates a key.
 */
package jp.cylevia.teachme_biz.common_security.crypto

import android.content.Context

import java.security.Key
import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

/**
 * The keystore steps shared by both encrypters; subclasses give the cipher, the keystore and the
 * keys. The key is made on first use when the alias is not in the keystore.
 */
abstract class BaseDataEncrypter(
    private val alias: String,
    private val blockMode: BlockMode,
    private val encryptionPadding: EncryptionPadding,
    protected val context: Context?
) : DataEncrypter {

    protected abstract fun createCipher(blockMode: BlockMode, encryptionPadding: EncryptionPadding): Cipher

    protected abstract fun createKeyStore(): KeyStore

    protected abstract fun createNewKey(alias: String, blockMode: BlockMode, encryptionPadding: EncryptionPadding)

    protected abstract fun getDecryptKey(keyStore: KeyStore, alias: String): Key

    protected abstract fun getEncryptKey(keyStore: KeyStore, alias: String): Key

    override fun encrypt(bytes: ByteArray): EncryptResult {
        val keyStore = loadKeyStore()
        if (!keyStore.containsAlias(alias)) {
            createNewKey(alias, blockMode, encryptionPadding)
        }
        val cipher = createCipher(blockMode, encryptionPadding)
        cipher.init(Cipher.ENCRYPT_MODE, getEncryptKey(keyStore, alias))
        // cipher.iv is read after init and is null for a mode that uses no IV, such as ECB, so the
        // caller then passes null to decrypt.
        return EncryptResult(cipher.doFinal(bytes), cipher.iv)
    }

    override fun decrypt(bytes: ByteArray, iv: ByteArray?): ByteArray {
        val keyStore = loadKeyStore()
        val cipher = createCipher(blockMode, encryptionPadding)
        // A null iv means the cipher is initialised from the key alone, which is the ECB case
        // where encrypt returned no IV.
        if (iv == null) {
            cipher.init(Cipher.DECRYPT_MODE, getDecryptKey(keyStore, alias))
        } else {
            cipher.init(Cipher.DECRYPT_MODE, getDecryptKey(keyStore, alias), IvParameterSpec(iv))
        }
        return cipher.doFinal(bytes)
    }

    override fun reset() {
        val keyStore = loadKeyStore()
        if (keyStore.containsAlias(alias)) {
            keyStore.deleteEntry(alias)
        }
    }

    /**
     * A keystore must be loaded before containsAlias, deleteEntry or a key lookup can work, and
     * load(null) does that without an input stream.
     */
    private fun loadKeyStore(): KeyStore = createKeyStore().apply { load(null) }
}
