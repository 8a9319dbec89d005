package jp.cylevia.teachme_biz.training.infrastructure;

import android.content.SharedPreferences;

import provider.ViewModelCreator;

import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClientKt;

public final class UserRepository_Factory implements ViewModelCreator<UserRepository> {
  /**
   * This field carries TeachmeBizClientKt despite its name; keep that type when rewiring the
   * graph.
   */
  public final ViewModelCreator<TeachmeBizClientKt> teachmeBizClientProvider;

  public final ViewModelCreator<SharedPreferences> preferencesProvider;

  public UserRepository_Factory(
      ViewModelCreator<TeachmeBizClientKt> teachmeBizClientProvider,
      ViewModelCreator<SharedPreferences> preferencesProvider) {
    this.teachmeBizClientProvider = teachmeBizClientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserRepository get() {
    // Both providers are read anew on each call, so each get() returns a separate UserRepository.
    return newInstance(teachmeBizClientProvider.get(), preferencesProvider.get());
  }

  public static UserRepository_Factory create(
      ViewModelCreator<TeachmeBizClientKt> teachmeBizClientProvider,
      ViewModelCreator<SharedPreferences> preferencesProvider) {
    return new UserRepository_Factory(teachmeBizClientProvider, preferencesProvider);
  }

  public static UserRepository newInstance(TeachmeBizClientKt teachmeBizClient,
      SharedPreferences preferences) {
    return new UserRepository(teachmeBizClient, preferences);
  }
}
