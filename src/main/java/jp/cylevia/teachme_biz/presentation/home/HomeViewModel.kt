/*
 * Loads the home screen's recently viewed and recently updated manual lists into LiveData that the
 * UI observes, and does nothing while the stored login state is logged out. loadManuals runs in
 * viewModelScope and sets isLoading to true. It then calls the two use cases one after the other,
 * converting each result into item models. Any failure other than cancellation is logged and
 * handed to callback. Because callback is lateinit, it must be assigned before a load can fail, or
 * reading it throws.
 */
package jp.cylevia.teachme_biz.presentation.home

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.cylevia.teachme_biz.application.manual.GetRecentlyUpdatedManualUseCase
import jp.cylevia.teachme_biz.application.manual.GetRecentlyViewedManualUseCase
import jp.cylevia.teachme_biz.commons.kvs.model.LoginState
import jp.cylevia.teachme_biz.commons.kvs.util.loginState
import jp.cylevia.teachme_biz.controller.util.LogUtil
import jp.cylevia.teachme_biz.presentation.home.model.RecentlyUpdatedManualItem
import jp.cylevia.teachme_biz.presentation.home.model.RecentlyViewedManualItemViewData
import jp.cylevia.teachme_biz.presentation.home.model.RecentlyViewedManualItemViewDataCollection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class HomeViewModel(
  private val getRecentlyViewedManualUseCase: GetRecentlyViewedManualUseCase,
  private val getRecentlyUpdatedManualUseCase: GetRecentlyUpdatedManualUseCase,
  private val preferences: SharedPreferences
): ViewModel() {

  interface Callback {
    fun onError(throwable: Throwable)
  }

  lateinit var callback: Callback

  /**
   * Starts empty, so observers get an empty collection before the first load finishes.
   */
  private val mutableRecentlyViewedManualList = MutableLiveData<RecentlyViewedManualItemViewDataCollection>(RecentlyViewedManualItemViewDataCollection.emptyList())
  val recentlyViewedManualList: LiveData<RecentlyViewedManualItemViewDataCollection> get() = mutableRecentlyViewedManualList
  private val mutableRecentlyUpdatedManualList = MutableLiveData<List<RecentlyUpdatedManualItem>>(listOf())
  val recentlyUpdatedManualList: LiveData<List<RecentlyUpdatedManualItem>> get() = mutableRecentlyUpdatedManualList
  /**
   * Has no initial value, so observers read null until a load starts.
   */
  private val mutableIsLoading = MutableLiveData<Boolean>()
  val isLoading: LiveData<Boolean> get() = mutableIsLoading

  val loginState by preferences.loginState()

  fun loadManuals() {
    // Returning here leaves both lists and isLoading exactly as they were.
    if (loginState == LoginState.LOGOUT) {
      return
    }
    viewModelScope.launch {
      mutableIsLoading.value = true
      try {
        // The fetches run in sequence: if the viewed fetch throws, the updated fetch is skipped;
        // if only the updated fetch throws, the new viewed list stays published.
        val recentlyViewed = getRecentlyViewedManualUseCase.execute()
        mutableRecentlyViewedManualList.value = RecentlyViewedManualItemViewData.createListFrom(recentlyViewed)
        val newManuals = getRecentlyUpdatedManualUseCase.execute()
        mutableRecentlyUpdatedManualList.value = RecentlyUpdatedManualItem.createListFrom(newManuals)
      } catch (e: CancellationException) {
        throw e
      } catch (e: Throwable) {
        LogUtil.stackTrace(e)
        callback.onError(e)
      }
      // Reached after success or after a handled error, but not after cancellation, because that
      // exception has already left the block.
      mutableIsLoading.value = false
    }
  }
}
