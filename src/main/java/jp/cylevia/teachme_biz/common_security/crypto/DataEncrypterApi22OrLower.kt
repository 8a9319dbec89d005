/*
 * Supplies the RSA pieces of BaseDataEncrypter for older Android. An RSA key pair is generated
 * inside AndroidKeyStore under the alias. Data is encrypted with the certificate's public key and
 * decrypted with the private key. These overrides are hooks that BaseDataEncrypter calls.
 */
package jp.cylevia.teachme_biz.common_security.crypto

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.security.KeyPairGeneratorSpec

import java.math.BigInteger
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.util.Calendar

import javax.crypto.Cipher
import javax.security.auth.x500.X500Principal

@TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
class DataEncrypterApi22OrLower(
    alias: String,
    blockMode: BlockMode,
    encryptionPadding: EncryptionPadding,
    context: Context?
): BaseDataEncrypter(alias, blockMode, encryptionPadding, context) {

    override fun createCipher(blockMode: BlockMode, encryptionPadding: EncryptionPadding): Cipher {
        // With ECB and RSA_PKCS1 this gives "RSA/ECB/PKCS1Padding".
        return Cipher.getInstance("${CipherAlgorithm.RSA.rawValue}/${blockMode.rawValue}/${encryptionPadding.rawValue}")
    }

    override fun createKeyStore(): KeyStore {
        return KeyStore.getInstance("AndroidKeyStore")
    }

    override fun createNewKey(alias: String, blockMode: BlockMode, encryptionPadding: EncryptionPadding) {
        val startCal = Calendar.getInstance()
        val endCal = Calendar.getInstance()
        // The self-signed certificate needs a validity range; this one runs from now for 100
        // years.
        endCal.add(Calendar.YEAR, 100)

        val generator = KeyPairGenerator.getInstance(CipherAlgorithm.RSA.rawValue, "AndroidKeyStore")

        // Context must be non-null whenever a key has to be created here.
        generator.initialize(KeyPairGeneratorSpec.Builder(context!!)
            .setAlias(alias)
            .setSubject(X500Principal("CN=TeachmeBiz"))
            .setSerialNumber(BigInteger.ONE)
            .setStartDate(startCal.time)
            .setEndDate(endCal.time)
            .build())
        // The pair is stored in AndroidKeyStore under alias; the returned KeyPair object is not
        // kept.
        generator.generateKeyPair()
    }

    override fun getDecryptKey(keyStore: KeyStore, alias: String): Key {
        return keyStore.getKey(alias, null) as PrivateKey
    }

    override fun getEncryptKey(keyStore: KeyStore, alias: String): Key {
        return keyStore.getCertificate(alias).publicKey
    }
}
