/*
 * Builds ApplicateRevisionApprovalUseCase objects around an IRevisionRepository taken from a
 * provider. get asks the provider again on each call and passes the result to newInstance, so a
 * new use case is returned every time.
 */
package jp.cylevia.teachme_biz.controller.edit.property.revision.usecase;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.repository.IRevisionRepository;

public final class ApplicateRevisionApprovalUseCase_Factory implements Provider<ApplicateRevisionApprovalUseCase> {
  public final Provider<IRevisionRepository> repositoryProvider;

  public ApplicateRevisionApprovalUseCase_Factory(
      Provider<IRevisionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ApplicateRevisionApprovalUseCase get() {
    // Whether successive use cases share one repository depends only on what repositoryProvider
    // returns.
    return newInstance(repositoryProvider.get());
  }

  public static ApplicateRevisionApprovalUseCase_Factory create(
      Provider<IRevisionRepository> repositoryProvider) {
    return new ApplicateRevisionApprovalUseCase_Factory(repositoryProvider);
  }

  public static ApplicateRevisionApprovalUseCase newInstance(IRevisionRepository repository) {
    return new ApplicateRevisionApprovalUseCase(repository);
  }
}
