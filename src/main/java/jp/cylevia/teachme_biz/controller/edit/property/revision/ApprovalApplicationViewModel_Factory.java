package jp.cylevia.teachme_biz.controller.edit.property.revision;

import inject.ViewModelCreator;

import jp.cylevia.teachme_biz.controller.edit.property.revision.usecase.IApplicateRevisionApprovalUseCase;
import jp.cylevia.teachme_biz.controller.edit.property.revision.usecase.IGetAllRevisionsUseCase;
import jp.cylevia.teachme_biz.controller.edit.property.revision.usecase.IGetRevisionHistories;
import jp.cylevia.teachme_biz.controller.edit.property.revision.usecase.ISaveRevisionUseCase;
import jp.cylevia.teachme_biz.di.ResourceResolver;

/**
 * Builds an ApprovalApplicationViewModel from six providers, one per constructor argument.
 */
public final class ApprovalApplicationViewModel_Factory implements ViewModelCreator<ApprovalApplicationViewModel> {
  public final ViewModelCreator<ResourceResolver> resourceResolverProvider;

  public final ViewModelCreator<IApplicateRevisionApprovalUseCase> applicateRevisionApprovalUseCaseProvider;

  public final ViewModelCreator<IGetAllRevisionsUseCase> getAllRevisionsUseCaseProvider;

  public final ViewModelCreator<IGetRevisionHistories> getRevisionHistoriesProvider;

  public final ViewModelCreator<ISaveRevisionUseCase> saveRevisionUseCaseProvider;

  public final ViewModelCreator<RevisionValidator> revisionValidatorProvider;

  /**
   * Providers are only stored here. Nothing is resolved until get() is called, so building the
   * factory has no side effects on the dependencies.
   */
  public ApprovalApplicationViewModel_Factory(
      ViewModelCreator<ResourceResolver> resourceResolverProvider,
      ViewModelCreator<IApplicateRevisionApprovalUseCase> applicateRevisionApprovalUseCaseProvider,
      ViewModelCreator<IGetAllRevisionsUseCase> getAllRevisionsUseCaseProvider,
      ViewModelCreator<IGetRevisionHistories> getRevisionHistoriesProvider,
      ViewModelCreator<ISaveRevisionUseCase> saveRevisionUseCaseProvider,
      ViewModelCreator<RevisionValidator> revisionValidatorProvider) {
    this.resourceResolverProvider = resourceResolverProvider;
    this.applicateRevisionApprovalUseCaseProvider = applicateRevisionApprovalUseCaseProvider;
    this.getAllRevisionsUseCaseProvider = getAllRevisionsUseCaseProvider;
    this.getRevisionHistoriesProvider = getRevisionHistoriesProvider;
    this.saveRevisionUseCaseProvider = saveRevisionUseCaseProvider;
    this.revisionValidatorProvider = revisionValidatorProvider;
  }

  @Override
  public ApprovalApplicationViewModel get() {
    // Each call asks every provider again, so whether a ViewModel shares a use case with another
    // depends on the provider. The argument order must match newInstance and the constructor.
    return newInstance(resourceResolverProvider.get(), applicateRevisionApprovalUseCaseProvider.get(), getAllRevisionsUseCaseProvider.get(), getRevisionHistoriesProvider.get(), saveRevisionUseCaseProvider.get(), revisionValidatorProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static ApprovalApplicationViewModel_Factory create(
      ViewModelCreator<ResourceResolver> resourceResolverProvider,
      ViewModelCreator<IApplicateRevisionApprovalUseCase> applicateRevisionApprovalUseCaseProvider,
      ViewModelCreator<IGetAllRevisionsUseCase> getAllRevisionsUseCaseProvider,
      ViewModelCreator<IGetRevisionHistories> getRevisionHistoriesProvider,
      ViewModelCreator<ISaveRevisionUseCase> saveRevisionUseCaseProvider,
      ViewModelCreator<RevisionValidator> revisionValidatorProvider) {
    return new ApprovalApplicationViewModel_Factory(resourceResolverProvider, applicateRevisionApprovalUseCaseProvider, getAllRevisionsUseCaseProvider, getRevisionHistoriesProvider, saveRevisionUseCaseProvider, revisionValidatorProvider);
  }

  /**
   * Builds the ViewModel from ready instances without providers. The first argument is named
   * apiResolver but is the ResourceResolver.
   */
  public static ApprovalApplicationViewModel newInstance(ResourceResolver apiResolver,
      IApplicateRevisionApprovalUseCase applicateRevisionApprovalUseCase,
      IGetAllRevisionsUseCase getAllRevisionsUseCase,
      IGetRevisionHistories getRevisionHistories, ISaveRevisionUseCase saveRevisionUseCase,
      RevisionValidator revisionValidator) {
    return new ApprovalApplicationViewModel(apiResolver, applicateRevisionApprovalUseCase, getAllRevisionsUseCase, getRevisionHistories, saveRevisionUseCase, revisionValidator);
  }
}
