/*
 * Supplies assigned manual view models to dependency injection. The factory keeps two providers:
 * one for the use case that fetches a manual's assigned status and one for the use case that
 * updates it. Each get call resolves both providers and passes the results, fetch first and update
 * second, to newInstance. create only wraps the providers. newInstance builds a view model
 * directly from use cases already in hand, matching the view model constructor's parameter order.
 */
package jp.cylevia.teachme_biz.training.presentation.manual;

import dagger.internal.Factory;
import javax.inject.Provider;

import jp.cylevia.teachme_biz.training.usecase.FetchAssignedManualStatusUseCase;
import jp.cylevia.teachme_biz.training.usecase.UpdateAssignedManualStatusUseCase;

public final class AssignedManualViewModel_Factory implements Factory<AssignedManualViewModel> {
  public final Provider<FetchAssignedManualStatusUseCase> fetchAssignedManualStatusUseCaseProvider;

  public final Provider<UpdateAssignedManualStatusUseCase> updateAssignedManualStatusUseCaseProvider;

  public AssignedManualViewModel_Factory(
      Provider<FetchAssignedManualStatusUseCase> fetchAssignedManualStatusUseCaseProvider,
      Provider<UpdateAssignedManualStatusUseCase> updateAssignedManualStatusUseCaseProvider) {
    this.fetchAssignedManualStatusUseCaseProvider = fetchAssignedManualStatusUseCaseProvider;
    this.updateAssignedManualStatusUseCaseProvider = updateAssignedManualStatusUseCaseProvider;
  }

  @Override
  public AssignedManualViewModel get() {
    // Both providers are resolved on every call, so each view model gets whatever those providers
    // return at that moment rather than a cached pair.
    return newInstance(fetchAssignedManualStatusUseCaseProvider.get(), updateAssignedManualStatusUseCaseProvider.get());
  }

  public static AssignedManualViewModel_Factory create(
      Provider<FetchAssignedManualStatusUseCase> fetchAssignedManualStatusUseCaseProvider,
      Provider<UpdateAssignedManualStatusUseCase> updateAssignedManualStatusUseCaseProvider) {
    return new AssignedManualViewModel_Factory(fetchAssignedManualStatusUseCaseProvider, updateAssignedManualStatusUseCaseProvider);
  }

  /**
   * The argument order here must match the view model constructor; swapping the two use cases
   * would not compile, since their types differ.
   */
  public static AssignedManualViewModel newInstance(FetchAssignedManualStatusUseCase fetchAssignedManualStatusUseCase,
      UpdateAssignedManualStatusUseCase updateAssignedManualStatusUseCase) {
    return new AssignedManualViewModel(fetchAssignedManualStatusUseCase, updateAssignedManualStatusUseCase);
  }
}
