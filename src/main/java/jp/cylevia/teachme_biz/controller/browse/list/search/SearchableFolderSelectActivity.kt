/*
 * Lets the user choose a folder and returns it when OK is pressed. onCreate seeds the view model's
 * choice from the intent only on a first creation and then asks the view model for the full list.
 * The view model answers through onFolderInitialized and onFolderSearched, and both rebuild the
 * list in showFolders. The search bar filters the list by name, and cancelling the search loads
 * the full list again. Tapping a row only records the choice in the view model; the activity
 * finishes with a result only when the OK callback arrives.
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
import jp.cylevia.teachme_biz.databinding.ActivitySearchableFolderSelectBinding
import jp.cylevia.teachme_biz.model.modelobject.Folder
import jp.cylevia.teachme_biz.ui.setting.folder.FolderListDialogAdapter
import jp.cylevia.teachme_biz.widget.CommonSearchBar

/**
 * Picks the folder of a detailed search from the saved folder list ("All" first, no library),
 * with a search bar that filters it by name. OK finishes with the chosen folder in EXTRA_FOLDER.
 */
class SearchableFolderSelectActivity : AppCompatActivity(), SearchableFolderSelectViewModelCallback,
    FolderListDialogAdapter.OnFolderSelectListener {

    /**
     * Read in onCreate to build the view model, so it must be set before then.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory

    private lateinit var binding: ActivitySearchableFolderSelectBinding

    private lateinit var viewModel: SearchableFolderSelectViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_searchable_folder_select)
        binding.lifecycleOwner = this

        viewModel = ViewModelProvider(this, viewModelProvider).get(SearchableFolderSelectViewModel::class.java)
        viewModel.callback = this
        // After a re-creation the kept view model already holds the current choice, so the
        // intent's folder is not applied again.
        if (savedInstanceState == null) {
            (intent.getSerializableExtra(EXTRA_FOLDER) as Folder?)?.let { viewModel.updateSelectedFolder(it) }
        }
        binding.setViewModel(viewModel)

        binding.folderList.layoutManager = LinearLayoutManager(this)
        binding.searchBar.setListener(object : CommonSearchBar.SearchListener {
            override fun onSearchExecuted(key: String) {
                viewModel.searchFolders(this@SearchableFolderSelectActivity, key)
            }

            override fun onSearchCanceled() {
                // Cancelling the search loads the full list again instead of keeping the filtered
                // one.
                viewModel.initFolders(this@SearchableFolderSelectActivity)
            }
        })

        // Loads the full list on every creation; the result arrives in onFolderInitialized.
        viewModel.initFolders(this)
    }

    /**
     * The folder argument is not used; showFolders reads the choice from the view model.
     */
    override fun onFolderInitialized(filterFolders: List<Folder>, folder: Folder) {
        showFolders(filterFolders)
    }

    override fun onFolderSearched(filterFolders: List<Folder>) {
        showFolders(filterFolders)
    }

    /**
     * The current choice is marked when it is in the shown list.
     */
    private fun showFolders(folders: List<Folder>) {
        // The flags are cleared first so that a flag left on a folder object marks nothing; only
        // updateSelectedItem below marks a row.
        folders.forEach { it.isSelected = false }
        val adapter = FolderListDialogAdapter(folders, this, true)
        binding.folderList.adapter = adapter
        // The lookup uses equals and returns -1 when the chosen folder is not in the shown list.
        // For example, a search that hides the chosen folder leaves every row unmarked.
        val selectedPosition = folders.indexOf(viewModel.selectedFolder)
        if (selectedPosition >= 0) {
            adapter.updateSelectedItem(selectedPosition)
        }
    }

    override fun onFolderSelected(folder: Folder) {
        // Only records the choice; nothing is returned until OK.
        viewModel.updateSelectedFolder(folder)
    }

    override fun onFolderAddSelected(folder: Folder) {
        // this list has no "add folder" row
    }

    override fun onOkClicked(folder: Folder) {
        // The result uses the same key as the input extra, so the caller reads it with
        // EXTRA_FOLDER.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_FOLDER, folder))
        finish()
    }

    companion object {
        /** The folder chosen so far (in) and the chosen folder (result). */
        const val EXTRA_FOLDER = "folder"

        @JvmStatic
        fun createIntent(context: Context, selectedFolder: Folder?): Intent =
            Intent(context, SearchableFolderSelectActivity::class.java).apply {
                // With no folder the extra is left out, and the view model keeps its own initial
                // choice.
                selectedFolder?.let { putExtra(EXTRA_FOLDER, it) }
            }
    }
}
