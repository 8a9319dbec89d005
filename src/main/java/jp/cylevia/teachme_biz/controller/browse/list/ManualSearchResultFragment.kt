/*
 * Shows the results of a manual search and drives every new search on this screen. onViewCreated
 * gets the view model, gives it the keyword and folder from the arguments only on a first
 * creation, wires the search bar, sort bar and pull-to-refresh, and then runs a search. Each
 * trigger (a new keyword, a new sort order, a refresh, or criteria returned from the detailed
 * search) updates the view model and calls searchManuals. The view model answers through the
 * callbacks below: a first page builds a new adapter, later pages loaded by scrolling are
 * appended, and a failure opens the common error dialog. The start and finish callbacks turn the
 * refresh spinner on and off.
 */
package jp.cylevia.teachme_biz.controller.browse.list

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.android.support.AndroidSupportInjection

import jp.cylevia.teachme_biz.communication.v1.ErrorDialogManager
import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsActivity
import jp.cylevia.teachme_biz.controller.browse.list.filter.BrowseListOrder
import jp.cylevia.teachme_biz.databinding.FragmentManualSearchResultBinding
import jp.cylevia.teachme_biz.domain.ManualSummary
import jp.cylevia.teachme_biz.model.modelobject.Folder
import jp.cylevia.teachme_biz.model.modelobject.SearchCriteria
import jp.cylevia.teachme_biz.model.modelobject.SubFolder
import jp.cylevia.teachme_biz.widget.CommonSearchBar
import jp.cylevia.teachme_biz.widget.SearchResultManualSortBar

/**
 * Search results with their count, the sort bar and paging by scrolling. "Detailed search"
 * opens ManualSearchCriteriaActivity and searches again with the criteria it returns.
 */
class ManualSearchResultFragment : Fragment(), ManualSearchResultViewModelCallback,
    MoreLoadRecyclerViewAdapter.Callback, ManualListAdapter.Callback {

    /**
     * Read in onViewCreated to build the view model, so it must be set before the view is created.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: FragmentManualSearchResultBinding

    private lateinit var viewModel: ManualSearchResultViewModel

    /**
     * Stays null until the first successful search, so onSuccessSearchMoreManuals does nothing
     * until then.
     */
    private var adapter: ManualListAdapter? = null

    /**
     * Registered while the fragment is being constructed, because the Activity Result API only
     * allows registration before the fragment is created.
     */
    private val criteriaLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onCriteriaResult(it) }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected members are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentManualSearchResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModelProvider = ViewModelProvider(this, viewModelFactory)
        // The view model outlives a re-creation and keeps the keyword and folder it was given, so
        // the arguments are only applied on a fresh start.
        val firstTime = savedInstanceState == null
        viewModel = viewModelProvider.get(ManualSearchResultViewModel::class.java)
        viewModel.setCallback(this)
        if (firstTime) {
            val arguments = requireArguments()
            // A missing keyword extra becomes an empty string.
            viewModel.setKeyword(arguments.getString(ManualSearchResultActivity.EXTRA_KEYWORD) ?: "")
            viewModel.setFolderInfo(
                arguments.getSerializable(ManualSearchResultActivity.EXTRA_FOLDER) as Folder?,
                arguments.getSerializable(ManualSearchResultActivity.EXTRA_SUBFOLDER) as SubFolder?
            )
        }

        // The binding observes the view model's LiveData only while the view's lifecycle is
        // active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.searchBar.enableKeepKeyword()
        binding.searchBar.setListener(object : CommonSearchBar.SearchListener {
            override fun onSearchExecuted(key: String) {
                viewModel.setKeyword(key)
                viewModel.searchManuals()
            }

            override fun onSearchCanceled() {
                // the shown results stay until the next search
            }
        })
        // The sort bar shows the order kept in the view model's criteria; with no criteria or no
        // sort it keeps its own initial state.
        viewModel.searchCriteria.value?.sort?.let { binding.sortBar.currentState = it }
        binding.sortBar.setListener(object : SearchResultManualSortBar.Listener {
            override fun onSortStateChanged(nextState: BrowseListOrder) {
                viewModel.setSortState(nextState)
                viewModel.searchManuals()
            }
        })
        binding.foundManualList.layoutManager = LinearLayoutManager(requireContext())
        // A pull-to-refresh runs the search again with the current keyword, folder and sort.
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.searchManuals() }

        // Runs on every view creation, including after a re-creation, so the list is always
        // rebuilt from a fresh first page.
        viewModel.searchManuals()
    }

    /**
     * A cancel, an empty result intent, or a result without criteria returns silently, and the
     * results already shown stay.
     */
    private fun onCriteriaResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        val criteria = data.getSerializableExtra(ManualSearchCriteriaActivity.EXTRA_SEARCH_CRITERIA)
            as SearchCriteria? ?: return
        // The sort chosen on this screen is kept for the new criteria.
        criteria.sort = viewModel.searchCriteria.value?.sort
        viewModel.setSearchCriteria(criteria)
        // The criteria screen returns only a folder, so any sub-folder chosen earlier is dropped
        // here.
        viewModel.setFolderInfo(
            data.getSerializableExtra(ManualSearchCriteriaActivity.EXTRA_FOLDER) as Folder?,
            null
        )
        // The search bar is updated to show the keyword that the returned criteria search with.
        binding.searchBar.setText(criteria.keyword)
        viewModel.searchManuals()
    }

    /**
     * Each first page replaces the adapter entirely. The list is copied into a mutable list so
     * that addToTail can append later pages to it.
     */
    override fun onSuccessSearchManual(orderList: List<ManualSummary>) {
        adapter = ManualListAdapter(
            requireContext(),
            orderList.toMutableList(),
            binding.foundManualList,
            viewModel.folder?.isLibrary == true,
            this,
            this
        )
        binding.foundManualList.adapter = adapter
    }

    override fun onSuccessSearchMoreManuals(orderList: List<ManualSummary>) {
        // A page that arrives before any first page is dropped, because the adapter is still null.
        adapter?.addToTail(orderList)
    }

    override fun onFailedSearchManual(throwable: Throwable) {
        ErrorDialogManager.showCommonErrorDialog(throwable, requireActivity())
    }

    /**
     * Starts from the current criteria, or from empty criteria when there are none. The keyword
     * typed in the search bar is written in even if it was never submitted.
     */
    override fun onDetailedSearchClicked() {
        val criteria = viewModel.searchCriteria.value ?: SearchCriteria()
        criteria.keyword = binding.searchBar.getText()
        criteriaLauncher.launch(ManualSearchCriteriaActivity.createIntent(requireContext(), criteria))
    }

    override fun onStartAsyncProcess() {
        // Shows the refresh spinner while a search is running.
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun onFinishAsyncProcess() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Called by the list adapter when scrolling asks for more rows; the view model loads the next
     * page.
     */
    override fun onLoadMore() {
        viewModel.searchMoreManuals()
    }

    override fun onManualSelected(position: Int, manualSummary: ManualSummary) {
        val folder = viewModel.folder
        // A manual found in a library folder opens in library mode together with that folder's id;
        // every other manual opens by its family id alone.
        startActivity(if (folder?.isLibrary == true)
            BrowseContentsActivity.createLibraryIntent(requireContext(), manualSummary.cover.familyId, folder.id)
        else BrowseContentsActivity.createIntent(requireContext(), manualSummary.cover.familyId))
    }

    companion object {
        /**
         * Null arguments become an empty Bundle, so requireArguments does not throw; the keyword
         * then reads as "".
         */
        fun newInstance(arguments: Bundle?): ManualSearchResultFragment =
            ManualSearchResultFragment().apply { this.arguments = arguments ?: Bundle() }
    }
}
