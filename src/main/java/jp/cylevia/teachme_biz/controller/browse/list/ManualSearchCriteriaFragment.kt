/*
 * Edits search criteria held by ManualSearchCriteriaViewModel and hands them back to
 * ManualSearchCriteriaActivity. On first creation it resets the view model to defaults and then
 * loads the criteria from the arguments; the view model's button bindings call back into this
 * fragment. Folder and sub-folder are chosen on other screens through two result launchers, and
 * dates through a date dialog bounded by the other date. On search it writes the keyword in, sets
 * RESULT_OK with the criteria and the folder, and finishes the activity.
 */
package jp.cylevia.teachme_biz.controller.browse.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import dagger.android.support.AndroidSupportInjection

import java.util.Calendar

import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableFolderSelectActivity
import jp.cylevia.teachme_biz.controller.browse.list.search.SearchableSubfolderSelectActivity
import jp.cylevia.teachme_biz.databinding.FragmentManualSearchCriteriaBinding
import jp.cylevia.teachme_biz.model.modelobject.Folder
import jp.cylevia.teachme_biz.model.modelobject.KeywordTarget
import jp.cylevia.teachme_biz.model.modelobject.SearchCriteria
import jp.cylevia.teachme_biz.model.modelobject.SubFolder
import jp.cylevia.teachme_biz.widget.ClearableDatePickerDialogFragment

/**
 * Keyword target (all, title, tags), folder, sub-folder and publish date range of a search. The
 * buttons are bound to ManualSearchCriteriaViewModel, which calls back here.
 */
class ManualSearchCriteriaFragment : Fragment(), ManualSearchCriteriaViewModelCallback {

    /**
     * Set by injection in onAttach and first used in onViewCreated.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: FragmentManualSearchCriteriaBinding

    private lateinit var viewModel: ManualSearchCriteriaViewModel

    /**
     * Registered as the fragment is constructed, since the Activity Result API needs registration
     * before the fragment is started.
     */
    private val folderLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onFolderResult(it) }

    private val subfolderLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onSubfolderResult(it) }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so viewModelFactory is set before any later
        // lifecycle step.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentManualSearchCriteriaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the view model and its values outlive a recreation of the
        // view.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ManualSearchCriteriaViewModel::class.java)
        // Set again on each view creation, so callbacks reach the current fragment instance.
        viewModel.setCallback(this)
        // On recreation the view model already holds the edited values, so the reset and the
        // arguments are skipped.
        if (savedInstanceState == null) {
            // Defaults first, then whatever the result screen searched with.
            viewModel.clickClear()
            (requireArguments().getSerializable(ManualSearchCriteriaActivity.EXTRA_SEARCH_CRITERIA) as SearchCriteria?)
                ?.let { viewModel.setSearchCriteria(it) }
        }

        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.searchBar.enableKeepKeyword()

        // Each change of the keyword target redraws the three buttons.
        viewModel.keywordTarget.observe(viewLifecycleOwner) { showKeywordTarget(it) }
    }

    private fun showKeywordTarget(target: KeywordTarget?) {
        // All three are cleared first so at most one stays selected.
        binding.keywordAllButton.unselect()
        binding.keywordOnlyTitleButton.unselect()
        binding.keywordOnlyTagButton.unselect()
        when (target) {
            KeywordTarget.ALL -> binding.keywordAllButton.select()
            KeywordTarget.ONLY_TITLE -> binding.keywordOnlyTitleButton.select()
            KeywordTarget.ONLY_TAG -> binding.keywordOnlyTagButton.select()
            null -> {
                // nothing chosen yet
            }
        }
    }

    private fun onFolderResult(result: ActivityResult) {
        // A cancelled picker or a result without a folder leaves the criteria unchanged.
        if (result.resultCode != Activity.RESULT_OK) return
        val folder = result.data?.getSerializableExtra(SearchableFolderSelectActivity.EXTRA_FOLDER) as Folder?
            ?: return
        // A sub-folder belongs to one folder, so a new folder drops it.
        if (folder != viewModel.folder.value) {
            viewModel.subfolder.value = null
        }
        viewModel.folder.value = folder
    }

    private fun onSubfolderResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val subfolder = result.data?.getSerializableExtra(SearchableSubfolderSelectActivity.EXTRA_SUBFOLDER) as SubFolder?
            ?: return
        viewModel.subfolder.value = subfolder
    }

    override fun onFolderClicked() {
        folderLauncher.launch(SearchableFolderSelectActivity.createIntent(requireContext(), viewModel.folder.value))
    }

    override fun onSubfolderClicked() {
        // Without a folder there are no sub-folders to offer, so the click does nothing.
        val folder = viewModel.folder.value ?: return
        subfolderLauncher.launch(
            SearchableSubfolderSelectActivity.createIntent(
                requireContext(),
                ArrayList<SubFolder>(folder.subfolders),
                viewModel.subfolder.value
            )
        )
    }

    override fun onPublishStartDateClicked() {
        // The start date may go no later than the end date; a null end leaves it open.
        showDatePicker(viewModel.startDate.value, null, viewModel.endDate.value) {
            viewModel.startDate.value = it
        }
    }

    override fun onPublishEndDateClicked() {
        // The end date may go no earlier than the start date; a null start leaves it open.
        showDatePicker(viewModel.endDate.value, viewModel.startDate.value, null) {
            viewModel.endDate.value = it
        }
    }

    /**
     * The start date cannot be after the end date and the other way round; "clear" sets null.
     */
    private fun showDatePicker(
        current: Calendar?,
        minDate: Calendar?,
        maxDate: Calendar?,
        onDecided: (Calendar?) -> Unit
    ) {
        ClearableDatePickerDialogFragment().apply {
            setInitialValue(current)
            setAvailableDate(minDate, maxDate)
            setListener(object : ClearableDatePickerDialogFragment.EventListener {
                override fun onSelectedAt(year: Int, monthOfYear: Int, dayOfMonth: Int) {
                    onDecided(Calendar.getInstance().apply {
                        // clear() drops the time of day, so the date is midnight with zero
                        // milliseconds; monthOfYear goes to Calendar.set unchanged, which counts
                        // months from 0.
                        clear()
                        set(year, monthOfYear, dayOfMonth)
                    })
                }

                override fun onClearClicked() {
                    // Clear hands null to onDecided, which removes that end of the range.
                    onDecided(null)
                }
            })
        }.show(childFragmentManager, DATE_PICKER_TAG)
    }

    override fun onKeywordAllClicked() {
        viewModel.updateKeywordTarget(KeywordTarget.ALL)
    }

    override fun onKeywordOnlyTitleClicked() {
        viewModel.updateKeywordTarget(KeywordTarget.ONLY_TITLE)
    }

    override fun onKeywordOnlyTagClicked() {
        viewModel.updateKeywordTarget(KeywordTarget.ONLY_TAG)
    }

    /**
     * The keyword is what the search bar shows now, typed or not.
     */
    override fun onSearchClicked(searchCriteria: SearchCriteria) {
        // Overwrites whatever keyword the criteria held.
        searchCriteria.keyword = binding.searchBar.getText()
        val activity = requireActivity()
        activity.setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(ManualSearchCriteriaActivity.EXTRA_SEARCH_CRITERIA, searchCriteria)
            // The folder goes in its own extra, read from the view model, beside the criteria.
            putExtra(ManualSearchCriteriaActivity.EXTRA_FOLDER, viewModel.folder.value)
        })
        activity.finish()
    }

    companion object {
        private const val DATE_PICKER_TAG = "search_criteria_date_picker"

        /**
         * arguments is never null afterwards, so requireArguments in onViewCreated does not throw;
         * an empty bundle gives no criteria and only the defaults apply.
         */
        fun newInstance(arguments: Bundle?): ManualSearchCriteriaFragment =
            ManualSearchCriteriaFragment().apply { this.arguments = arguments ?: Bundle() }
    }
}
