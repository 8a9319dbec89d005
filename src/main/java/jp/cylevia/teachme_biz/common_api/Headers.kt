/*
 * Supplies the app's version name from the package manager for the X-App-Version header; if the
 * package is not found, it logs the stack trace and returns an empty string.
 */
package jp.cylevia.teachme_biz.common_api

import android.content.Context
import android.content.pm.PackageManager
import jp.cylevia.teachme_biz.commons.log.IApiLogger

object Headers : IHeaders {
    override fun versionName(context: Context, logger: IApiLogger): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            logger.stackTrace(e)
            ""
        }
    }
}
