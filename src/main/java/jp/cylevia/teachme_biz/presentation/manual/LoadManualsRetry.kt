/*
 * Retry action that reruns the fragment's ViewModel loadManuals, clearing and refetching the list.
 */
package jp.cylevia.teachme_biz.presentation.manual

private class LoadManualsRetry(private val fragment: PublishedManualListFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.loadManuals()
    }
}
