/*
 * A function object that, when invoked, asks the fragment's viewModel to load the folder list.
 */
package jp.cylevia.teachme_biz.presentation.folder

class FolderListLoadAction(private val fragment: FolderListFragment) : () -> Unit {
    override fun invoke() {
        // フォルダー一覧の取得
        fragment.viewModel.loadFolders()
    }
}
