/*
 * Builds UserRepository instances for injection from a TeachmeBizClientKt provider and a
 * SharedPreferences provider. create keeps both providers. get() resolves each one per call and
 * passes them to newInstance, which calls the constructor and returns a new repository.
 */
package jp.cylevia.teachme_biz.training.infrastructure;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClientKt;

public final class UserRepository_Factory implements Factory<UserRepository> {
  /**
   * Holds a TeachmeBizClientKt provider, and the repository receives that client type.
   */
  public final Provider<TeachmeBizClientKt> teachmeBizClientProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public UserRepository_Factory(
      Provider<TeachmeBizClientKt> teachmeBizClientProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.teachmeBizClientProvider = teachmeBizClientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserRepository get() {
    // Client first, then preferences, matching the constructor's parameter order.
    return newInstance(teachmeBizClientProvider.get(), preferencesProvider.get());
  }

  public static UserRepository_Factory create(
      Provider<TeachmeBizClientKt> teachmeBizClientProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new UserRepository_Factory(teachmeBizClientProvider, preferencesProvider);
  }

  public static UserRepository newInstance(TeachmeBizClientKt teachmeBizClient,
      SharedPreferences preferences) {
    return new UserRepository(teachmeBizClient, preferences);
  }
}
