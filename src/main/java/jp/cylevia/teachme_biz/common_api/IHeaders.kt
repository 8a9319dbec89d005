/*
 * Abstracts how the API client obtains the app version name for its request headers.
 */
package jp.cylevia.teachme_biz.common_api

import android.content.Context
import jp.cylevia.teachme_biz.commons.log.IApiLogger

/**
 * HTTPヘッダーを表すInterface
 */
interface IHeaders {

    fun versionName(context: Context, logger: IApiLogger): String
}
