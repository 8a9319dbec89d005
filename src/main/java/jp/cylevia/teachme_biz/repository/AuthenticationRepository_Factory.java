/*
 * Builds AuthenticationRepository instances for injection from four providers: a Context,
 * SharedPreferences, a TeachmeBizClient and a TeachmeBizClientKt. The static create only stores
 * the providers, so nothing is resolved until get runs. get then pulls one value from each
 * provider and passes them to newInstance, which calls the constructor.
 */
package jp.cylevia.teachme_biz.repository;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient;
import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClientKt;

public final class AuthenticationRepository_Factory implements Provider<AuthenticationRepository> {
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<TeachmeBizClient> teachmeBizClientProvider;

  public final Provider<TeachmeBizClientKt> teachmeBizClientKtProvider;

  public AuthenticationRepository_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<TeachmeBizClient> teachmeBizClientProvider,
      Provider<TeachmeBizClientKt> teachmeBizClientKtProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.teachmeBizClientProvider = teachmeBizClientProvider;
    this.teachmeBizClientKtProvider = teachmeBizClientKtProvider;
  }

  @Override
  public AuthenticationRepository get() {
    // Providers are asked in constructor-parameter order. This method keeps no instance, so each
    // call constructs a new repository.
    return newInstance(contextProvider.get(), preferencesProvider.get(), teachmeBizClientProvider.get(), teachmeBizClientKtProvider.get());
  }

  public static AuthenticationRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<TeachmeBizClient> teachmeBizClientProvider,
      Provider<TeachmeBizClientKt> teachmeBizClientKtProvider) {
    return new AuthenticationRepository_Factory(contextProvider, preferencesProvider, teachmeBizClientProvider, teachmeBizClientKtProvider);
  }

  /**
   * Static, so callers that already hold the four values can build the repository without wrapping
   * them in providers.
   */
  public static AuthenticationRepository newInstance(Context context, SharedPreferences preferences,
      TeachmeBizClient teachmeBizClient, TeachmeBizClientKt teachmeBizClientKt) {
    return new AuthenticationRepository(context, preferences, teachmeBizClient, teachmeBizClientKt);
  }
}
