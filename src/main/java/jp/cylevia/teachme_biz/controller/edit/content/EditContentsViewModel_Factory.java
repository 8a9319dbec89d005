/*
 * Provider that builds an EditContentsViewModel from a revision repository and a manual
 * repository, each taken from its own Provider.
 */
package jp.cylevia.teachme_biz.controller.edit.content;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.manual.edit.detail.repository.IManualRepository;
import jp.cylevia.teachme_biz.repository.IRevisionRepository;

public final class EditContentsViewModel_Factory implements Provider {
  public final Provider<IRevisionRepository> revisionRepositoryProvider;

  public final Provider<IManualRepository> manualRepositoryProvider;

  public EditContentsViewModel_Factory(
      Provider<IRevisionRepository> revisionRepositoryProvider,
      Provider<IManualRepository> manualRepositoryProvider) {
    this.revisionRepositoryProvider = revisionRepositoryProvider;
    this.manualRepositoryProvider = manualRepositoryProvider;
  }

  public static EditContentsViewModel_Factory create(
      Provider<IRevisionRepository> revisionRepositoryProvider,
      Provider<IManualRepository> manualRepositoryProvider) {
    return new EditContentsViewModel_Factory(revisionRepositoryProvider, manualRepositoryProvider);
  }

  /**
   * Builds the view model straight from repository instances, without going through providers.
   */
  public static EditContentsViewModel newInstance(IRevisionRepository revisionRepository, IManualRepository manualRepository) {
    return new EditContentsViewModel(revisionRepository, manualRepository);
  }

  @Override
  public EditContentsViewModel get() {
    // Each get asks both providers again, so separate view models share repositories only if the
    // providers return the same instances.
    return newInstance(revisionRepositoryProvider.get(), manualRepositoryProvider.get());
  }
}
