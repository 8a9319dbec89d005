/*
 * Content errors for revisions and approval requests, each subclass fixing its string resource.
 * Being sealed, it can only be subclassed in its own module and package, so a when over it can be
 * exhaustive; as ContentExceptions, these are also caught wherever ContentException is caught.
 */
package jp.cylevia.teachme_biz.controller.exception

import androidx.annotation.StringRes

import jp.cylevia.teachme_biz.R

sealed class RevisionException(@StringRes errorId: Int) : ContentException(errorId) {

    class InvalidDescriptionException : RevisionException(R.string.error_approval_request_invalid_description)

    class InvalidRevisionCharacterException : RevisionException(R.string.error_revision_include_invalid_character)

    class InvalidApprovalRequestCharacterException : RevisionException(R.string.error_request_include_invalid_character)

    class DisabledApprovalWorkflowException : RevisionException(R.string.error_disabled_approval_workflow)

    class CannotApplicateException : RevisionException(R.string.error_cannot_applicate)

    class CannotCancelException : RevisionException(R.string.error_cannot_cancel)

    class CannotPublishException : RevisionException(R.string.error_cannot_publish)

    class CannotDeleteException : RevisionException(R.string.error_edit_list_delete_in_workflow)
}
