package jp.cylevia.teachme_biz.presentation.folder;

import provider.ViewModelCreator;

import instance.InstanceProvider;

/**
 * Adapts FolderListViewModel_Factory to the FolderListViewModel.Factory interface and forwards the
 * callback unchanged.
 */
public final class FolderListViewModel_Factory_Impl implements FolderListViewModel.Factory {
  public final FolderListViewModel_Factory delegateFactory;

  public FolderListViewModel_Factory_Impl(FolderListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FolderListViewModel create(FolderListViewModel.Callback callback) {
    return delegateFactory.get(callback);
  }

  public static ViewModelCreator<FolderListViewModel.Factory> create(
      FolderListViewModel_Factory delegateFactory) {
    // Builds one adapter around the given delegate and hands it to InstanceProvider.
    return new InstanceProvider<>(new FolderListViewModel_Factory_Impl(delegateFactory));
  }
}
