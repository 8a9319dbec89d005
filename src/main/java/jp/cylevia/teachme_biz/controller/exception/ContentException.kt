/*
 * RuntimeException for content errors; each nested class fixes the string resource it carries for
 * its case: not found, browse or edit restriction, or upload refusal.
 */
package jp.cylevia.teachme_biz.controller.exception

import androidx.annotation.StringRes

import jp.cylevia.teachme_biz.R

open class ContentException(@StringRes val resourceId: Int) : RuntimeException() {

    class NotFoundException : ContentException(R.string.error_manual_not_found)
    class BrowseRestrictionException : ContentException(R.string.error_manual_browse_restriction)
    class EditRestrictionException : ContentException(R.string.error_manual_edit_restriction)
    class CannotUploadException : ContentException(R.string.error_cannot_upload)
}
