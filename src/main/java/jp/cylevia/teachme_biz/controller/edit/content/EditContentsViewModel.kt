/*
 * Holds the content being edited in an observable field and turns user actions into calls on an
 * EditContentsViewModelCallback, which must be assigned before any action method runs. Cancel and
 * unpublish requests run through doOnAsync, so the callback hears about start and finish, then
 * success or error. Their subscriptions are collected and disposed when the ViewModel is cleared.
 * Folder-related values can be copied into a snapshot by backupFolderChanges and written back
 * later by rollbackFolderChangesIfBackupExists.
 */
package jp.cylevia.teachme_biz.controller.edit.content

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable

import java.util.LinkedHashMap

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.controller.edit.ManualEditViewHelper
import jp.cylevia.teachme_biz.controller.exception.ContentException
import jp.cylevia.teachme_biz.manual.edit.detail.repository.IManualRepository
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents
import jp.cylevia.teachme_biz.repository.IRevisionRepository
import jp.cylevia.teachme_biz.ui.addTo
import jp.cylevia.teachme_biz.ui.doOnAsync
import jp.cylevia.teachme_biz.widget.Dialogs

class EditContentsViewModel(
        val revisionRepository: IRevisionRepository,
        val manualRepository: IManualRepository
) : ViewModel() {
    /**
     * Being lateinit, reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var callback: EditContentsViewModelCallback
    /**
     * Stays null until a backup is taken while a cover is set; it is never cleared here, so a
     * second rollback restores the same snapshot again.
     */
    private var folderChangeBackup: FolderChangeBackup? = null

    val manualCover: ObservableField<TeachmeContents> = ObservableField()
    private val compositeDisposable = CompositeDisposable()

    /**
     * コンテンツのフォルダ関連の現在値を退避する
     */
    fun backupFolderChanges() {
        // With no cover set, any earlier backup is left unchanged.
        manualCover.get()?.let {
            folderChangeBackup = FolderChangeBackup(
                    folderId = it.getRoomId(),
                    subFolderId = it.getSubFolderId(),
                    folderStatus = it.getRoom().getStatus(),
                    updateDate = it.getUpdateDate(),
                    contentUpdateDate = it.getContentUpdateDate(),
                    syncStatus = it.getSyncStatus(),
                    publishStatus = it.getPublishStatus()
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops pending requests from calling back into a screen that is gone.
        compositeDisposable.dispose()
    }

    fun setManualCover(content: TeachmeContents) {
        manualCover.set(content)
        // ObservableField.set notifies only when a different instance is given, so this explicit
        // notify refreshes observers even when the same, mutated object is passed again.
        manualCover.notifyChange()
    }

    fun cancel(listener: () -> Unit) {
        // Throws NullPointerException if no cover has been set; the request is keyed by the family
        // id.
        val id = manualCover.get()!!.getFamilyId()
        revisionRepository.cancelApprovalWorkflow(id)
                .doOnAsync(
                        { callback.onStartAsyncProcess() },
                        { callback.onFinishAsyncProcess() }
                )
                .subscribe({
                        listener()
                    },
                    {
                        // A ContentException carries its own string resource for the message; any
                        // other error goes to the common handler.
                        when (it) {
                            is ContentException -> callback.onError(it.resourceId)
                            else -> callback.onCommonError(it)
                        }
                    })
                .addTo(compositeDisposable)
    }

    /**
     * 申請のキャンセル
     */
    fun cancelApprovalRequest() {
        // Shares the request with cancelApproval; only the success callback differs.
        cancel { callback.onSuccessCancelApprovalRequest() }
    }

    /**
     * 申請の認証キャンセル
     */
    fun cancelApproval() {
        cancel { callback.onSuccessCancelApproval() }
    }

    fun clickDone() {
        // A null cover is passed through to the helper; any status other than the two named ones,
        // including ones added later, falls through to publish.
        when (ManualEditViewHelper.decideDoneButtonStatus(manualCover.get())) {
            ManualEditViewHelper.DoneButtonStatus.APPLICATE -> callback.onClickApplicate()
            ManualEditViewHelper.DoneButtonStatus.REQUEST_CANCEL -> callback.onClickCancelRequest()
            else -> callback.onClickPublish()
        }
    }

    fun requestUnPublish(manualId: Int) {
        val disposable = manualRepository.unpublish(manualId)
                .doOnAsync(
                        { callback.onStartAsyncProcess() },
                        { callback.onFinishAsyncProcess() }
                )
                .subscribe(
                        { callback.onSuccessUnpublish() },
                        { callback.onFailedUnpublish(it) }
                )
        disposable.addTo(compositeDisposable)
    }

    /**
     * バックアップがあれば、コンテンツのフォルダ関連の値を変更前の値に戻す
     */
    fun rollbackFolderChangesIfBackupExists() {
        // Does nothing without a backup; when a backup exists the callback still fires, with null
        // if no cover is set.
        folderChangeBackup?.let {
            manualCover.get()?.let { cover ->
                cover.setRoomId(it.folderId)
                cover.setSubFolderId(it.subFolderId)
                // The folder status lives on the room object, not on the content itself.
                cover.getRoom().setStatus(it.folderStatus)
                cover.setUpdateDate(it.updateDate)
                cover.setContentUpdateDate(it.contentUpdateDate)
                cover.setSyncStatus(it.syncStatus)
                cover.setPublishStatus(it.publishStatus)
            }
            callback.onExecuteRollback(manualCover.get())
        }
    }

    fun showHeaderMenuDialog() {
        // LinkedHashMap keeps insertion order, so the menu lists items in the order added; keys
        // are string resource ids.
        val clickItems = LinkedHashMap<Int, Dialogs.OnItemSelectedListener>()

        clickItems[R.string.duplicate_button] = Dialogs.OnItemSelectedListener {
            callback.onClickDuplicate()
        }
        // A null cover counts as not editable, leaving only the duplicate item.
        if (manualCover.get()?.isEditable() == true) {
            clickItems[R.string.clipping_button] = Dialogs.OnItemSelectedListener {callback.onClickClipping() }
            clickItems[R.string.import_from_clipboard] = Dialogs.OnItemSelectedListener {callback.onClickAdditionFromClipboard() }
        }
        callback.onReadyHeaderMenu(clickItems)
    }

    fun showFooterMenuDialog() {
        val clickItems = LinkedHashMap<Int, Dialogs.OnItemSelectedListener>()

        clickItems[R.string.preview_button] = Dialogs.OnItemSelectedListener { callback.onClickPreview() }
        when {
            manualCover.get()?.canCancelRequestFromMenu() == true -> {
                clickItems[R.string.cancel_request] = Dialogs.OnItemSelectedListener { callback.onClickCancelRequest() }
            }
            manualCover.get()?.canCancelApproval() == true -> {
                clickItems[R.string.cancel_approval] = Dialogs.OnItemSelectedListener { callback.onClickCancelApproval() }
            }
        }
        // Unpublish is added independently of the cancel items, so it can appear alongside either.
        if (manualCover.get()?.getPublishStatus()?.isPublished() == true) {
            clickItems[R.string.unpublish_button] = Dialogs.OnItemSelectedListener { callback.onClickUnPublish() }
        }
        callback.onReadyFooterMenu(clickItems)
    }

}
