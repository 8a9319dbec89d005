/*
 * Creates JsonWebTokenProvider instances from three providers: an IJsonWebTokenAuthenticator,
 * SharedPreferences and a Context. The static create stores the providers without resolving them.
 * On each call, get() resolves all three and forwards them to newInstance, which builds a new
 * JsonWebTokenProvider.
 */
package jp.cylevia.teachme_biz.training.infrastructure;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

import jp.cylevia.teachme_biz.communication.v1.IJsonWebTokenAuthenticator;

public final class JsonWebTokenProvider_Factory implements Factory<JsonWebTokenProvider> {
  /**
   * Typed as the IJsonWebTokenAuthenticator interface, so the token provider receives whatever
   * implementation the graph binds.
   */
  public final Provider<IJsonWebTokenAuthenticator> clientProvider;

  public final Provider<SharedPreferences> preferencesProvider;

  public final Provider<Context> contextProvider;

  public JsonWebTokenProvider_Factory(Provider<IJsonWebTokenAuthenticator> clientProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Context> contextProvider) {
    this.clientProvider = clientProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public JsonWebTokenProvider get() {
    // Values are resolved in constructor order: authenticator, preferences, then Context.
    return newInstance(clientProvider.get(), preferencesProvider.get(), contextProvider.get());
  }

  public static JsonWebTokenProvider_Factory create(
      Provider<IJsonWebTokenAuthenticator> clientProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Context> contextProvider) {
    return new JsonWebTokenProvider_Factory(clientProvider, preferencesProvider, contextProvider);
  }

  public static JsonWebTokenProvider newInstance(IJsonWebTokenAuthenticator client,
      SharedPreferences prefs, Context context) {
    return new JsonWebTokenProvider(client, prefs, context);
  }
}
