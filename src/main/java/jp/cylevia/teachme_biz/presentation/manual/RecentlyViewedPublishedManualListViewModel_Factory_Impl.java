/*
 * Adapts a RecentlyViewedPublishedManualListViewModel_Factory to the
 * RecentlyViewedPublishedManualListViewModel.Factory interface. create(callback) forwards the
 * callback to the delegate's get, and the static create wraps one adapter in an InstanceFactory so
 * injection code can hold it as a Provider.
 */
package jp.cylevia.teachme_biz.presentation.manual;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class RecentlyViewedPublishedManualListViewModel_Factory_Impl implements RecentlyViewedPublishedManualListViewModel.Factory {
  public final RecentlyViewedPublishedManualListViewModel_Factory delegateFactory;

  public RecentlyViewedPublishedManualListViewModel_Factory_Impl(
      RecentlyViewedPublishedManualListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RecentlyViewedPublishedManualListViewModel create(
      RecentlyViewedPublishedManualListViewModel.Callback callback) {
    return delegateFactory.get(callback);
  }

  public static Provider<RecentlyViewedPublishedManualListViewModel.Factory> create(
      RecentlyViewedPublishedManualListViewModel_Factory delegateFactory) {
    // InstanceFactory returns this same adapter instance from every get, so all callers share one
    // delegate.
    return InstanceFactory.create(new RecentlyViewedPublishedManualListViewModel_Factory_Impl(delegateFactory));
  }
}
