package jp.cylevia.teachme_biz.training.usecase;

import dagger.internal.Factory;
import javax.inject.Provider;

import jp.cylevia.teachme_biz.manual.edit.detail.repository.IManualRepository;
import jp.cylevia.teachme_biz.training.domain.repository.ICourseRepository;

/**
 * Supplies interactors that fetch a course's details, built from a course repository and a manual
 * repository. get resolves both providers, course first and manual second, and passes them to
 * newInstance. create wraps the providers into a factory. newInstance builds an interactor
 * directly from repositories already in hand.
 */
public final class FetchMyCourseDetailInteractor_Factory implements Factory<FetchMyCourseDetailInteractor> {
  public final Provider<ICourseRepository> courseRepositoryProvider;

  public final Provider<IManualRepository> manualRepositoryProvider;

  public FetchMyCourseDetailInteractor_Factory(
      Provider<ICourseRepository> courseRepositoryProvider,
      Provider<IManualRepository> manualRepositoryProvider) {
    this.courseRepositoryProvider = courseRepositoryProvider;
    this.manualRepositoryProvider = manualRepositoryProvider;
  }

  @Override
  public FetchMyCourseDetailInteractor get() {
    // Both providers are queried on every call; the interactor gets whatever instances they
    // return, shared or new according to their bindings.
    return newInstance(courseRepositoryProvider.get(), manualRepositoryProvider.get());
  }

  public static FetchMyCourseDetailInteractor_Factory create(
      Provider<ICourseRepository> courseRepositoryProvider,
      Provider<IManualRepository> manualRepositoryProvider) {
    return new FetchMyCourseDetailInteractor_Factory(courseRepositoryProvider, manualRepositoryProvider);
  }

  public static FetchMyCourseDetailInteractor newInstance(ICourseRepository courseRepository,
      IManualRepository manualRepository) {
    return new FetchMyCourseDetailInteractor(courseRepository, manualRepository);
  }
}
