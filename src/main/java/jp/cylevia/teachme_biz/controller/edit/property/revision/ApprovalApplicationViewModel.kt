/*
 * Drives a revision screen whose RevisionMode picks what it does. READ only lists revision
 * history. SAVE also edits a description and stores it as a draft. APPLICATE also edits a
 * description and sends it as an approval request. The host sets the callback, ids and mode before
 * calling loadRevisions or any button handler. Each use case call is wrapped by doOnAsync to
 * report start and finish to the callback. Its subscription joins compositeDisposable, which is
 * disposed in onCleared. Loaded data becomes RevisionItem rows for onSuccessLoadRevisions, and
 * every failure goes through notifyFailed.
 */
package jp.cylevia.teachme_biz.controller.edit.property.revision

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.controller.edit.property.revision.model.RevisionItem
import jp.cylevia.teachme_biz.controller.edit.property.revision.usecase.IApplicateRevisionApprovalUseCase
import jp.cylevia.teachme_biz.controller.edit.property.revision.usecase.IGetAllRevisionsUseCase
import jp.cylevia.teachme_biz.controller.edit.property.revision.usecase.IGetRevisionHistories
import jp.cylevia.teachme_biz.controller.edit.property.revision.usecase.ISaveRevisionUseCase
import jp.cylevia.teachme_biz.controller.exception.ContentException
import jp.cylevia.teachme_biz.controller.util.LogUtil
import jp.cylevia.teachme_biz.di.ResourceResolver
import jp.cylevia.teachme_biz.ui.addTo
import jp.cylevia.teachme_biz.ui.doOnAsync

class ApprovalApplicationViewModel(
    private val resourceResolver: ResourceResolver,
    private val applicateRevisionApprovalUseCase: IApplicateRevisionApprovalUseCase,
    private val getAllRevisionsUseCase: IGetAllRevisionsUseCase,
    private val getRevisionHistories: IGetRevisionHistories,
    private val saveRevisionUseCase: ISaveRevisionUseCase,
    private val revisionValidator: RevisionValidator
) : ViewModel() {
    /**
     * Set only through setCallback. Calling a handler or a load before that throws, because the
     * property is lateinit.
     */
    private lateinit var callback: ApprovalApplicationViewModelCallback
    /**
     * Holds the draft text as first loaded. cancelDescriptionEdit compares against it to detect
     * edits. It stays null in READ mode, which never calls loadAllRevisions.
     */
    private var originalDescription: String? = null
    /**
     * Stays -1 until its setter is called, and is passed unchanged to the use cases.
     */
    private var familyId: Int = -1
    private var folderId: Int = -1
    val revisionMode: ObservableField<RevisionMode> = ObservableField()

    val revisionDescription: ObservableField<String> = ObservableField()
    val revisionApprover: ObservableField<String> = ObservableField()

    init {
        revisionApprover.set("")
    }

    private val compositeDisposable = CompositeDisposable()

    /**
     * A null description counts as empty text. The minimum-length check runs first, so text
     * failing both checks reports only the empty-string error.
     */
    fun applicateApprovalRequest() {
        val description = revisionDescription.get() ?: ""
        if (revisionValidator.isUnderMinimumDescriptionLength(description)) {
            callback.onError(R.string.error_revision_history_empty_string)
            return
        }
        if (revisionValidator.isOverMaxDescriptionLength(description)) {
            callback.onError(R.string.error_revision_history_too_long_string)
            return
        }
        applicateRevisionApprovalUseCase.execute(familyId, description)
            .doOnAsync(
                startCallback = {
                    callback.onStartAsyncProcess()
                },
                finishCallback = {
                    callback.onFinishAsyncProcess()
                }
            )
            .subscribe(
                {
                    callback.onSuccessApplicateApprovalRequest()
                },
                {
                    notifyFailed(it)
                }
            )
            .addTo(compositeDisposable)
    }

    fun cancelDescriptionEdit() {
        // READ mode never takes the edited-draft path. Otherwise, any difference from
        // originalDescription does: for example, original "abc" edited to "abd" calls
        // onClickCancelWithEditedRevisionDraft.
        if (originalDescription == revisionDescription.get() || revisionMode.get() == RevisionMode.READ) {
            callback.onClickCancel()
        } else {
            callback.onClickCancelWithEditedRevisionDraft()
        }
    }

    fun clickDoneButton() {
        // APPLICATE only notifies the callback rather than sending the request itself. SAVE saves
        // directly, and READ or an unset mode does nothing.
        when (revisionMode.get()) {
            RevisionMode.APPLICATE -> callback.onClickApplicate()
            RevisionMode.SAVE -> saveRevisionDraft()
            else -> {
            }
        }
    }

    fun getButtonText(): String {
        return when (revisionMode.get()) {
            RevisionMode.APPLICATE -> resourceResolver.getString(R.string.request)
            RevisionMode.SAVE -> resourceResolver.getString(R.string.done_button)
            else -> ""
        }
    }

    /**
     * Builds the leading rows. Non-READ modes get a content header (flag true) and an input row,
     * then every mode gets a history header (flag false). SAVE thus starts with three rows and
     * READ with one.
     */
    private fun initRevisionList(): MutableList<RevisionItem> {
        val list = mutableListOf<RevisionItem>()
        if (RevisionMode.READ != revisionMode.get()) {
            list.add(
                RevisionItem.Header(resourceResolver.getString(R.string.revision_content),
                    true)
            )
            list.add(RevisionItem.Input())
        }
        list.add(RevisionItem.Header(resourceResolver.getString(R.string.revision_history), false))
        return list
    }

    private fun loadAllRevisions() {
        getAllRevisionsUseCase.execute(familyId, folderId)
            .doOnAsync(
                startCallback = {
                    callback.onStartAsyncProcess()
                },
                finishCallback = {
                    callback.onFinishAsyncProcess()
                }
            )
            .subscribe(
                {
                    // Seeds the description only while it is still null. A reload then keeps text
                    // the user already typed, and originalDescription keeps its first value. A
                    // missing draft becomes empty text.
                    if (revisionDescription.get() == null) {
                        originalDescription = it.revisionDraft ?: ""
                        revisionDescription.set(originalDescription)
                    }
                    // A missing approver is shown using the approver_unset string.
                    revisionApprover.set(it.approver ?: resourceResolver.getString(R.string.approver_unset))
                    val list = initRevisionList()
                    // An Empty row stands in for an empty history, so at least one row always
                    // follows the headers.
                    if (it.revisionHistories.isEmpty()) {
                        list.add(RevisionItem.Empty())
                    } else {
                        list.addAll(it.revisionHistories.map { history ->
                            RevisionItem.History(history)
                        })
                    }
                    callback.onSuccessLoadRevisions(list)
                },
                {
                    notifyFailed(it)
                }
            )
            .addTo(compositeDisposable)
    }

    private fun loadRevisionHistories() {
        getRevisionHistories.execute(familyId)
            .doOnAsync(
                startCallback = {
                    callback.onStartAsyncProcess()
                },
                finishCallback = {
                    callback.onFinishAsyncProcess()
                }
            )
            .subscribe(
                {
                    val list = initRevisionList()
                    // No Empty row is added here, so an empty history leaves only the history
                    // header.
                    list.addAll(it.revisions.map { history ->
                        RevisionItem.History(history)
                    })
                    callback.onSuccessLoadRevisions(list)
                },
                {
                    notifyFailed(it)
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * READ fetches histories by familyId alone. Other modes fetch the draft, approver and
     * histories using both familyId and folderId.
     */
    fun loadRevisions() {
        if (revisionMode.get() == RevisionMode.READ) {
            loadRevisionHistories()
        } else {
            loadAllRevisions()
        }
    }

    /**
     * Logs every failure first. A ContentException is shown through its own string resource, and
     * any other error goes to onCommonError.
     */
    private fun notifyFailed(error: Throwable) {
        LogUtil.stackTrace(error)
        if (error is ContentException) {
            callback.onError(error.resourceId)
        } else {
            callback.onCommonError(error)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every pending use case subscription added by this ViewModel.
        compositeDisposable.dispose()
    }

    private fun saveRevisionDraft() {
        // Only the maximum length is checked, so unlike applicateApprovalRequest an empty draft
        // can be saved.
        val description = revisionDescription.get() ?: ""
        if (revisionValidator.isOverMaxDescriptionLength(description)) {
            callback.onError(R.string.error_revision_history_too_long_string)
            return
        }
        saveRevisionUseCase.execute(familyId, description)
            .doOnAsync(
                startCallback = {
                    callback.onStartAsyncProcess()
                },
                finishCallback = {
                    callback.onFinishAsyncProcess()
                }
            )
            .subscribe(
                {
                    callback.onSuccessSaveRevisionDraft()
                },
                {
                    notifyFailed(it)
                }
            )
            .addTo(compositeDisposable)
    }

    fun setCallback(callback: ApprovalApplicationViewModelCallback) {
        this.callback = callback
    }

    fun setFamilyId(familyId: Int) {
        this.familyId = familyId
    }

    fun setFolderId(folderId: Int) {
        this.folderId = folderId
    }

    fun setRevisionMode(mode: RevisionMode) {
        revisionMode.set(mode)
    }
}
