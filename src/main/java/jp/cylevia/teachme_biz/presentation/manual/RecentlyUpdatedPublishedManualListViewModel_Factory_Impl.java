package jp.cylevia.teachme_biz.presentation.manual;

import provider.ViewModelCreator;

import factory.InstanceProvider;

/**
 * Exposes the delegate as RecentlyUpdatedPublishedManualListViewModel.Factory, taking only a
 * callback.
 */
public final class RecentlyUpdatedPublishedManualListViewModel_Factory_Impl implements RecentlyUpdatedPublishedManualListViewModel.Factory {
  public final RecentlyUpdatedPublishedManualListViewModel_Factory delegateFactory;

  public RecentlyUpdatedPublishedManualListViewModel_Factory_Impl(
      RecentlyUpdatedPublishedManualListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RecentlyUpdatedPublishedManualListViewModel create(
      RecentlyUpdatedPublishedManualListViewModel.Callback callback) {
    return delegateFactory.get(callback);
  }

  /**
   * Wraps one new adapter in an InstanceProvider so it can be injected as a ViewModelCreator.
   */
  public static ViewModelCreator<RecentlyUpdatedPublishedManualListViewModel.Factory> create(
      RecentlyUpdatedPublishedManualListViewModel_Factory delegateFactory) {
    return new InstanceProvider<>(new RecentlyUpdatedPublishedManualListViewModel_Factory_Impl(delegateFactory));
  }
}
