/*
 * Adapts PublishedManualListViewModel_Factory to the PublishedManualListViewModel.Factory
 * interface that the fragment receives. Each create call forwards its arguments to the delegate
 * and so builds a new view model with new provider values.
 */
package jp.cylevia.teachme_biz.presentation.manual;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

import jp.cylevia.teachme_biz.presentation.manual.model.SubFolderType;

public final class PublishedManualListViewModel_Factory_Impl implements PublishedManualListViewModel.Factory {
  public final PublishedManualListViewModel_Factory delegateFactory;

  public PublishedManualListViewModel_Factory_Impl(PublishedManualListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PublishedManualListViewModel create(PublishedManualListViewModel.Callback callback, long folderId,
      SubFolderType subFolderType) {
    // The arguments are forwarded in the same order, callback first, which matches the delegate's
    // get.
    return delegateFactory.get(callback, folderId, subFolderType);
  }

  /**
   * Wraps one new adapter in an InstanceFactory so it can be injected as a Provider.
   */
  public static Provider<PublishedManualListViewModel.Factory> create(
      PublishedManualListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PublishedManualListViewModel_Factory_Impl(delegateFactory));
  }
}
