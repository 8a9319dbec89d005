/*
 * Builds manual page URLs by joining path segments onto the server base URL from ServerUrlGetter.
 * Each slideshow variant adds "/slideshow" to the matching page URL.
 */
package jp.cylevia.teachme_biz.controller.browse.content

import android.content.Context
import jp.cylevia.teachme_biz.infra.api.ServerUrlGetter

object BrowseManualUrlBuilder {
    fun createLibraryManualSlideshowUrl(context: Context, groupId: Int, familyId: Int, libraryCloneId: Int): String {
        return createLibraryManualUrl(context, groupId, familyId, libraryCloneId) + "/slideshow"
    }

    fun createLibraryManualUrl(context: Context, groupId: Int, familyId: Int, libraryCloneId: Int): String {
        // For example, base B with group 3, clone 5 and family 7 gives
        // B/3/purchased_libraries/5/manuals/7.
        return ServerUrlGetter.getUrl(context) + "/" + groupId + "/purchased_libraries/" + libraryCloneId + "/manuals/" + familyId
    }

    fun createManualSlideshowUrl(context: Context, groupId: Int, familyId: Int): String {
        return createManualUrl(context, groupId, familyId) + "/slideshow"
    }

    fun createManualUrl(context: Context, groupId: Int, familyId: Int): String {
        return ServerUrlGetter.getUrl(context) + "/" + groupId + "/manuals/" + familyId
    }
}
