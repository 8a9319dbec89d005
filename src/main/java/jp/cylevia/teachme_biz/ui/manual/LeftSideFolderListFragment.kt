package jp.cylevia.teachme_biz.ui.manual

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.zxing.integration.android.IntentIntegrator

import dagger.android.support.AndroidSupportInjection

import io.reactivex.disposables.Disposable

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.communication.v1.ErrorDialogManager
import jp.cylevia.teachme_biz.controller.browse.content.BrowseContentsActivity
import jp.cylevia.teachme_biz.controller.browse.list.AbstractExpandableRecyclerViewAdapter
import jp.cylevia.teachme_biz.controller.browse.list.BrowseManualActivitiesHelper
import jp.cylevia.teachme_biz.controller.browse.list.ExpandableFolderRecyclerViewAdapter
import jp.cylevia.teachme_biz.controller.browse.list.ExpandableRecyclerViewItem
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultActivity
import jp.cylevia.teachme_biz.controller.browse.list.filter.BrowseFilteringState
import jp.cylevia.teachme_biz.controller.browse.list.filter.FolderFilterActivity
import jp.cylevia.teachme_biz.controller.room.Subfolder
import jp.cylevia.teachme_biz.controller.util.LogUtil
import jp.cylevia.teachme_biz.databinding.FragmentBrowseFolderListBinding
import jp.cylevia.teachme_biz.model.modelobject.Folder
import jp.cylevia.teachme_biz.repository.IFolderRepository
import jp.cylevia.teachme_biz.ui.doOnAsync
import jp.cylevia.teachme_biz.widget.BrowseManualSearchBarWithQrCodeButton

/**
 * Tablet left pane: "All manuals", "Bookmark", the folders by section (private, shared, library)
 * with their sub-folders opening below a tapped folder. The choice becomes the browse filter
 * (BrowseFilteringState) that the manual list (ManualListFragment) beside the pane reads; "Bookmark" shows the
 * bookmark list there.
 */
class LeftSideFolderListFragment : Fragment(), LeftSideFolderListViewModelCallback,
    AbstractExpandableRecyclerViewAdapter.OnSubFolderSelectListener,
    ExpandableFolderRecyclerViewAdapter.BookmarkSelectListener {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: LeftSideFolderListViewModel

    lateinit var folderRepository: IFolderRepository

    lateinit var binding: FragmentBrowseFolderListBinding

    private var refreshDisposable: Disposable? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_browse_folder_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.callback = this

        // Course and help entries are not part of this pane's jobs.
        binding.trainingButton.visibility = View.GONE
        binding.trainingButtonBudge.visibility = View.GONE
        binding.browseListHelpButton.visibility = View.GONE

        binding.browseFolderRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.swipeRefreshLayout.setOnRefreshListener { refreshFolders() }
        binding.searchBar.setListener(object : BrowseManualSearchBarWithQrCodeButton.SearchListener {
            override fun onQrCodeButtonClicked() {
                // Started from this fragment so that the result comes back to onActivityResult here.
                startActivityForResult(
                    IntentIntegrator(requireActivity()).createScanIntent(),
                    IntentIntegrator.REQUEST_CODE
                )
            }

            override fun onSearchExecuted(key: String) {
                val state = BrowseFilteringState.getInstance()
                // Rows such as "All manuals" and "Bookmark" have no real id and search every folder.
                val folder = state.folder?.takeIf { it.id > 0 }
                startActivity(
                    ManualSearchResultActivity.createIntent(
                        requireContext(),
                        key,
                        folder,
                        if (folder != null) state.subFolder else null
                    )
                )
            }

            override fun onSearchCanceled() {
                // the folder tree is not filtered by the keyword
            }
        })

        showFolders()
    }

    override fun onDestroyView() {
        refreshDisposable?.dispose()
        refreshDisposable = null
        super.onDestroyView()
    }

    /**
     * Builds the tree from the saved folder list; the row of the current filter is selected.
     */
    private fun showFolders() {
        val items: MutableList<ExpandableRecyclerViewItem> =
            FolderFilterActivity.getItems(requireContext(), true, true, true).toMutableList()
        val state = BrowseFilteringState.getInstance()
        binding.browseFolderRecyclerView.adapter = ExpandableFolderRecyclerViewAdapter(
            items,
            this,
            this,
            viewModel,
            state.folder?.id ?: -1,
            state.subFolder?.id ?: -1
        )
    }

    /**
     * Pull to refresh: fetches the folders again (saved as rooms_json) and rebuilds the tree.
     */
    private fun refreshFolders() {
        refreshDisposable?.dispose()
        refreshDisposable = folderRepository.refreshRoomRepositoryNoBlocking()
            .doOnAsync({ binding.swipeRefreshLayout.isRefreshing = true },
                { binding.swipeRefreshLayout.isRefreshing = false })
            .subscribe({ showFolders() }, { error ->
                LogUtil.stackTrace(error)
                ErrorDialogManager.showCommonErrorDialog(error, requireActivity())
            })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != IntentIntegrator.REQUEST_CODE) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        // A cancelled scan or a code that is not a manual URL opens nothing.
        val familyId = try {
            BrowseManualActivitiesHelper.findFamilyIdFromActivityResult(requestCode, resultCode, data).toInt()
        } catch (e: RuntimeException) {
            LogUtil.stackTrace(e)
            return
        }
        startActivity(BrowseContentsActivity.createIntent(requireContext(), familyId))
    }

    override fun onStartLoadingFolder() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun onFinishLoadingFolder() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onInitializeFinished(position: Int) {
        if (position >= 0) {
            binding.browseFolderRecyclerView.scrollToPosition(position)
        }
    }

    override fun onFolderSelected(folder: Folder) {
        BrowseFilteringState.setFolder(folder)
        BrowseFilteringState.setSubFolder(null)
        BrowseFilteringState.commit()
        showChoice(R.id.manualListFragment)
    }

    override fun onSubFolderSelected(folder: Folder, subFolder: Subfolder) {
        BrowseFilteringState.setFolder(folder)
        BrowseFilteringState.setSubFolder(subFolder)
        BrowseFilteringState.commit()
        showChoice(R.id.manualListFragment)
    }

    override fun onBookmarkSelected() {
        BrowseFilteringState.setFolder(Folder.Bookmark())
        BrowseFilteringState.setSubFolder(null)
        BrowseFilteringState.commit()
        showChoice(R.id.bookmarkListFragment)
    }

    /**
     * The content area beside the pane shows the choice, in place of the one shown before (home stays below).
     */
    private fun showChoice(destination: Int) {
        val navController = (parentFragmentManager.findFragmentById(R.id.app_contents_container) as NavHostFragment).navController
        navController.navigate(destination, null,
            NavOptions.Builder().setPopUpTo(navController.graph.startDestination, false).build())
    }
}
