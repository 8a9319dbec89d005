/*
 * Supplies the home screen's three navigation actions: to the recently viewed list, the latest
 * published list and the bookmark list. Each is an ActionOnlyNavDirections holding just the action
 * resource id, so navigating with it passes an empty argument Bundle.
 */
package jp.cylevia.teachme_biz.presentation.home;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import jp.cylevia.teachme_biz.R;

public class HomeFragmentDirections {
  @NonNull
  public static NavDirections actionHomeFragmentToRecentlyViewedPublishedManualListFragment() {
    return new ActionOnlyNavDirections(R.id.action_home_fragment_to_recentlyViewedPublishedManualListFragment);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToLatestPublishedManualListFragment() {
    return new ActionOnlyNavDirections(R.id.action_home_fragment_to_latestPublishedManualListFragment);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToBookmarkListFragment() {
    return new ActionOnlyNavDirections(R.id.action_home_fragment_to_bookmarkListFragment);
  }
}
