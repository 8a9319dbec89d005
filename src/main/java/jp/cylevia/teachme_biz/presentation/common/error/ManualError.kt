/*
 * Maps errors from loading published manual folders to ManualError cases and shows an indefinite
 * snackbar for each one. convert checks the exception type and action picks the message, and none
 * of the three cases holds state.
 */
package jp.cylevia.teachme_biz.presentation.common.error

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.common_api.exception.PublishedManualException
import jp.cylevia.teachme_biz.presentation.common.view.CommonSnackBar

sealed class ManualError : TmbError() {

    /**
     * フォルダ取得失敗した
     */
    object FolderNotFoundError: ManualError()

    /**
     * 「サブフォルダ」取得失敗した
     */
    object SubFolderNotFoundError: ManualError()

    /**
     * フォルダIP制限されてた
     */
    object FolderIpAddressForbiddenError: ManualError()

    companion object {

        /**
         * Anything else becomes the top-level UnknownError, which is not a ManualError. The
         * inferred return type is therefore TmbError, so callers must check the type before
         * passing the result to action.
         */
        fun convert(throwable: Throwable) = when {
            throwable is PublishedManualException.FolderNotFoundException -> FolderNotFoundError
            throwable is PublishedManualException.SubFolderNotFoundException -> SubFolderNotFoundError
            throwable is PublishedManualException.FolderIpAddressForbiddenException -> FolderIpAddressForbiddenError
            else -> UnknownError
        }

        fun action(error: ManualError, snackBarRoot: CoordinatorLayout) {

            // The when needs no else because the three objects are every ManualError subclass;
            // none of the snackbars has an action button.
            when (error) {
                is FolderNotFoundError -> {
                    CommonSnackBar
                        .make(snackBarRoot, R.string.common_folder_not_found_error_title, Snackbar.LENGTH_INDEFINITE)
                        .show()
                }
                is SubFolderNotFoundError -> {
                    CommonSnackBar
                        .make(snackBarRoot, R.string.common_subfolder_not_found_error_title, Snackbar.LENGTH_INDEFINITE)
                        .show()
                }
                is FolderIpAddressForbiddenError -> {
                    CommonSnackBar
                        .make(snackBarRoot, R.string.common_folder_ip_restricted_error_title, Snackbar.LENGTH_INDEFINITE)
                        .show()
                }
            }

        }
    }
}
