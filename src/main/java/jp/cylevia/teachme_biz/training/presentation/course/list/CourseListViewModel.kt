/*
 * Loads the assigned courses in viewModelScope and reports the results through a callback; only
 * the loading flag is exposed as LiveData. loadCourses runs the use case, passes the not-completed
 * count first and then the built item collection. Any exception from the fetch, the building step
 * or the success callbacks goes to onFailedFetchCourses.
 */
package jp.cylevia.teachme_biz.training.presentation.course.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import jp.cylevia.teachme_biz.training.domain.repository.ITimeProvider
import jp.cylevia.teachme_biz.training.presentation.model.CourseListItemCollection
import jp.cylevia.teachme_biz.training.usecase.FetchMyCoursesUseCase

import kotlinx.coroutines.launch

class CourseListViewModel internal constructor(
    private val fetchMyCoursesUseCase: FetchMyCoursesUseCase,
    private val timeProvider: ITimeProvider
) : ViewModel() {

    private val mutableIsLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = mutableIsLoading

    fun loadCourses() {
        viewModelScope.launch {
            try {
                mutableIsLoading.value = true
                val output = fetchMyCoursesUseCase.execute()

                val notCompletedCourseCount = output.assignedCourses.progress.notCompletedCourseCount
                callback.onSuccessFetchNotCompletedCourseCount(notCompletedCourseCount)

                val courseList = CourseListItemCollection.create(output, timeProvider)
                callback.onSuccessFetchCourses(courseList)
            } catch (e: Exception) {
                callback.onFailedFetchCourses(e)
            } finally {
                // This runs after success and failure alike, so the loading flag returns to false
                // either way.
                mutableIsLoading.value = false
            }
        }
    }

    /**
     * Must be assigned before loadCourses runs, because every outcome of the load is reported
     * through it.
     */
    lateinit var callback: CourseListViewModelCallback
}
