/*
 * Loads one course assignment's detail and exposes it to the screen as LiveData: the course for
 * the header, the manual rows with a header entry in front, and a loading flag. Callers set the
 * callback, pass the assignment id with start, then call loadMyCourse. The id stays 0 until start
 * runs, and the callback is lateinit, so a failure before setCallback throws. A load started while
 * another is running cancels itself, and every error other than cancellation goes to the callback.
 */
package jp.cylevia.teachme_biz.training.presentation.course.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import jp.cylevia.teachme_biz.training.domain.model.AssignmentId
import jp.cylevia.teachme_biz.training.domain.repository.ITimeProvider
import jp.cylevia.teachme_biz.training.presentation.model.AssignedManualViewData
import jp.cylevia.teachme_biz.training.presentation.model.CourseListItem
import jp.cylevia.teachme_biz.training.usecase.FetchMyCourseDetailUseCase

import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import java.util.concurrent.CancellationException

internal class CourseDetailViewModel(
    private val fetchMyCourseDetailUseCase: FetchMyCourseDetailUseCase,
    private val timeProvider: ITimeProvider
) : ViewModel() {

    private lateinit var callback: CourseDetailViewModelCallback

    private var assignmentId: Long = 0L
    private var mutableCourse: MutableLiveData<CourseListItem.CourseViewData> = MutableLiveData()
    val course: LiveData<CourseListItem.CourseViewData> = mutableCourse

    private val mutableAssignedManuals: MutableLiveData<List<AssignedManualViewData>> =
        MutableLiveData()

    // The header row is always placed before the assigned manuals
    val assignedManuals: LiveData<List<AssignedManualViewData>>
        get() = Transformations.switchMap(mutableAssignedManuals) {
            // Each read of assignedManuals builds a new switchMap LiveData, so an observer should
            // keep the instance it got; manuals [A, B] come out as [Header, A, B].
            mutableListOf<AssignedManualViewData>().apply {
                add(AssignedManualViewData.Header)
                addAll(it)
            }.let {
                MutableLiveData<List<AssignedManualViewData>>(it)
            }
        }

    private val mutableIsLoading = MutableLiveData<Boolean>(false)
    val isLoading: LiveData<Boolean> = mutableIsLoading

    fun setCallback(callback: CourseDetailViewModelCallback) {
        this.callback = callback
    }

    fun start(assignmentId: Long) {
        this.assignmentId = assignmentId
    }

    fun loadMyCourse() {
        viewModelScope.launch {
            try {
                // Guards against overlapping loads: a second call cancels its own coroutine
                // instead of fetching again.
                if (isLoading.value == true) {
                    cancel()
                    return@launch
                }
                mutableIsLoading.value = true
                val myCourseDetail = fetchMyCourseDetailUseCase.execute(
                    assignmentId.let(::AssignmentId)
                )
                // The course is posted before the manual rows.
                mutableCourse.value = CourseListItem.CourseViewData.convertFrom(
                    myCourseDetail.assignedCourse,
                    timeProvider
                )
                mutableAssignedManuals.value = myCourseDetail.assignedManualCompositions
                    .map { AssignedManualViewData.convertFrom(it, assignmentId) }
            } catch (e: Exception) {
                // Cancellation raised by the guard above is not a load failure, so the callback is
                // skipped.
                if (e is CancellationException) return@launch
                callback.onFailedLoadMyCourse(e)
            } finally {
                // Runs after success and failure; a cancelled coroutine leaves the flag to the
                // running load.
                if (isActive) mutableIsLoading.value = false
            }
        }
    }
}
