/*
 * Adapts RecentlyUpdatedPublishedManualListViewModel_Factory to the
 * RecentlyUpdatedPublishedManualListViewModel.Factory interface that the fragment receives. create
 * passes its callback to the delegate's get, so each call yields a new view model whose use case
 * is drawn fresh from the delegate's provider.
 */
package jp.cylevia.teachme_biz.presentation.manual;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class RecentlyUpdatedPublishedManualListViewModel_Factory_Impl implements RecentlyUpdatedPublishedManualListViewModel.Factory {
  public final RecentlyUpdatedPublishedManualListViewModel_Factory delegateFactory;

  public RecentlyUpdatedPublishedManualListViewModel_Factory_Impl(
      RecentlyUpdatedPublishedManualListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RecentlyUpdatedPublishedManualListViewModel create(
      RecentlyUpdatedPublishedManualListViewModel.Callback callback) {
    // The callback goes through unchanged.
    return delegateFactory.get(callback);
  }

  /**
   * Wraps one new adapter in an InstanceFactory so it can be injected as a Provider.
   */
  public static Provider<RecentlyUpdatedPublishedManualListViewModel.Factory> create(
      RecentlyUpdatedPublishedManualListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RecentlyUpdatedPublishedManualListViewModel_Factory_Impl(delegateFactory));
  }
}
