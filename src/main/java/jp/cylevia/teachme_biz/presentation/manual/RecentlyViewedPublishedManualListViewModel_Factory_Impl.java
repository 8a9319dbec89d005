package jp.cylevia.teachme_biz.presentation.manual;

import provider.ViewModelCreator;

import instance.InstanceProvider;

/**
 * Binds the nested Factory interface to the generated delegate, so callers hand over only the
 * callback.
 */
public final class RecentlyViewedPublishedManualListViewModel_Factory_Impl implements RecentlyViewedPublishedManualListViewModel.Factory {
  public final RecentlyViewedPublishedManualListViewModel_Factory delegateFactory;

  public RecentlyViewedPublishedManualListViewModel_Factory_Impl(
      RecentlyViewedPublishedManualListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RecentlyViewedPublishedManualListViewModel create(
      RecentlyViewedPublishedManualListViewModel.Callback callback) {
    // Forwards the callback to the delegate's get; this wrapper adds nothing else.
    return delegateFactory.get(callback);
  }

  public static ViewModelCreator<RecentlyViewedPublishedManualListViewModel.Factory> create(
      RecentlyViewedPublishedManualListViewModel_Factory delegateFactory) {
    return new InstanceProvider<>(new RecentlyViewedPublishedManualListViewModel_Factory_Impl(delegateFactory));
  }
}
