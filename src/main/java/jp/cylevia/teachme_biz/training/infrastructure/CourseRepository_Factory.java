/*
 * Supplies CourseRepository instances built from a TrainingApiClient provider. get() resolves the
 * client and passes it to the static newInstance, which runs the constructor.
 */
package jp.cylevia.teachme_biz.training.infrastructure;

import dagger.internal.Factory;
import javax.inject.Provider;

import jp.cylevia.teachme_biz.training_api.TrainingApiClient;

public final class CourseRepository_Factory implements Factory<CourseRepository> {
  public final Provider<TrainingApiClient> apiClientProvider;

  public CourseRepository_Factory(Provider<TrainingApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public CourseRepository get() {
    // Nothing is cached here, so each get() returns a new CourseRepository.
    return newInstance(apiClientProvider.get());
  }

  public static CourseRepository_Factory create(
      Provider<TrainingApiClient> apiClientProvider) {
    return new CourseRepository_Factory(apiClientProvider);
  }

  public static CourseRepository newInstance(TrainingApiClient apiClient) {
    return new CourseRepository(apiClient);
  }
}
