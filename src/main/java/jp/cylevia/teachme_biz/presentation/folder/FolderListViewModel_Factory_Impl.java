/*
 * Adapts FolderListViewModel_Factory to the FolderListViewModel.Factory interface.
 * create(callback) forwards to the delegate's get, which adds the runtime callback to two provided
 * use cases. The static create returns a provider that always hands out this one adapter.
 */
package jp.cylevia.teachme_biz.presentation.folder;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class FolderListViewModel_Factory_Impl implements FolderListViewModel.Factory {
  public final FolderListViewModel_Factory delegateFactory;

  public FolderListViewModel_Factory_Impl(FolderListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FolderListViewModel create(FolderListViewModel.Callback callback) {
    return delegateFactory.get(callback);
  }

  public static Provider<FolderListViewModel.Factory> create(
      FolderListViewModel_Factory delegateFactory) {
    // Builds one adapter around the given delegate and hands it to InstanceFactory.
    return InstanceFactory.create(new FolderListViewModel_Factory_Impl(delegateFactory));
  }
}
