/*
 * Shows every published manual in pages. Its view model lives in the store chosen by
 * RecentlyUpdatedViewModelStoreProducer and is created from the injected factory. The list,
 * loading flag and error LiveData are observed with the view's lifecycle and passed to the
 * companion's static handlers, which clear or extend the adapter, toggle the empty view and show
 * errors. The adapter reports when the last row is visible, which asks for the next page, and a
 * tapped row opens BrowseContentsActivity. There is no progress dialog, search or sort menu here.
 */
package jp.cylevia.teachme_biz.presentation.manual

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import app.manual.observers.RecentlyUpdatedPublishedManualListObserver
import dagger.android.support.AndroidSupportInjection
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsActivity
import jp.cylevia.teachme_biz.databinding.FragmentLatestPublishedManualListBinding
import jp.cylevia.teachme_biz.presentation.autoCleared
import jp.cylevia.teachme_biz.presentation.common.error.CommonListError
import jp.cylevia.teachme_biz.presentation.common.error.ManualError
import jp.cylevia.teachme_biz.presentation.common.error.TmbError
import jp.cylevia.teachme_biz.presentation.manual.model.PublishedManualListViewData
import jp.cylevia.teachme_biz.presentation.manual.model.PublishedManualListViewDataCollection

/**
 * All published manuals, newest update first, opened from home's "see more". The view model loads
 * the first page when it is created; binding the footer row asks for the next page.
 */
class RecentlyUpdatedPublishedManualListFragment : Fragment(),
    RecentlyUpdatedPublishedManualListViewModel.Callback,
    RecentlyUpdatedPublishedManualListAdapter.ItemSelectListener,
    RecentlyUpdatedPublishedManualListAdapter.VisibleItemListener {

    /**
     * Only the factory block below reads this, so it must be assigned before viewModel is first
     * read in observeViewModel.
     */
    lateinit var viewModelFactory: RecentlyUpdatedPublishedManualListViewModel.Factory

    /**
     * createViewModelLazy takes the class, a producer for the ViewModelStore and the factory
     * block. The instance is created on first read in whatever store the producer returns, and
     * then reused.
     */
    val viewModel: RecentlyUpdatedPublishedManualListViewModel by createViewModelLazy(
        RecentlyUpdatedPublishedManualListViewModel::class,
        RecentlyUpdatedViewModelStoreProducer(RecentlyUpdatedFragmentOwnerProducer(this))
    ) {
        RecentlyUpdatedPublishedManualListViewModel.provideFactory(viewModelFactory, this)
    }

    private var binding by autoCleared<FragmentLatestPublishedManualListBinding>()

    /**
     * This is a plain lateinit that onViewCreated assigns again for each new view, so the handlers
     * below must not run before that.
     */
    private lateinit var adapter: RecentlyUpdatedPublishedManualListAdapter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the factory is ready before the fragment is
        // used.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // Kept through a configuration change, as its view model keeps this fragment as its
        // callback for one-off errors.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLatestPublishedManualListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topNavigation.setTitle(getString(R.string.recently_updated_manual_list_title))
        adapter = RecentlyUpdatedPublishedManualListAdapter(this, this)
        binding.manualListView.layoutManager = LinearLayoutManager(requireContext())
        binding.manualListView.adapter = adapter
        binding.manualListView.addItemDecoration(ManualListDividerItemDecoration(requireContext()))
        binding.listEmptyView.visibility = View.GONE

        // This runs last because every handler touches both adapter and binding.
        observeViewModel()
    }

    private fun observeViewModel() {
        // Each LiveData gets its own observer bound to this fragment and an index. Because
        // viewLifecycleOwner removes them with the view, a retained fragment does not collect
        // duplicates.
        viewModel.manualList.observe(viewLifecycleOwner, RecentlyUpdatedPublishedManualListObserver(this, 0))
        viewModel.isLoading.observe(viewLifecycleOwner, RecentlyUpdatedPublishedManualListObserver(this, 1))
        viewModel.error.observe(viewLifecycleOwner, RecentlyUpdatedPublishedManualListObserver(this, 2))
    }

    override fun onError(error: TmbError) {
        // A retained fragment can get an error while it has no view; binding is then unavailable,
        // so nothing is shown.
        if (view == null) return
        if (error is CommonListError) {
            CommonListError.actionOnce(error, requireActivity(), binding.snackBarLayout)
        }
    }

    override fun onItemSelected(manual: PublishedManualListViewData) {
        // The manual id is narrowed with toInt() before it is passed on.
        startActivity(BrowseContentsActivity.createIntent(requireContext(), manual.id.toInt()))
    }

    override fun onLastItemVisible() {
        // The adapter calls this through VisibleItemListener; the view model decides whether
        // another page exists.
        viewModel.loadNextManuals()
    }

    companion object {
        @JvmStatic
        fun `observeViewModel$lambda_1`(
            fragment: RecentlyUpdatedPublishedManualListFragment,
            collection: PublishedManualListViewDataCollection?
        ) {
            // A full reload first posts null: the shown list is cleared.
            if (collection == null) {
                // The empty view is left as it was, because the loading handler hides it while the
                // reload runs.
                fragment.adapter.clear()
                return
            }
            // hasNext is set before the rows go in, so the footer row matches the new page.
            fragment.adapter.hasNext = collection.hasNextItem
            fragment.adapter.addDifferenceWith(collection.manualList)
            // The footer row comes and goes with hasNext, so every row is bound again.
            fragment.adapter.notifyDataSetChanged()
            // Emptiness is judged on the adapter's whole list after the merge, not on the page
            // received. For example, a later page of 0 manuals after 20 shown keeps the empty view
            // hidden.
            fragment.binding.listEmptyView.visibility =
                if (fragment.adapter.manualList.isEmpty()) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun `observeViewModel$lambda_2`(
            fragment: RecentlyUpdatedPublishedManualListFragment,
            isLoading: Boolean?
        ) {
            // The empty view is hidden while loading so it does not flash before the result.
            if (isLoading == true) {
                // Only true acts; false and null leave the empty view as the list handler set it.
                fragment.binding.listEmptyView.visibility = View.GONE
            }
        }

        @JvmStatic
        fun `observeViewModel$lambda_4`(
            fragment: RecentlyUpdatedPublishedManualListFragment,
            error: TmbError?
        ) {
            // Both error kinds show through the snackbar layout. Only CommonListError also gets
            // RecentlyUpdatedLoadManualsAction for this fragment as its retry, and null or any
            // other error does nothing.
            when (error) {
                is ManualError -> ManualError.action(error, fragment.binding.snackBarLayout)
                is CommonListError -> CommonListError.action(
                    error,
                    fragment.requireActivity(),
                    fragment.binding.snackBarLayout,
                    RecentlyUpdatedLoadManualsAction(fragment)
                )
                else -> { /* no error */ }
            }
        }
    }
}
