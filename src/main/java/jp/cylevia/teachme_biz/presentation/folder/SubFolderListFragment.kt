/*
 * Shows the sub-folders of one folder and moves to the published manual list of the row that is
 * tapped. The folder id and name come from the navigation arguments, which build the view model
 * and set the title. The view model sends its results back in three ways: a list that rebuilds the
 * adapter, a loading flag that drives one progress dialog, and an error LiveData whose retry loads
 * the same folder again. One-off error effects arrive through onError, and row taps arrive through
 * the adapter listener this fragment implements.
 */
package jp.cylevia.teachme_biz.presentation.folder

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.android.support.AndroidSupportInjection
import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.controller.browse.list.ManualSearchResultActivity
import jp.cylevia.teachme_biz.databinding.FragmentSubfolderBinding
import jp.cylevia.teachme_biz.presentation.autoCleared
import jp.cylevia.teachme_biz.presentation.common.error.CommonListError
import jp.cylevia.teachme_biz.presentation.common.error.ManualError
import jp.cylevia.teachme_biz.presentation.common.error.TmbError
import jp.cylevia.teachme_biz.presentation.common.list.CommonDividerItemDecoration
import jp.cylevia.teachme_biz.presentation.folder.model.SubFolderListItemViewData
import jp.cylevia.teachme_biz.presentation.manual.model.SubFolderType
import jp.cylevia.teachme_biz.widget.CommonProgressDialogFactory
import jp.cylevia.teachme_biz.widget.CommonSearchBar

/**
 * The sub-folders of one folder plus a "no sub-folder" row; a row opens the published manuals
 * of that sub-folder (or of the manuals without one).
 */
class SubFolderListFragment : Fragment(), SubFolderListViewModel.Callback,
    SubFolderListViewAdapter.OnItemSelectedListener {

    /**
     * Set by the injection in onAttach. The viewModels factory lambda reads it only when viewModel
     * is first accessed in onViewCreated, so it is set by then.
     */
    lateinit var viewModelFactory: SubFolderListViewModel.Factory

    /**
     * Lazy, so the bundle is read only when first needed. requireArguments throws if the fragment
     * was created without arguments.
     */
    private val args: SubFolderListFragmentArgs by lazy {
        SubFolderListFragmentArgs.fromBundle(requireArguments())
    }

    /**
     * The factory gets the folder id from the arguments, and this fragment as the receiver of
     * onError.
     */
    val viewModel: SubFolderListViewModel by viewModels {
        SubFolderListViewModel.provideFactory(viewModelFactory, args.folderId, this)
    }

    private var binding by autoCleared<FragmentSubfolderBinding>()

    private var progressDialog: ProgressDialog? = null

    override fun onAttach(context: Context) {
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
        binding = FragmentSubfolderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title comes from the arguments rather than the loaded data, so it shows before the
        // list arrives.
        binding.topNavigation.setTitle(args.folderName)
        binding.fragmentSubfolderList.layoutManager = LinearLayoutManager(requireContext())
        binding.fragmentSubfolderList.addItemDecoration(CommonDividerItemDecoration(requireContext()))
        binding.searchBar.setListener(object : CommonSearchBar.SearchListener {
            override fun onSearchExecuted(key: String) {
                startActivity(ManualSearchResultActivity.createIntent(requireContext(), key))
            }

            override fun onSearchCanceled() {
                // the sub-folder list is not filtered by the keyword
            }
        })

        // Each emitted list builds a new adapter with this fragment as its listener. Row taps
        // therefore end in onSubFolderSelected or onSubFolderNotSetSelected.
        viewModel.subFolderList.observe(viewLifecycleOwner) {
            binding.fragmentSubfolderList.adapter = SubFolderListViewAdapter(it, this)
        }
        // A null value counts as not loading.
        viewModel.isLoading.observe(viewLifecycleOwner) { showLoading(it == true) }
        viewModel.error.observe(viewLifecycleOwner) { error ->
            when (error) {
                is CommonListError -> CommonListError.action(error, requireActivity(), binding.snackBarLayout) {
                    // Retry reloads the same folder id the screen was opened with.
                    viewModel.loadSubFolderList(args.folderId)
                }
                is ManualError -> ManualError.action(error, binding.snackBarLayout)
                else -> {
                    // nothing to show
                }
            }
        }
    }

    override fun onDestroyView() {
        // The dialog would otherwise stay open after the view is gone.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    /**
     * At most one dialog exists. Repeated true values reuse it, and false dismisses and forgets
     * it, so the next load creates a new one.
     */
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
     * One-off side effects of a failed load; the error LiveData drives what stays on screen.
     */
    override fun onError(error: TmbError) {
        // The view model can report after the view is destroyed. binding would throw then, so such
        // errors are dropped.
        if (view == null) return
        if (error is CommonListError) {
            CommonListError.actionOnce(error, requireActivity(), binding.snackBarLayout)
        }
    }

    override fun onSubFolderSelected(item: SubFolderListItemViewData.SubFolderItem) {
        // Opens the published manuals of the chosen sub-folder, titled with its name.
        findNavController().navigate(
            SubFolderListFragmentDirections.actionSubfolderFragmentToPublishedManualListFragment(
                item.folderId,
                item.name,
                SubFolderType.Id(item.subFolderId)
            )
        )
    }

    override fun onSubFolderNotSetSelected(item: SubFolderListItemViewData.SubFolderNotSetItem) {
        // This row has no sub-folder id, so it passes SubFolderType.NotSet and a fixed title from
        // resources.
        findNavController().navigate(
            SubFolderListFragmentDirections.actionSubfolderFragmentToPublishedManualListFragment(
                item.folderId,
                getString(R.string.subfolder_unset_title),
                SubFolderType.NotSet
            )
        )
    }
}
