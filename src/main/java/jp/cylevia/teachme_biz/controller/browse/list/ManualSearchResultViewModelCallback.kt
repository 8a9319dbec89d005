/*
 * Receives search results, errors and progress from ManualSearchResultViewModel. First-page and
 * next-page results arrive through separate methods.
 */
package jp.cylevia.teachme_biz.controller.browse.list

import jp.cylevia.teachme_biz.domain.ManualSummary

interface ManualSearchResultViewModelCallback {

    fun onSuccessSearchManual(orderList: List<ManualSummary>)

    fun onFailedSearchManual(throwable: Throwable)

    fun onDetailedSearchClicked()

    fun onStartAsyncProcess()

    fun onFinishAsyncProcess()

    fun onSuccessSearchMoreManuals(orderList: List<ManualSummary>)
}
