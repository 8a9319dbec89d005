/*
 * Builds the IJsonWebTokenAuthenticator binding. get first pulls a TeachmeBizClient from
 * clientProvider, then passes it to AppModule.provideIJsonWebTokenAuthenticator through the static
 * helper, which throws NullPointerException if the module returns null. Nothing is cached here, so
 * each get call asks both the provider and the module again.
 */
package jp.cylevia.teachme_biz.di;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

import jp.cylevia.teachme_biz.communication.v1.IJsonWebTokenAuthenticator;
import jp.cylevia.teachme_biz.communication.v1.TeachmeBizClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideIJsonWebTokenAuthenticatorFactory implements Factory {
  public final AppModule module;

  public final Provider<TeachmeBizClient> clientProvider;

  public AppModule_ProvideIJsonWebTokenAuthenticatorFactory(AppModule module,
      Provider<TeachmeBizClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public IJsonWebTokenAuthenticator get() {
    // The client is fetched before the module method runs, so any failure while building the
    // client surfaces here rather than inside the module.
    return provideIJsonWebTokenAuthenticator(module, clientProvider.get());
  }

  public static AppModule_ProvideIJsonWebTokenAuthenticatorFactory create(AppModule module,
      Provider<TeachmeBizClient> clientProvider) {
    return new AppModule_ProvideIJsonWebTokenAuthenticatorFactory(module, clientProvider);
  }

  public static IJsonWebTokenAuthenticator provideIJsonWebTokenAuthenticator(AppModule instance,
      TeachmeBizClient client) {
    IJsonWebTokenAuthenticator authenticator = instance.provideIJsonWebTokenAuthenticator(client);
    Objects.requireNonNull(authenticator, "Cannot return null from a non-@Nullable @Provides method");
    return authenticator;
  }
}
