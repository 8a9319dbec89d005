/*
 * Starts a fresh manual load on the given fragment's view model whenever invoked.
 */
package jp.cylevia.teachme_biz.presentation.manual

class RecentlyViewedLoadManualsAction(
    private val fragment: RecentlyViewedPublishedManualListFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.loadManuals()
    }
}
