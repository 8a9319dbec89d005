/*
 * Lists manuals for the tablet content area. loadManuals fetches one page through BrowseListDao
 * for the shared BrowseFilteringState and the current searchKey. Position 0 resets the list with a
 * new adapter; any other position appends. The search bar, sort bar and pull to refresh all
 * restart from position 0, while onLoadMore continues from the count already held. One
 * CompositeDisposable holds the single pending request.
 */
package jp.cylevia.teachme_biz.ui.manual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.zxing.integration.android.IntentIntegrator

import io.reactivex.disposables.CompositeDisposable

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.communication.v1.ErrorDialogManager
import jp.cylevia.teachme_biz.communication.v1.abstracts.AbstractTeachmeContentsDao
import jp.cylevia.teachme_biz.communication.v1.content.BrowseListDao
import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsActivity
import jp.cylevia.teachme_biz.controller.browse.list.ManualListAdapter
import jp.cylevia.teachme_biz.controller.browse.list.MoreLoadRecyclerViewAdapter
import jp.cylevia.teachme_biz.controller.browse.list.filter.BrowseFilteringState
import jp.cylevia.teachme_biz.controller.browse.list.filter.BrowseListOrder
import jp.cylevia.teachme_biz.controller.room.Subfolder
import jp.cylevia.teachme_biz.databinding.FragmentManualListBinding
import jp.cylevia.teachme_biz.domain.ManualSummary
import jp.cylevia.teachme_biz.model.modelobject.Folder
import jp.cylevia.teachme_biz.model.modelobject.TeachmeContents
import jp.cylevia.teachme_biz.ui.doOnAsync
import jp.cylevia.teachme_biz.ui.setting.folder.FolderManageActivity
import jp.cylevia.teachme_biz.widget.BrowseManualSearchBarWithQrCodeButton
import jp.cylevia.teachme_biz.widget.ManualSortBar

/**
 * Tablet content area: the published manuals of the left pane's choice (BrowseFilteringState's folder and
 * sub-folder, or all manuals), a page at a time in the sort bar's order, narrowed by the search bar's keyword.
 * A row opens the viewer; a library's manual opens in library mode.
 */
class ManualListFragment : Fragment(), MoreLoadRecyclerViewAdapter.Callback, ManualListAdapter.Callback {

    /**
     * Set in onCreateView, so it belongs to the current view only.
     */
    lateinit var binding: FragmentManualListBinding

    var adapter: ManualListAdapter? = null

    /**
     * The list handed to each new adapter; the empty view and onLoadMore both read it.
     */
    private val manuals = mutableListOf<ManualSummary>()

    /**
     * Kept between loads so that later pages and refreshes keep the same keyword. It is null when
     * there is no search.
     */
    private var searchKey: String? = null

    private val disposables = CompositeDisposable()

    /**
     * The folder is read from the shared state on every access, never cached.
     */
    private val folder: Folder get() = BrowseFilteringState.getInstance().folder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_manual_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sub-folder is null when none is chosen.
        val subFolder = BrowseFilteringState.getInstance().subFolder as? Subfolder
        // For example, folder "Sales" with sub-folder "Guides" gives "Sales / Guides"; with no
        // sub-folder it is just "Sales".
        binding.roomName.text = listOfNotNull(
            if (folder is Folder.FolderAll) getString(R.string.all_manuals_title) else folder.displayName,
            subFolder?.getTitle(requireContext())
        ).joinToString(" / ")
        // Folder settings are for the folder's owner and sub-owners.
        binding.folderSettingButton.setText(R.string.room_manage)
        // An id above zero excludes the "All manuals" and "Bookmark" rows. Library folders never
        // show the button.
        binding.folderSettingButton.visibility =
            if (folder.id > 0 && !folder.isLibrary && folder.hasSubOwnerAuthority()) View.VISIBLE else View.GONE
        binding.folderSettingButton.setOnClickListener {
            startActivity(FolderManageActivity.createIntent(requireContext(), folder, false))
        }
        binding.searchBar.setListener(object : BrowseManualSearchBarWithQrCodeButton.SearchListener {
            // If the left pane is not present, nothing is started.
            override fun onQrCodeButtonClicked() {
                // The left pane takes the scanner's result and opens the manual.
                requireActivity().supportFragmentManager.findFragmentById(R.id.left_side_folder_list)
                    ?.startActivityForResult(IntentIntegrator(requireActivity()).createScanIntent(), IntentIntegrator.REQUEST_CODE)
            }

            override fun onSearchExecuted(key: String) {
                searchKey = key
                loadManuals(0)
            }

            override fun onSearchCanceled() {
                searchKey = null
                loadManuals(0)
            }
        })
        binding.sortBar.setListener(object : ManualSortBar.Listener {
            // The next state is not used here; the reload starts again from the first page.
            override fun onSortStateChanged(nextState: BrowseListOrder) {
                loadManuals(0)
            }
        })
        binding.manualListView.layoutManager = LinearLayoutManager(requireContext())
        binding.swipeRefreshLayout.setOnRefreshListener { loadManuals(0) }
        loadManuals(0)
    }

    override fun onDestroyView() {
        // clear (not dispose) keeps the container usable when this fragment's view is created
        // again.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Loads the page that starts at position; position 0 starts the list again.
     */
    private fun loadManuals(position: Int) {
        // Drops any page still in flight, so an older response cannot land after a newer request.
        disposables.clear()
        disposables.add(BrowseListDao.getItems(position, AbstractTeachmeContentsDao.PAGING_SIZE, requireActivity(),
            BrowseFilteringState.getInstance(), searchKey)
            .map { items -> items.map { (it as TeachmeContents).toManualSummary() } }
            .doOnAsync({ binding.swipeRefreshLayout.isRefreshing = true },
                { binding.swipeRefreshLayout.isRefreshing = false })
            .subscribe({ page ->
                if (position == 0) {
                    // A fresh adapter is given the emptied list, which is why a new search or sort
                    // never mixes with old rows.
                    manuals.clear()
                    adapter = ManualListAdapter(requireContext(), manuals, binding.manualListView, folder.isLibrary, this, this)
                    binding.manualListView.adapter = adapter
                }
                adapter?.addToTail(page)
                binding.listEmptyView.visibility = if (manuals.isEmpty()) View.VISIBLE else View.GONE
            }, { error -> ErrorDialogManager.showCommonErrorDialog(error, requireActivity()) }))
    }

    override fun onLoadMore() {
        // The next page starts after the rows held; with 40 loaded, the request starts at position
        // 40.
        loadManuals(manuals.size)
    }

    override fun onManualSelected(position: Int, manualSummary: ManualSummary) {
        // A library manual opens in library mode, which needs the library folder's id.
        val familyId = manualSummary.cover.familyId
        startActivity(if (folder.isLibrary) BrowseContentsActivity.createLibraryIntent(requireContext(), familyId, folder.id)
            else BrowseContentsActivity.createIntent(requireContext(), familyId))
    }
}
