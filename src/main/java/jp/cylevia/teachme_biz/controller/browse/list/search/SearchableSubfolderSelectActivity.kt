/*
 * Lets the user choose a sub-folder from a list passed in the intent and returns it when OK is
 * pressed. onCreate reads the list, takes the current choice from the intent on a first creation
 * or from the kept view model after a re-creation, and gives both to the view model together with
 * this activity as its callback. The view model answers through onInitialized and
 * onSubfolderSearched, and both rebuild the list in showSubfolders. The search bar filters the
 * list through the view model. Tapping a row only records the choice; OK finishes with it as the
 * result.
 */
package jp.cylevia.teachme_biz.controller.browse.list.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.android.AndroidInjection

import jp.cylevia.teachme_biz.R
import jp.cylevia.teachme_biz.databinding.ActivitySearchableSubfolderSelectBinding
import jp.cylevia.teachme_biz.model.modelobject.SubFolder
import jp.cylevia.teachme_biz.widget.CommonSearchBar

/**
 * Picks the sub-folder of a detailed search among the sub-folders of the chosen folder, with
 * "All" first and "No sub-folder" last. OK finishes with the choice in EXTRA_SUBFOLDER.
 */
class SearchableSubfolderSelectActivity : AppCompatActivity(), SearchableSubfolderSelectViewModelCallback,
    SearchableSubfolderSelectAdapter.SelectListener {

    /**
     * Read in onCreate to build the view model, so it must be set before then.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory

    private lateinit var binding: ActivitySearchableSubfolderSelectBinding

    private lateinit var viewModel: SearchableSubfolderSelectViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_searchable_subfolder_select)
        binding.lifecycleOwner = this

        viewModel = ViewModelProvider(this, viewModelProvider).get(SearchableSubfolderSelectViewModel::class.java)
        // The binding gets the view model before initialize runs, so the bound views already see
        // the state it sets.
        binding.setViewModel(viewModel)

        binding.folderList.layoutManager = LinearLayoutManager(this)
        binding.searchBar.setListener(object : CommonSearchBar.SearchListener {
            override fun onSearchExecuted(key: String) {
                // The filtered list comes back through onSubfolderSearched.
                viewModel.searchSubfolder(key)
            }

            override fun onSearchCanceled() {
                viewModel.cancelSearch()
            }
        })

        // A missing list becomes an empty list, so initialize still runs and the screen shows no
        // sub-folders.
        @Suppress("UNCHECKED_CAST")
        val subfolders = intent.getSerializableExtra(EXTRA_SUBFOLDERS) as ArrayList<SubFolder>? ?: arrayListOf()
        // After a re-creation the kept view model still holds the choice made before.
        val selected = if (savedInstanceState == null) {
            intent.getSerializableExtra(EXTRA_SUBFOLDER) as SubFolder?
        } else {
            viewModel.selectedSubfolder
        }
        // The callback is passed on every creation, so a re-created activity takes over from the
        // destroyed one.
        viewModel.initialize(subfolders, this, selected)
    }

    /**
     * The selectedSubfolder argument is not used; showSubfolders reads the choice from the view
     * model.
     */
    override fun onInitialized(subfolders: List<SubFolder>, selectedSubfolder: SubFolder) {
        showSubfolders(subfolders)
    }

    override fun onSubfolderSearched(subfolders: List<SubFolder>) {
        showSubfolders(subfolders)
    }

    /**
     * The current choice is marked when it is in the shown list.
     */
    private fun showSubfolders(subfolders: List<SubFolder>) {
        // The flags are cleared first so that a flag left on an object marks nothing; only
        // updateSelectedItem below marks a row.
        subfolders.forEach { it.isSelected = false }
        val adapter = SearchableSubfolderSelectAdapter(subfolders, this)
        binding.folderList.adapter = adapter
        // The lookup uses equals and returns -1 when the choice is filtered out or null, and then
        // no row is marked.
        val selectedPosition = subfolders.indexOf(viewModel.selectedSubfolder)
        if (selectedPosition >= 0) {
            adapter.updateSelectedItem(selectedPosition)
        }
    }

    override fun onSubfolderSelected(subFolder: SubFolder) {
        // Only records the choice; nothing is returned until OK. This same field is read again
        // after a re-creation.
        viewModel.selectedSubfolder = subFolder
    }

    override fun onOkClicked(subfolder: SubFolder) {
        // The result uses the same key as the input extra, so the caller reads it with
        // EXTRA_SUBFOLDER.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_SUBFOLDER, subfolder))
        finish()
    }

    companion object {
        /** The sub-folders of the chosen folder. */
        const val EXTRA_SUBFOLDERS = "subfolders"

        /** The sub-folder chosen so far (in) and the chosen one (result). */
        const val EXTRA_SUBFOLDER = "subfolder"

        @JvmStatic
        fun createIntent(context: Context, subfolders: ArrayList<SubFolder>, selectedSubfolder: SubFolder?): Intent =
            Intent(context, SearchableSubfolderSelectActivity::class.java).apply {
                // The list is always added, even when empty; the current choice is added only when
                // it is not null.
                putExtra(EXTRA_SUBFOLDERS, subfolders)
                selectedSubfolder?.let { putExtra(EXTRA_SUBFOLDER, it) }
            }
    }
}
