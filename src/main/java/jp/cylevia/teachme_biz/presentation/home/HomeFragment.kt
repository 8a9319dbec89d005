/*
 * Runs the home tab as one RecyclerView with a HomeListAdapter, fed by two LiveData lists from the
 * view model. This fragment receives both the adapter's clicks and the view model's errors. Errors
 * are shown through BottomNavigationScreenError with a retry that calls loadManuals again. Manual
 * taps and QR results open BrowseContentsActivity by id. Bookmarks and the two see-more rows move
 * within the navigation graph, so the home tab stays selected.
 */
package jp.cylevia.teachme_biz.presentation.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.zxing.integration.android.IntentIntegrator
import dagger.android.support.AndroidSupportInjection
import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsActivity
import jp.cylevia.teachme_biz.controller.browse.list.BrowseManualActivitiesHelper
import jp.cylevia.teachme_biz.controller.util.LogUtil
import jp.cylevia.teachme_biz.databinding.FragmentHomeBinding
import jp.cylevia.teachme_biz.presentation.autoCleared
import jp.cylevia.teachme_biz.presentation.common.error.BottomNavigationScreenError

/**
 * The home tab: the recently viewed grid, quick access (QR reader, bookmarks) and the recently
 * updated manuals. The lists are loaded again every time the tab is shown.
 */
class HomeFragment : Fragment(), HomeViewModel.Callback, HomeListAdapter.OnContentsClickListener {

    /**
     * Filled by the injection in onAttach and read in onViewCreated to get the view model.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var binding by autoCleared<FragmentHomeBinding>()

    lateinit var viewModel: HomeViewModel

    private lateinit var adapter: HomeListAdapter

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so a new view gets the same view model back. Its callback is
        // pointed at this fragment again each time.
        viewModel = ViewModelProvider(this, viewModelFactory).get(HomeViewModel::class.java)
        viewModel.callback = this

        // A new adapter is made for each view, and the observers below write into it.
        adapter = HomeListAdapter(this)
        binding.homeList.layoutManager = LinearLayoutManager(requireContext())
        binding.homeList.adapter = adapter

        // Each list is stored on the adapter and then only its own section is refreshed, so the
        // two sections update independently.
        viewModel.recentlyViewedManualList.observe(viewLifecycleOwner) {
            adapter.recentlyViewedManualDataSet = it
            adapter.updateRecentlyViewedManuals()
        }
        viewModel.recentlyUpdatedManualList.observe(viewLifecycleOwner) {
            adapter.recentlyUpdatedManualDataSet = it
            adapter.updateNewArrivalManualDataSet()
        }
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated has already set viewModel, so the lateinit is ready here.
        viewModel.loadManuals()
    }

    override fun onError(throwable: Throwable) {
        // A result that arrives after the view is gone has nowhere to be shown.
        if (view == null) return
        // The error kind decides how it is displayed. The retry lambda runs loadManuals again.
        BottomNavigationScreenError.convert(throwable)
            .display(throwable, requireActivity(), binding.snackBarLayout) { viewModel.loadManuals() }
    }

    @Suppress("DEPRECATION")
    override fun onClickQrReader() {
        // The scanner library only knows support-library fragments, so the fragment starts its
        // scan intent itself and gets the result in onActivityResult.
        startActivityForResult(
            IntentIntegrator(requireActivity()).createScanIntent(),
            IntentIntegrator.REQUEST_CODE
        )
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes are not the scanner's and get the default handling.
        if (requestCode != IntentIntegrator.REQUEST_CODE) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        // A cancelled scan or a code that is not a manual URL gives no id and opens nothing.
        val familyId = try {
            // toInt turns an id text such as "123" into 123. Text that is not an integer throws
            // NumberFormatException and ends in the catch below.
            BrowseManualActivitiesHelper.findFamilyIdFromActivityResult(requestCode, resultCode, data).toInt()
        } catch (e: NullPointerException) {
            LogUtil.stackTrace(e)
            return
        } catch (e: NumberFormatException) {
            LogUtil.stackTrace(e)
            return
        }
        startActivity(BrowseContentsActivity.createIntent(requireContext(), familyId))
    }

    override fun onClickBookmark() {
        // Navigating inside the graph keeps the bottom bar, and back returns here.
        findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToBookmarkListFragment())
    }

    override fun onClickRecentlyViewedManual(manualId: Long) {
        // Ids come as Long and are narrowed with toInt, because the intent takes an Int.
        startActivity(BrowseContentsActivity.createIntent(requireContext(), manualId.toInt()))
    }

    override fun onClickRecentlyViewedManualSeeMore() {
        // Moves to the full list of recently viewed manuals within the graph.
        findNavController().navigate(
            HomeFragmentDirections.actionHomeFragmentToRecentlyViewedPublishedManualListFragment()
        )
    }

    override fun onClickRecentlyUpdatedManual(manualId: Long) {
        // Uses the same Long-to-Int narrowing as the recently viewed row.
        startActivity(BrowseContentsActivity.createIntent(requireContext(), manualId.toInt()))
    }

    override fun onClickRecentlyUpdatedManualSeeMore() {
        // Moves to the full list of newly updated manuals within the graph.
        findNavController().navigate(
            HomeFragmentDirections.actionHomeFragmentToLatestPublishedManualListFragment()
        )
    }
}
