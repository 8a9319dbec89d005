package jp.cylevia.teachme_biz.controller.browse.list

import android.app.Activity
import android.content.Intent
import android.net.Uri

import barcode.ScanIntegrator
import barcode.ScanResult

import jp.cylevia.teachme_biz.controller.util.Strings

object BrowseManualActivitiesHelper {

    /**
     * Throws NullPointerException when the request code is not the scanner's, since no result is
     * built, or when an OK result arrives with no Intent.
     */
    @Throws(NullPointerException::class, NumberFormatException::class)
    fun findFamilyIdFromActivityResult(requestCode: Int, resultCode: Int, data: Intent?): String {
        // Reading this field makes sure the scanner class is initialised.
        val formatNames = ScanIntegrator.formatNames
        var result : ScanResult? = null

        when (requestCode) {
            // Request code the barcode scanner answers with.
            49374 -> result = if (resultCode == Activity.RESULT_OK) {
                ScanResult(
                        data!!.getStringExtra("SCAN_RESULT"),
                        data.getStringExtra("SCAN_RESULT_FORMAT"),
                        data.getByteArrayExtra("SCAN_RESULT_BYTES"),
                        data.getIntExtra("SCAN_RESULT_ORIENTATION", Int.MIN_VALUE).let {
                            // Int.MIN_VALUE marks a missing orientation extra, which becomes null
                            // rather than a number.
                            if(it != Int.MIN_VALUE) it else null
                        },
                        data.getStringExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL"),
                        data.getStringExtra("SCAN_RESULT_IMAGE_PATH"))
            } else {
                ScanResult()
            }
        }

        // The scanned text is parsed as a URI and only its path segments are passed on.
        return Strings.findContentIdFromUrl(Uri.parse(result!!.contents).pathSegments)
    }
}
