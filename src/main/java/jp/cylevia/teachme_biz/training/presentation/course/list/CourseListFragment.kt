package jp.cylevia.teachme_biz.training.presentation.course.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.android.support.AndroidSupportInjection

import jp.cylevia.teachme_biz.communication.v1.ErrorDialogManager
import jp.cylevia.teachme_biz.controller.util.TMDeviceInfo
import jp.cylevia.teachme_biz.controller.util.isTablet
import jp.cylevia.teachme_biz.databinding.FragmentCourseListBinding
import jp.cylevia.teachme_biz.presentation.NavigationViewModel
import jp.cylevia.teachme_biz.training.presentation.model.CourseListItemCollection

/**
 * "My courses" tab of NavigationActivity: the progress header (user, pie chart) and one card per
 * assigned course. A card opens the course detail through the navigation action
 * to_courseDetailFragment (see CourseListAdapter).
 */
class CourseListFragment : Fragment(), CourseListViewModelCallback {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: FragmentCourseListBinding

    private lateinit var viewModel: CourseListViewModel

    override fun onAttach(context: Context) {
        // Sets viewModelFactory before onViewCreated reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCourseListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(CourseListViewModel::class.java)
            .apply {
                // Bound again on every view, so a kept ViewModel reports to the current one.
                callback = this@CourseListFragment
            }

        binding.courseList.layoutManager = LinearLayoutManager(requireContext())
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.loadCourses() }
        // Same handler as app.listeners.LiveDataObserver kind 3, which cannot join while its other
        // owners lack their handlers.
        viewModel.isLoading.observe(viewLifecycleOwner) { `onViewCreated$lambda_0`(this, it) }

        viewModel.loadCourses()
    }

    override fun onSuccessFetchCourses(courseListItemCollection: CourseListItemCollection) {
        binding.courseList.layoutManager = createLayoutManager(courseListItemCollection)
        binding.courseList.adapter = CourseListAdapter(requireContext(), courseListItemCollection.value)
    }

    override fun onFailedFetchCourses(throwable: Throwable) {
        ErrorDialogManager.showTrainingErrorDialog(throwable, requireActivity())
    }

    /**
     * Passes the count to the host's badge through the activity's NavigationViewModel callback.
     */
    override fun onSuccessFetchNotCompletedCourseCount(name: Int) {
        val navigationViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(NavigationViewModel::class.java)
        navigationViewModel.callback.onLoadNotCompletedCourseCount(name)
    }

    /**
     * Tablets show the course cards in two columns; the header and the empty view take a whole
     * row.
     */
    private fun createLayoutManager(collection: CourseListItemCollection) =
        if (TMDeviceInfo.getDevice().isTablet) {
            GridLayoutManager(requireContext(), TABLET_SPAN_COUNT).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int =
                        if (CourseListViewType(position, collection.isEmpty).isHeaderOrEmptyView()) {
                            TABLET_SPAN_COUNT
                        } else {
                            1
                        }
                }
            }
        } else {
            LinearLayoutManager(requireContext())
        }

    companion object {
        private const val TABLET_SPAN_COUNT = 2

        /**
         * isLoading observer (LiveDataObserver kind 3): the pull-to-refresh spinner follows it.
         */
        @JvmStatic
        fun `onViewCreated$lambda_0`(fragment: CourseListFragment, isLoading: Boolean?) {
            fragment.binding.swipeRefreshLayout.isRefreshing = isLoading == true
        }
    }
}
