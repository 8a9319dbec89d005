/*
 * Shows the recently viewed manuals as a single list without pages, where each result replaces
 * every row in the adapter. The view model is created by createViewModelLazy in the store chosen
 * by RecentlyViewedViewModelStoreProducer, using the injected factory. Its list, loading flag and
 * error LiveData are observed with the view's lifecycle and passed to the companion's static
 * handlers, which fill the adapter, toggle the empty view and show errors. A tapped row opens
 * BrowseContentsActivity.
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
import app.manual.observers.RecentlyViewedPublishedManualListObserver
import dagger.android.support.AndroidSupportInjection
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsActivity
import jp.cylevia.teachme_biz.databinding.FragmentRecentlyViewedPublishedManualListBinding
import jp.cylevia.teachme_biz.presentation.autoCleared
import jp.cylevia.teachme_biz.presentation.common.error.CommonListError
import jp.cylevia.teachme_biz.presentation.common.error.ManualError
import jp.cylevia.teachme_biz.presentation.common.error.TmbError
import jp.cylevia.teachme_biz.presentation.manual.model.PublishedManualListViewData
import jp.cylevia.teachme_biz.presentation.manual.model.PublishedManualListViewDataCollection

/**
 * The full list of recently viewed manuals, opened from home's "see more". It is loaded once, when
 * the view is created.
 */
class RecentlyViewedPublishedManualListFragment : Fragment(),
    RecentlyViewedPublishedManualListViewModel.Callback,
    RecentlyViewedPublishedManualListAdapter.ItemSelectListener {

    /**
     * Only the factory block below reads this, so it must be assigned before viewModel is first
     * read in observeViewModel.
     */
    lateinit var viewModelFactory: RecentlyViewedPublishedManualListViewModel.Factory

    /**
     * The instance is created on first read in the store that RecentlyViewedViewModelStoreProducer
     * returns, and then reused.
     */
    val viewModel: RecentlyViewedPublishedManualListViewModel by createViewModelLazy(
        RecentlyViewedPublishedManualListViewModel::class,
        RecentlyViewedViewModelStoreProducer(RecentlyViewedFragmentOwnerProducer(this))
    ) {
        RecentlyViewedPublishedManualListViewModel.provideFactory(viewModelFactory, this)
    }

    private var binding by autoCleared<FragmentRecentlyViewedPublishedManualListBinding>()

    /**
     * This is a plain lateinit that onViewCreated assigns again for each new view, so the handlers
     * must not run before that.
     */
    private lateinit var adapter: RecentlyViewedPublishedManualListAdapter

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
        binding = FragmentRecentlyViewedPublishedManualListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topNavigation.setTitle(getString(R.string.recently_viewed_manual_list_title))
        adapter = RecentlyViewedPublishedManualListAdapter(this)
        binding.manualListView.layoutManager = LinearLayoutManager(requireContext())
        binding.manualListView.adapter = adapter
        binding.manualListView.addItemDecoration(ManualListDividerItemDecoration(requireContext()))
        // This stays hidden until a result comes back empty.
        binding.listEmptyView.visibility = View.GONE

        // Observers are registered before the load starts. Because the fragment is retained, each
        // new view, for example after a rotation, runs loadManuals again.
        observeViewModel()
        viewModel.loadManuals()
    }

    private fun observeViewModel() {
        // Each LiveData gets its own observer bound to this fragment and an index, and all of them
        // are removed with the view.
        viewModel.manualList.observe(viewLifecycleOwner, RecentlyViewedPublishedManualListObserver(this, 0))
        viewModel.isLoading.observe(viewLifecycleOwner, RecentlyViewedPublishedManualListObserver(this, 1))
        viewModel.error.observe(viewLifecycleOwner, RecentlyViewedPublishedManualListObserver(this, 2))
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

    companion object {
        @JvmStatic
        fun `observeViewModel$lambda_1`(
            fragment: RecentlyViewedPublishedManualListFragment,
            collection: PublishedManualListViewDataCollection?
        ) {
            // A null collection is treated as an empty list, so it clears the rows and shows the
            // empty view.
            val manualList = collection?.manualList ?: emptyList()
            // Each value replaces the whole list, since there are no pages to merge with.
            fragment.adapter.replaceAll(manualList)
            // For example, 0 manuals shows the empty view and 5 manuals hides it.
            fragment.binding.listEmptyView.visibility =
                if (manualList.isEmpty()) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun `observeViewModel$lambda_2`(
            fragment: RecentlyViewedPublishedManualListFragment,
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
            fragment: RecentlyViewedPublishedManualListFragment,
            error: TmbError?
        ) {
            // Both error kinds show through the snackbar layout. Only CommonListError also gets
            // RecentlyViewedLoadManualsAction for this fragment as its retry, and null or any
            // other error does nothing.
            when (error) {
                is ManualError -> ManualError.action(error, fragment.binding.snackBarLayout)
                is CommonListError -> CommonListError.action(
                    error,
                    fragment.requireActivity(),
                    fragment.binding.snackBarLayout,
                    RecentlyViewedLoadManualsAction(fragment)
                )
                else -> { /* no error */ }
            }
        }
    }
}
