/*
 * Provides a property delegate that keeps a string in shared preferences in encrypted form. The
 * Base64 ciphertext goes under the key and the Base64 cipher IV under the key with an _iv suffix.
 * Each read and each write creates a DataEncrypter for the shared alias. An empty stored value is
 * returned as is, and a failed decrypt resets the encrypter and yields an empty string.
 */
package jp.cylevia.teachme_biz.training.infrastructure

import android.annotation.TargetApi
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Base64
import jp.cylevia.teachme_biz.common_security.crypto.DataEncrypter
import jp.cylevia.teachme_biz.controller.util.LogUtil
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal val alias = "teachme_biz"

@TargetApi(Build.VERSION_CODES.M)
fun SharedPreferences.secureString(
        context: Context,
        defaultValue: String = "",
        key: String
) = object : ReadWriteProperty<Any, String> {
    override fun getValue(
            thisRef: Any,
            property: KProperty<*>
    ): String {
        val dataEncrypter = DataEncrypter.newInstance(context, alias)
        val encryptedData = getString(key, defaultValue)!!
        // An empty stored value, whether the default or never written, skips decryption and the IV
        // lookup entirely.
        if (encryptedData.isEmpty()) {
            return encryptedData
        }
        val encryptedIv = getString("${key}_iv", null)?.toByteArray()
        return try {
            val encryptedDataBytes = Base64.decode(encryptedData, Base64.DEFAULT)
            val decryptedData = dataEncrypter.decrypt(
                    encryptedDataBytes,
                    Base64.decode(encryptedIv, Base64.DEFAULT)
            )

            String(decryptedData)
        } catch (e: Exception) {
            // Any failure while decoding or decrypting ends here, so callers see an empty string,
            // the same as an unset value.
            dataEncrypter.reset()
            LogUtil.stackTrace(e)
            ""
        }
    }

    override fun setValue(
            thisRef: Any,
            property: KProperty<*>,
            value: String
    ) {
        val dataEncrypter = DataEncrypter.newInstance(context, alias)
        val raw = value.toByteArray()
        val encryptedMap = dataEncrypter.encrypt(raw)
        edit()
                .putString(key, Base64.encodeToString(encryptedMap.bytes, Base64.DEFAULT))
                .putString(
                        "${key}_iv",
                        Base64.encodeToString(encryptedMap.cipherIv, Base64.DEFAULT)
                )
                .apply()
    }
}
