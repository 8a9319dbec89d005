/*
 * Turns a barcode-scanner activity result into a content id by parsing the scanned text as a URI
 * and passing its path segments to Strings.findContentIdFromUrl.
 */
package jp.cylevia.teachme_biz.controller.browse.list

import android.content.Intent
import android.net.Uri

import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult

import jp.cylevia.teachme_biz.controller.util.Strings

object BrowseManualActivitiesHelper {

    @Throws(NullPointerException::class, NumberFormatException::class)
    fun findFamilyIdFromActivityResult(requestCode: Int, resultCode: Int, data: Intent?): String {
        // Gives null when the request code is not the scanner's.
        val result : IntentResult? = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)

        // result!! throws NullPointerException when the request code was not the scanner's.
        return Strings.findContentIdFromUrl(Uri.parse(result!!.contents).pathSegments)
    }
}
