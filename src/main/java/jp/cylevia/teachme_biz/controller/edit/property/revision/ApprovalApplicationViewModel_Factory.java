/*
 * Builds ApprovalApplicationViewModel instances from six Provider fields, one per constructor
 * argument. The create method or the constructor stores the providers. Each get call asks every
 * provider for a value and passes the results, in a fixed order, to newInstance, which calls the
 * view model constructor. No view model is cached here, so each get returns a new one, while
 * whether its dependencies are shared depends only on the providers passed in.
 */
package jp.cylevia.teachme_biz.controller.edit.property.revision;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.controller.edit.property.revision.usecase.IApplicateRevisionApprovalUseCase;
import jp.cylevia.teachme_biz.controller.edit.property.revision.usecase.IGetAllRevisionsUseCase;
import jp.cylevia.teachme_biz.controller.edit.property.revision.usecase.IGetRevisionHistories;
import jp.cylevia.teachme_biz.controller.edit.property.revision.usecase.ISaveRevisionUseCase;
import jp.cylevia.teachme_biz.di.ResourceResolver;

public final class ApprovalApplicationViewModel_Factory implements Provider<ApprovalApplicationViewModel> {
  /**
   * Supplies the ResourceResolver handed to the view model as its first constructor argument,
   * named apiResolver in newInstance.
   */
  public final Provider<ResourceResolver> resourceResolverProvider;

  public final Provider<IApplicateRevisionApprovalUseCase> applicateRevisionApprovalUseCaseProvider;

  public final Provider<IGetAllRevisionsUseCase> getAllRevisionsUseCaseProvider;

  public final Provider<IGetRevisionHistories> getRevisionHistoriesProvider;

  public final Provider<ISaveRevisionUseCase> saveRevisionUseCaseProvider;

  public final Provider<RevisionValidator> revisionValidatorProvider;

  public ApprovalApplicationViewModel_Factory(
      Provider<ResourceResolver> resourceResolverProvider,
      Provider<IApplicateRevisionApprovalUseCase> applicateRevisionApprovalUseCaseProvider,
      Provider<IGetAllRevisionsUseCase> getAllRevisionsUseCaseProvider,
      Provider<IGetRevisionHistories> getRevisionHistoriesProvider,
      Provider<ISaveRevisionUseCase> saveRevisionUseCaseProvider,
      Provider<RevisionValidator> revisionValidatorProvider) {
    // The constructor only stores the providers and calls none of them, so building the factory
    // creates no dependency yet.
    this.resourceResolverProvider = resourceResolverProvider;
    this.applicateRevisionApprovalUseCaseProvider = applicateRevisionApprovalUseCaseProvider;
    this.getAllRevisionsUseCaseProvider = getAllRevisionsUseCaseProvider;
    this.getRevisionHistoriesProvider = getRevisionHistoriesProvider;
    this.saveRevisionUseCaseProvider = saveRevisionUseCaseProvider;
    this.revisionValidatorProvider = revisionValidatorProvider;
  }

  @Override
  public ApprovalApplicationViewModel get() {
    // Each provider is called once per get, in argument order; if any provider throws, no view
    // model is built.
    return newInstance(resourceResolverProvider.get(), applicateRevisionApprovalUseCaseProvider.get(), getAllRevisionsUseCaseProvider.get(), getRevisionHistoriesProvider.get(), saveRevisionUseCaseProvider.get(), revisionValidatorProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a new factory on every call rather than a
   * shared one.
   */
  public static ApprovalApplicationViewModel_Factory create(
      Provider<ResourceResolver> resourceResolverProvider,
      Provider<IApplicateRevisionApprovalUseCase> applicateRevisionApprovalUseCaseProvider,
      Provider<IGetAllRevisionsUseCase> getAllRevisionsUseCaseProvider,
      Provider<IGetRevisionHistories> getRevisionHistoriesProvider,
      Provider<ISaveRevisionUseCase> saveRevisionUseCaseProvider,
      Provider<RevisionValidator> revisionValidatorProvider) {
    return new ApprovalApplicationViewModel_Factory(resourceResolverProvider, applicateRevisionApprovalUseCaseProvider, getAllRevisionsUseCaseProvider, getRevisionHistoriesProvider, saveRevisionUseCaseProvider, revisionValidatorProvider);
  }

  /**
   * Takes ready-made dependencies, so a caller that already holds them can build the view model
   * without providers; argument order must match the view model constructor.
   */
  public static ApprovalApplicationViewModel newInstance(ResourceResolver apiResolver,
      IApplicateRevisionApprovalUseCase applicateRevisionApprovalUseCase,
      IGetAllRevisionsUseCase getAllRevisionsUseCase,
      IGetRevisionHistories getRevisionHistories, ISaveRevisionUseCase saveRevisionUseCase,
      RevisionValidator revisionValidator) {
    return new ApprovalApplicationViewModel(apiResolver, applicateRevisionApprovalUseCase, getAllRevisionsUseCase, getRevisionHistories, saveRevisionUseCase, revisionValidator);
  }
}
