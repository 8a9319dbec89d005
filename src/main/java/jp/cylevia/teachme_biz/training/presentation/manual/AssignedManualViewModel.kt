/*
 * Holds the assigned manual and its training status, and runs the fetch and completion use cases
 * in viewModelScope. Each outcome is pushed to the callback in a fixed order. First comes the
 * status change through the setter, then success or failure, and after completion a call that says
 * whether the whole course is done.
 */
package jp.cylevia.teachme_biz.training.presentation.manual

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import jp.cylevia.teachme_biz.training.domain.model.AssignmentId
import jp.cylevia.teachme_biz.training.domain.model.ManualId
import jp.cylevia.teachme_biz.training.presentation.model.AssignedManualViewData
import jp.cylevia.teachme_biz.training.presentation.model.AssignedManualViewStatus
import jp.cylevia.teachme_biz.training.usecase.FetchAssignedManualStatusUseCase
import jp.cylevia.teachme_biz.training.usecase.UpdateAssignedManualStatusUseCase

class AssignedManualViewModel(
    private val fetchAssignedManualStatusUseCase: FetchAssignedManualStatusUseCase,
    private val updateAssignedManualStatusUseCase: UpdateAssignedManualStatusUseCase
) : ViewModel() {
    lateinit var manual: AssignedManualViewData.Manual

    /**
     * Must be set before status is assigned or any launched work finishes, since both call it.
     */
    lateinit var callback: AssignedManualViewModelCallback

    /**
     * Only non-null values notify the callback, so setting null clears the status silently.
     */
    var status: AssignedManualViewStatus? = null
        set(value) {
            field = value
            value?.let { callback.onStatusChanged(it) }
        }

    /**
     * Must be called before either launch method, because both read manual.
     */
    fun setAssignedManual(manual: AssignedManualViewData.Manual) {
        this.manual = manual
    }

    fun initializeTrainingStatus() {
        viewModelScope.launch {
            try {
                val result = fetchAssignedManualStatusUseCase.execute(
                    assignmentId = AssignmentId(value = manual.assignmentId),
                    manualId = ManualId(value = manual.id)
                )

                // Assigning through the setter fires onStatusChanged before
                // onStatusUpdateSucceeded, so the button updates before the list redraws.
                status = AssignedManualViewStatus.from(result.status)

                callback.onStatusUpdateSucceeded()
            } catch (e: Exception) {
                callback.onStatusUpdateFailed(e)
            }
        }
    }

    fun completeAssignedManual() {
        viewModelScope.launch {
            try {
                val result = updateAssignedManualStatusUseCase.execute(
                    assignmentId = AssignmentId(value = manual.assignmentId),
                    manualId = ManualId(value = manual.id)
                )

                status = AssignedManualViewStatus.from(result.status)

                callback.onStatusUpdateSucceeded()

                // A complete course leads to onCompleteAllAssignedManuals, anything else to
                // onCompleteAssignedManual. Either way the activity then closes the screen.
                if (result.course.isComplete()) {
                    callback.onCompleteAllAssignedManuals()
                } else {
                    callback.onCompleteAssignedManual()
                }
            } catch (e: Exception) {
                callback.onStatusUpdateFailed(e)
            }
        }
    }
}
