package jp.cylevia.teachme_biz.presentation.folder

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.android.support.AndroidSupportInjection
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultActivity
import jp.cylevia.teachme_biz.databinding.FragmentFolderBinding
import jp.cylevia.teachme_biz.presentation.autoCleared
import jp.cylevia.teachme_biz.presentation.common.error.CommonListError
import jp.cylevia.teachme_biz.presentation.common.error.ManualError
import jp.cylevia.teachme_biz.presentation.common.error.TmbError
import jp.cylevia.teachme_biz.presentation.common.list.CommonDividerItemDecoration
import jp.cylevia.teachme_biz.presentation.folder.model.FolderViewData
import jp.cylevia.teachme_biz.widget.CommonProgressDialogFactory
import jp.cylevia.teachme_biz.widget.CommonSearchBar

/**
 * "All folders" tab: the folders of the user. A folder with sub-folders opens
 * SubFolderListFragment, any other its published manuals (FolderListItemSelectedListener).
 */
class FolderListFragment : Fragment(), FolderListViewModel.Callback {

    lateinit var viewModelFactory: FolderListViewModel.Factory

    /**
     * Read by FolderListLoadAction (retry).
     */
    val viewModel: FolderListViewModel by createViewModelLazy(
        FolderListViewModel::class,
        FragmentViewModelStoreProvider(FragmentSelfProvider(this)),
        factoryProducer = { FolderListViewModel.provideFactory(viewModelFactory, this) }
    )

    private var binding by autoCleared<FragmentFolderBinding>()

    private var progressDialog: ProgressDialog? = null

    override fun onAttach(context: Context) {
        // Sets viewModelFactory before the view model is first read.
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
        binding = FragmentFolderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fragmentFolderList.layoutManager = LinearLayoutManager(requireContext())
        binding.fragmentFolderList.addItemDecoration(CommonDividerItemDecoration(requireContext()))
        binding.searchBar.setListener(object : CommonSearchBar.SearchListener {
            override fun onSearchExecuted(key: String) {
                startActivity(ManualSearchResultActivity.createIntent(requireContext(), key))
            }

            override fun onSearchCanceled() {
                // nothing to restore: the folder list is not filtered by the keyword
            }
        })

        observeViewModel()

        // The folders load when the view model is created; opening the tab the first time also
        // confirms that the session is still valid.
        if (viewModel.firstDisplay) {
            viewModel.firstDisplay = false
            viewModel.confirmAuthority()
        }
    }

    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    private fun observeViewModel() {
        viewModel.folderList.observe(viewLifecycleOwner) { showFolders(it) }
        viewModel.isLoading.observe(viewLifecycleOwner) { showLoading(it == true) }
        viewModel.error.observe(viewLifecycleOwner) { error ->
            when (error) {
                is CommonListError -> CommonListError.action(
                    error,
                    requireActivity(),
                    binding.snackBarLayout,
                    FolderListLoadAction(this)
                )
                is ManualError -> ManualError.action(error, binding.snackBarLayout)
                else -> {
                    // no error, or one without a display
                }
            }
        }
    }

    private fun showFolders(folders: List<FolderViewData>) {
        binding.fragmentFolderList.adapter =
            FolderListViewAdapter(folders, FolderListItemSelectedListener(this))
    }

    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            if (progressDialog == null) {
                progressDialog = CommonProgressDialogFactory.create(requireContext()).apply { show() }
            }
        } else {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    /**
     * The session check failed: shown like a list error (a session error asks to log in again).
     */
    override fun onAuthorityError(error: Throwable) {
        if (view == null) return
        val listError = CommonListError.convert(error, !viewModel.folderList.value.isNullOrEmpty())
        CommonListError.action(listError, requireActivity(), binding.snackBarLayout, FolderListLoadAction(this))
        CommonListError.actionOnce(listError, requireActivity(), binding.snackBarLayout)
    }

    /**
     * One-off side effects of a failed load; the error LiveData drives what stays on screen.
     */
    override fun onError(error: TmbError) {
        if (view == null) return
        if (error is CommonListError) {
            CommonListError.actionOnce(error, requireActivity(), binding.snackBarLayout)
        }
    }
}
