/*
 * Adapts SubFolderListViewModel_Factory to the SubFolderListViewModel.Factory interface that the
 * fragment receives. create passes the folder id and callback unchanged to the delegate's get, so
 * each call builds a new view model. That view model's use case comes from the delegate's
 * provider.
 */
package jp.cylevia.teachme_biz.presentation.folder;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class SubFolderListViewModel_Factory_Impl implements SubFolderListViewModel.Factory {
  public final SubFolderListViewModel_Factory delegateFactory;

  public SubFolderListViewModel_Factory_Impl(SubFolderListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SubFolderListViewModel create(long folderId, SubFolderListViewModel.Callback callback) {
    return delegateFactory.get(folderId, callback);
  }

  /**
   * Wraps one new adapter in an InstanceFactory so it can be injected as a Provider.
   */
  public static Provider<SubFolderListViewModel.Factory> create(
      SubFolderListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SubFolderListViewModel_Factory_Impl(delegateFactory));
  }
}
