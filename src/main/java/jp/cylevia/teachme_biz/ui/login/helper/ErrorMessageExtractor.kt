/*
 * Parses a JSON error body and maps its error code to a SAML login error string resource,
 * returning null for an unrecognised code.
 */
package jp.cylevia.teachme_biz.ui.login.helper

import androidx.annotation.StringRes
import com.google.gson.Gson
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.common_api.exception.model.ErrorResponse
import jp.cylevia.teachme_biz.controller.util.LogUtil

class ErrorMessageExtractor {

    @StringRes
    fun getMessage(message: String): Int? {
        return try {
            val response = Gson().fromJson(message, ErrorResponse::class.java)
            when (response.error) {
                "no_saml" -> R.string.saml_login_error_group_not_exist
                "rejected" -> R.string.saml_login_error_rejected
                "bad_request" -> R.string.saml_login_error_bad_request
                else -> null
            }
        } catch (e: Exception) {
            // Malformed JSON is logged and, like unknown codes, yields null instead of throwing.
            LogUtil.stackTrace(e)
            null
        }
    }
}
