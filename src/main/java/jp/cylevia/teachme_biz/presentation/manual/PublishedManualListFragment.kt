/*
 * Shows a paged list of the published manuals for the folder and sub-folder type given as
 * navigation arguments, together with a search bar, a sort menu and a progress dialog. The view
 * model is built from the injected factory and those arguments. Its list, loading flag, sort type
 * and error LiveData are observed with the view's lifecycle and passed to the static handlers in
 * the companion object. Reaching the last row asks for the next page, while choosing a sort type
 * or retrying after an error calls loadManuals for a fresh load. A tapped row opens
 * BrowseContentsActivity, and a search opens ManualSearchResultActivity instead.
 */
package jp.cylevia.teachme_biz.presentation.manual

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.android.support.AndroidSupportInjection
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsActivity
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultActivity
import jp.cylevia.teachme_biz.databinding.FragmentPublishedManualListBinding
import jp.cylevia.teachme_biz.presentation.autoCleared
import jp.cylevia.teachme_biz.presentation.common.error.CommonListError
import jp.cylevia.teachme_biz.presentation.common.error.ManualError
import jp.cylevia.teachme_biz.presentation.common.error.TmbError
import jp.cylevia.teachme_biz.presentation.common.list.BottomSheetItem
import jp.cylevia.teachme_biz.presentation.common.model.SortType
import jp.cylevia.teachme_biz.presentation.common.view.ModalBottomSheet
import jp.cylevia.teachme_biz.presentation.manual.model.PublishedManualListViewData
import jp.cylevia.teachme_biz.presentation.manual.model.PublishedManualListViewDataCollection
import jp.cylevia.teachme_biz.widget.CommonProgressDialogFactory
import jp.cylevia.teachme_biz.widget.CommonSearchBar
import app.manual.observers.PublishedManualListObserver

/**
 * The published manuals of a folder, of one of its sub-folders or of the manuals without a
 * sub-folder, 20 a page, with a sort menu row (bottom sheet of the three sort types).
 */
class PublishedManualListFragment : Fragment(), PublishedManualListViewModel.Callback,
    PublishedManualListAdapter.VisibleItemListener,
    PublishedManualListAdapter.ItemSelectListener,
    PublishedManualListAdapter.SortMenuClickListener {

    /**
     * A bottom sheet row that can be shown as the current choice (BottomSheetItemListAdapter
     * colours it).
     */
    class SelectiveBottomSheetItem(
        title: String,
        val selected: Boolean,
        action: () -> Unit
    ) : BottomSheetItem(title, action)

    /**
     * Only the viewModel factory block reads this, so it must be assigned before viewModel is
     * first read in observeViewModel.
     */
    lateinit var viewModelFactory: PublishedManualListViewModel.Factory

    /**
     * Built lazily from the fragment's arguments, so the fragment must be started with folderId,
     * subFolderType and headerTitle.
     */
    private val args: PublishedManualListFragmentArgs by navArgs()

    /**
     * Read by LoadManualsRetry.
     */
    val viewModel: PublishedManualListViewModel by viewModels {
        // The factory gets this fragment as well as the folder arguments, and viewModels scopes
        // the instance to the fragment, so it is created on first read and then reused.
        PublishedManualListViewModel.provideFactory(
            viewModelFactory,
            this,
            args.folderId,
            args.subFolderType
        )
    }

    /**
     * Set in onCreateView. Later uses come from view-lifecycle observers or sit behind the view ==
     * null check in onError.
     */
    private var binding by autoCleared<FragmentPublishedManualListBinding>()

    private var adapter by autoCleared<PublishedManualListAdapter>()

    /**
     * This is non-null only while a dialog made by showLoading is showing. onDestroyView closes it
     * so that it does not outlive the view.
     */
    private var progressDialog: ProgressDialog? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before anything can
        // read it.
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
        binding = FragmentPublishedManualListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.topNavigation.setTitle(args.headerTitle)
        // The fragment is passed as the visible-item, item-select and sort-menu listener that it
        // implements.
        adapter = PublishedManualListAdapter(this, this, this)
        binding.manualListView.layoutManager = LinearLayoutManager(requireContext())
        binding.manualListView.addItemDecoration(ManualListDividerItemDecoration(requireContext()))
        binding.manualListView.adapter = adapter
        binding.listEmptyView.visibility = View.GONE
        binding.searchBar.setListener(object : CommonSearchBar.SearchListener {
            override fun onSearchExecuted(key: String) {
                startActivity(ManualSearchResultActivity.createIntent(requireContext(), key))
            }

            override fun onSearchCanceled() {
                // the manual list is not filtered by the keyword
            }
        })

        // This runs last because every handler uses both adapter and binding.
        observeViewModel()
    }

    override fun onDestroyView() {
        // The fragment is retained but the dialog was built on this view's context. Clearing the
        // field lets showLoading make a new dialog for the next view.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    private fun observeViewModel() {
        // Each LiveData gets its own observer, bound to this fragment and told apart by the index.
        // Because viewLifecycleOwner drops these observers with the view, a retained fragment does
        // not pile them up across views.
        viewModel.manualList.observe(viewLifecycleOwner, PublishedManualListObserver(this, 0))
        viewModel.isLoading.observe(viewLifecycleOwner, PublishedManualListObserver(this, 1))
        viewModel.selectedSortType.observe(viewLifecycleOwner, PublishedManualListObserver(this, 2))
        viewModel.error.observe(viewLifecycleOwner, PublishedManualListObserver(this, 3))
    }

    /**
     * One-off side effects of a failed load; the error LiveData drives what stays on screen.
     */
    override fun onError(error: TmbError) {
        // A retained fragment can receive an error while it has no view. Binding is then unusable,
        // so the one-off action is skipped.
        if (view == null) return
        if (error is CommonListError) {
            CommonListError.actionOnce(error, requireActivity(), binding.snackBarLayout)
        }
    }

    override fun onLastItemVisible() {
        // The adapter calls this through VisibleItemListener; the view model decides whether
        // another page exists.
        viewModel.loadNextManuals()
    }

    override fun onItemSelected(item: PublishedManualListViewData) {
        // The id is narrowed with toInt() before it is passed on.
        startActivity(BrowseContentsActivity.createIntent(requireContext(), item.id.toInt()))
    }

    /**
     * Lists the three sort types; choosing one stores it and loads the list again from page 1.
     */
    override fun onClickSortMenu() {
        // A null value, before any sort type has been posted, leaves every row unmarked.
        val current = viewModel.selectedSortType.value
        val items = SortType.values().map { sortType ->
            SelectiveBottomSheetItem(getString(sortType.keyLabel), sortType == current) {
                // saveSortType runs before loadManuals, so the reload starts only after the view
                // model has the new type.
                viewModel.saveSortType(sortType)
                viewModel.loadManuals()
            }
        }
        // With childFragmentManager, the sheet belongs to this fragment rather than to the
        // activity.
        ModalBottomSheet.make(getString(R.string.sort_header), items).show(childFragmentManager)
    }

    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            // A second true while a dialog is showing does nothing, so repeated loading signals
            // never stack dialogs.
            if (progressDialog == null) {
                progressDialog = CommonProgressDialogFactory.create(requireContext()).apply { show() }
            }
        } else {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    companion object {
        /**
         * manualList (PublishedManualListObserver type 0): null means a new load started.
         */
        @JvmStatic
        fun `observeViewModel$lambda_1`(
            fragment: PublishedManualListFragment,
            collection: PublishedManualListViewDataCollection?
        ) {
            // The empty view is also hidden, so until the new first page arrives the screen shows
            // neither old rows nor the empty message.
            if (collection == null) {
                fragment.adapter.clear()
                fragment.binding.listEmptyView.visibility = View.GONE
                return
            }
            // hasNext is set before the rows are added, so the adapter already has the new flag
            // when it updates.
            fragment.adapter.hasNext = collection.hasNextItem
            fragment.adapter.addDifferenceWith(collection.manualList)
            // Emptiness is judged on the list received. For example, a page of 0 manuals shows the
            // empty view and a page of 20 hides it.
            fragment.binding.listEmptyView.visibility =
                if (collection.manualList.isEmpty()) View.VISIBLE else View.GONE
        }

        /**
         * isLoading (type 1).
         */
        @JvmStatic
        fun `observeViewModel$lambda_2`(fragment: PublishedManualListFragment, isLoading: Boolean?) {
            // Null counts as not loading and closes any open dialog.
            fragment.showLoading(isLoading == true)
        }

        /**
         * selectedSortType (type 2): the sort row shows the chosen key.
         */
        @JvmStatic
        fun `observeViewModel$lambda_3`(fragment: PublishedManualListFragment, sortType: SortType) {
            fragment.adapter.updateSortKeyName(sortType)
        }

        /**
         * Retry action of the error display: a full reload.
         */
        @JvmStatic
        fun `observeViewModel$lambda_5$lambda_4`(fragment: PublishedManualListFragment) {
            // A retry reloads from the start instead of fetching only the page that failed.
            fragment.viewModel.loadManuals()
        }

        /**
         * error (type 3).
         */
        @JvmStatic
        fun `observeViewModel$lambda_5`(fragment: PublishedManualListFragment, error: TmbError?) {
            // Only CommonListError gets a retry, which is a full reload. ManualError gets just the
            // snackbar layout, and null or any other error does nothing.
            when (error) {
                is CommonListError -> CommonListError.action(
                    error,
                    fragment.requireActivity(),
                    fragment.binding.snackBarLayout
                ) { `observeViewModel$lambda_5$lambda_4`(fragment) }
                is ManualError -> ManualError.action(error, fragment.binding.snackBarLayout)
                else -> {
                    // no error
                }
            }
        }
    }
}
